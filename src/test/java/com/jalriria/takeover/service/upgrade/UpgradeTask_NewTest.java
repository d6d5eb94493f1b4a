/*
 * Runs UpgradeTask_New against the live PostgreSQL database. The first run creates the
 * change-history table, and a second run returns true while keeping the existing rows and the key.
 * A connection that is already closed makes doUpgrade return false instead of throwing.
 */
package com.jalriria.takeover.service.upgrade;

import static org.junit.Assert.*;

import java.sql.*;

import org.junit.*;

import smartbi.repository.DAOModule;
import smartbi.util.DBType;

public class UpgradeTask_NewTest {
    private final UpgradeTask_New task = new UpgradeTask_New();

    @Test
    public void createsTheTableOnceThenLeavesItAlone() throws Exception {
        try (Connection conn = DAOModule.connect(); Statement stat = conn.createStatement()) {
            // The drop guarantees that the first doUpgrade has to create the table.
            stat.execute("DROP TABLE IF EXISTS t_ext_catalog_change_history");
            assertTrue(task.doUpgrade(conn, DBType.POSTGRESQL));
            // Empty data and operation values are used, so the insert also shows that those
            // columns accept empty strings.
            String insert = "INSERT INTO t_ext_catalog_change_history VALUES ('kept', '', '')";
            stat.execute(insert);
            assertTrue(task.doUpgrade(conn, DBType.POSTGRESQL));

            ResultSet rs = stat.executeQuery("SELECT * FROM t_ext_catalog_change_history");
            ResultSetMetaData meta = rs.getMetaData();
            String columns = "";
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                columns += meta.getColumnName(i) + " " + meta.getPrecision(i) + ";";
            }
            // This fixes both the column order and the sizes. 50 is the VARCHAR width, and
            // 2147483647 (Integer.MAX_VALUE) is the precision the driver reports for the unbounded
            // text column.
            assertEquals("c_id 50;c_data 2147483647;c_operation 50;", columns);
            assertTrue(rs.next());
            assertEquals("kept", rs.getString("c_id"));
            // Because the duplicate is rejected, the primary key is shown to be still in place
            // after the second upgrade.
            assertThrows(SQLException.class, () -> stat.execute(insert)); // c_id is the key
        }
    }

    @Test
    public void failsOnAClosedConnection() throws Exception {
        Connection conn = DAOModule.connect();
        conn.close();
        assertFalse(task.doUpgrade(conn, DBType.POSTGRESQL));
    }
}
