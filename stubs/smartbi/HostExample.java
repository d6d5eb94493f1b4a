// The example start: it does the host server's part, loading the extension and handing it one catalog event.
package smartbi;

import java.sql.Connection;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import com.jalriria.takeover.service.CatalogTreeService;
import com.jalriria.takeover.service.upgrade.UpgradeTask_New;

import smartbi.catalogtree.CatalogTreeModule;
import smartbi.catalogtree.ICatalogElement;
import smartbi.catalogtree.ICatalogTreeListener;
import smartbi.repository.DAOModule;
import smartbi.util.DBType;

public class HostExample {
    public static void main(String[] args) throws Exception {
        BasicConfigurator.configure();
        Logger.getRootLogger().setLevel(Level.INFO);
        try (Connection conn = DAOModule.connect()) {
            new UpgradeTask_New().doUpgrade(conn, DBType.POSTGRESQL);
        }
        CatalogTreeModule catalogTreeModule = new CatalogTreeModule();
        CatalogTreeService service = CatalogTreeService.getInstance();
        service.setDaoModule(new DAOModule());
        service.setCatalogTreeModule(catalogTreeModule);
        service.activate();
        for (ICatalogTreeListener listener : catalogTreeModule.getCatalogTreeListeners()) {
            Element element = new Element(args[1], args[2]);
            switch (args[0]) {
            case "created": listener.onCatalogElementCreated(element); break;
            case "updated": listener.onCatalogElementUpdated(element); break;
            case "deleting": listener.onCatalogElementDeleting(element); break;
            case "deleted": listener.onCatalogElementDeleted(element); break;
            case "deleteWithTable": listener.onCatalogElementDeleteWithTable(element, true); break;
            case "moved": listener.onCatalogElementMoved(args[1], args[2], args[3]); break;
            default: throw new IllegalArgumentException("unknown event: " + args[0]);
            }
        }
    }

    public static class Element implements ICatalogElement {
        private final String id;
        private final String name;

        public Element(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
