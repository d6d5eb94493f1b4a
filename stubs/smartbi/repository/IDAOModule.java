// Stand-in for the host server's persistence module.
package smartbi.repository;

import org.hibernate.Session;

public interface IDAOModule {
    void addPOJOClass(Class<?> pojoClass);

    Session openSession();
}
