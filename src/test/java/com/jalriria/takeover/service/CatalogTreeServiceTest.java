/*
 * Checks that catalog events given to the listener the service registers are each saved as exactly
 * one row in the change-history table. Setup runs once: the upgrade task makes sure the table
 * exists, then the service is wired to a new DAOModule and CatalogTreeModule and activated, and
 * the first listener it registered is kept. Before every test the table is emptied, so onlyRow can
 * demand a single row. The tests need the PostgreSQL database that DAOModule.connect reaches.
 */
package com.jalriria.takeover.service;

import static org.junit.Assert.*;

import java.sql.*;

import org.json.JSONObject;
import org.junit.*;

import com.jalriria.takeover.service.upgrade.UpgradeTask_New;

import smartbi.HostExample;
import smartbi.catalogtree.CatalogTreeModule;
import smartbi.catalogtree.ICatalogTreeListener;
import smartbi.repository.DAOModule;
import smartbi.util.DBType;

public class CatalogTreeServiceTest {
    private static ICatalogTreeListener listener;

    @BeforeClass
    public static void activate() throws Exception {
        CatalogTreeModule catalogTreeModule = new CatalogTreeModule();
        try (Connection conn = DAOModule.connect()) {
            // The table must exist before any event is written. A second doUpgrade leaves an
            // existing table and its rows alone, so repeated runs are harmless.
            new UpgradeTask_New().doUpgrade(conn, DBType.POSTGRESQL);
        }
        CatalogTreeService service = CatalogTreeService.getInstance();
        service.setDaoModule(new DAOModule());
        service.setCatalogTreeModule(catalogTreeModule);
        service.activate();
        // This relies on activate having added at least one listener to the module; an empty list
        // makes get(0) throw and fails the whole class.
        listener = catalogTreeModule.getCatalogTreeListeners().get(0);
    }

    @Before
    public void emptyTable() throws Exception {
        try (Connection conn = DAOModule.connect(); Statement stat = conn.createStatement()) {
            stat.execute("DELETE FROM t_ext_catalog_change_history");
        }
    }

    /**
     * Fails unless the table holds exactly one row with a 36-character id and the given operation,
     * and returns that row's data column parsed as JSON.
     */
    private JSONObject onlyRow(String operation) throws Exception {
        try (Connection conn = DAOModule.connect(); Statement stat = conn.createStatement();
                ResultSet rs = stat.executeQuery("SELECT * FROM t_ext_catalog_change_history")) {
            assertTrue(rs.next());
            assertEquals(36, rs.getString("c_id").length());
            assertEquals(operation, rs.getString("c_operation"));
            JSONObject data = new JSONObject(rs.getString("c_data"));
            // The data is read before this check because it must come from the single row; a
            // second row fails the test.
            assertFalse(rs.next());
            return data;
        }
    }

    @Test
    public void elementEventRecordsTheElement() throws Exception {
        // The format right-justifies "Sales" in a 1200-character field, which gives 1195 spaces
        // followed by Sales.
        String name = String.format("%1200s", "Sales"); // a JSON over 1000 characters
        listener.onCatalogElementCreated(new HostExample.Element("n1", name));
        JSONObject data = onlyRow("新建资源成功");
        assertEquals("n1", data.getString("id"));
        // The exact match also proves that the leading spaces survive being stored and read back.
        assertEquals(name, data.getString("name"));
    }

    @Test
    public void moveRecordsAuthorDateAndIds() throws Exception {
        listener.onCatalogElementMoved("n1", "root", "f2");
        JSONObject data = onlyRow("更改资源目录成功");
        // This expects the operating-system user, which is what the stub UserManagerModule returns
        // as the current user's alias.
        assertEquals(System.getProperty("user.name"), data.getString("author"));
        // String.matches must cover the whole value, so exactly 19 characters are accepted: a
        // four-digit year, then two-digit month and day, a space, and two-digit hour, minute and
        // second, with no fraction or zone.
        assertTrue(data.getString("createdDate").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("n1", data.getString("被移动的资源ID"));
        assertEquals("root", data.getString("资源被移动前的父资源ID"));
        assertEquals("f2", data.getString("资源被移动之后的父资源ID"));
    }
}
