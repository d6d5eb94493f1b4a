// Stand-in for the host server's base class of a module's repository upgrade.
package smartbi.repository;

import java.sql.Connection;

import smartbi.util.DBType;

public abstract class UpgradeTask {
    public abstract boolean doUpgrade(Connection conn, DBType type);

    public abstract String getNewVersion();
}
