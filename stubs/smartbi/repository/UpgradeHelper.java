// Stand-in for the host server's repository upgrade helpers.
package smartbi.repository;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import smartbi.util.DBType;
import smartbi.util.ValueType;

public class UpgradeHelper {
    public static boolean isTableExists(Connection conn, String table) throws SQLException {
        try (ResultSet tables = conn.getMetaData().getTables(null, null, table, new String[] { "TABLE" })) {
            return tables.next();
        }
    }

    /** STRING is a VARCHAR of its width, CLOB a TEXT; a true flag makes the column NOT NULL. */
    public static String getCreateSQL(DBType type, String table, String[] columns, ValueType[] types,
            boolean[] notNull, String[] keys, int[] widths) {
        StringBuilder sql = new StringBuilder("CREATE TABLE " + table + " (");
        for (int i = 0; i < columns.length; i++) {
            sql.append(columns[i]).append(types[i] == ValueType.CLOB ? " TEXT" : " VARCHAR(" + widths[i] + ")")
                    .append(notNull[i] ? " NOT NULL, " : ", ");
        }
        return sql.append("PRIMARY KEY (").append(String.join(", ", keys)).append("))").toString();
    }
}
