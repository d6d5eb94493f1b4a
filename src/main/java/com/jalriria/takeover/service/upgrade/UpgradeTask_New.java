/*
 * Upgrade step that creates the t_ext_catalog_change_history table for change-history records,
 * with c_id as primary key and columns for the JSON data and the operation label. It returns true
 * when the table already exists or has just been created, and false after logging an SQL error;
 * getNewVersion labels the step 0.0.1.
 */
package com.jalriria.takeover.service.upgrade;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

import smartbi.repository.UpgradeHelper;
import smartbi.repository.UpgradeTask;
import smartbi.util.DBType;
import smartbi.util.ValueType;

public class UpgradeTask_New extends UpgradeTask{

    private static final Logger log = Logger.getLogger(UpgradeTask_New.class);

    /* (non-Javadoc)
	 * @see smartbi.repository.UpgradeTask#doUpgrade(java.sql.Connection, smartbi.util.DBType)
	 */
	@Override
	public boolean doUpgrade(Connection conn, DBType type)
	{
		Statement stat = null;

		try
		{
			if (UpgradeHelper.isTableExists(conn, "t_ext_catalog_change_history"))
			{
				log.info("t_ext_catalog_change_history表已存在");
				return true;
			}

			stat = conn.createStatement();
			// The arrays line up by index: c_id string of 50, c_data CLOB of 1000, c_operation
			// string of 50; new boolean[3] passes false for all three.
			String sql = UpgradeHelper.getCreateSQL(type, "t_ext_catalog_change_history",
					new String[] { "c_id", "c_data", "c_operation" },
					new ValueType[] { ValueType.STRING, ValueType.CLOB, ValueType.STRING }, new boolean[3],
					new String[] { "c_id" }, new int[] { 50, 1000, 50 });
			log.debug("创建t_ext_catalog_change_historySQL：" + sql);
			stat.executeUpdate(sql);
			// Closed and nulled on success so the finally block does not close it a second time.
			stat.close();
			stat = null;
		}
		catch (SQLException sqle)
		{
			log.error(
					"Upgrade module '" + this.getClass().getPackage().getName() + "' to " + getNewVersion() + " fail.",	sqle);
			return false;
		}
		finally
		{
			// Still non-null only when a step after createStatement failed; close errors are
			// ignored so they do not replace the earlier result.
			if (stat != null)
			{
				try
				{
					stat.close();
				}
				catch (SQLException e)
				{
				}
				stat = null;
			}
		}
		return true;
	}

	@Override
	public String getNewVersion() {
		return "0.0.1";
	}
}
