// Stand-in for the host server's repository database types.
package smartbi.util;

public enum DBType {
    POSTGRESQL
}
