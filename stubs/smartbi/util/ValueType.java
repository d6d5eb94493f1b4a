// Stand-in for the host server's column value types.
package smartbi.util;

public enum ValueType {
    STRING, CLOB
}
