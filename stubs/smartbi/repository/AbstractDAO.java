// Stand-in for the host server's base DAO.
package smartbi.repository;

import org.hibernate.Session;

public abstract class AbstractDAO<T, K> {
    private final IDAOModule daoModule;

    protected AbstractDAO(IDAOModule daoModule) {
        this.daoModule = daoModule;
    }

    public void save(T pojo) {
        try (Session session = daoModule.openSession()) {
            session.beginTransaction();
            session.save(pojo);
            session.getTransaction().commit();
        }
    }
}
