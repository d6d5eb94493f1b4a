// Stand-in for the host server's persistence module, on Hibernate over the repository database.
package smartbi.repository;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public class DAOModule implements IDAOModule {
    static final String URL = System.getProperty("catalog.db.url", "jdbc:postgresql://localhost:5432/catalog");
    static final String USER = System.getProperty("catalog.db.user", "catalog");
    static final String PASSWORD = System.getProperty("catalog.db.password", "catalog");

    private final Configuration configuration = new Configuration()
            .setProperty("hibernate.connection.url", URL)
            .setProperty("hibernate.connection.username", USER)
            .setProperty("hibernate.connection.password", PASSWORD);
    private SessionFactory sessionFactory;

    public static Connection connect() throws SQLException {
        return DriverManager.getConnection(URL, USER, PASSWORD);
    }

    public void addPOJOClass(Class<?> pojoClass) {
        configuration.addClass(pojoClass);
    }

    public synchronized Session openSession() {
        if (sessionFactory == null) {
            sessionFactory = configuration.buildSessionFactory();
        }
        return sessionFactory.openSession();
    }
}
