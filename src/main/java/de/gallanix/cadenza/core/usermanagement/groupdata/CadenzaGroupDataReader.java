/*
 * Loads per-group data from the authorization database. readGroupData fetches every group id and
 * calls readGroupDataFor for each one, collecting the results by id. Each group's data starts
 * empty and is filled with condition settings only when the reader was built with
 * conditionSettingsEnabled; otherwise every group maps to an empty CadenzaGroupData.
 */
package de.gallanix.cadenza.core.usermanagement.groupdata;

import de.gallanix.cadenza.core.usermanagement.IConditionSettingsMap;
import de.gallanix.cadenza.core.usermanagement.IConditionSettingsProvider;
import de.gallanix.lib.auth.IAuthFacade;
import de.gallanix.lib.auth.db.cache.ICachedDatabase;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.server.db.JDBCAdapter;
import de.gallanix.lib.tools.NumberUtilities;

import java.sql.SQLException;
import java.util.HashMap;

public class CadenzaGroupDataReader {

	
	private static final Logger logger = Logging.getLogger(CadenzaGroupDataReader.class);

	private final IAuthFacade authFacade;
	private final boolean conditionSettingsEnabled;
	
	public CadenzaGroupDataReader(IAuthFacade authFacade, boolean conditionSettingsEnabled) {
		this.authFacade = authFacade;
		this.conditionSettingsEnabled = conditionSettingsEnabled;
	}
	
	
	public HashMap<Integer, IConditionSettingsProvider> readGroupData() {
		HashMap<Integer, IConditionSettingsProvider> groupDataMap = new HashMap<Integer, IConditionSettingsProvider>();
		try {
			ICachedDatabase server = this.authFacade.getDBServer();
			
			 String groupIdStatement = "SELECT GROUPID FROM GROUPS";
			 // Each row's first column is taken as a Number and converted to the Integer key; when
			 // settings are enabled, each group then costs one further query.
			 JDBCAdapter groupIdResult = server.executeQuery(groupIdStatement);
			 for (int rowIndex = 0; rowIndex < groupIdResult.getRowCount(); rowIndex++) {
				 Integer groupId =  NumberUtilities.toInteger((Number) groupIdResult.getValueAt(rowIndex, 0));
				 IConditionSettingsProvider groupData = readGroupDataFor(groupId);
				 groupDataMap.put(groupId, groupData);
			 }
		}
		catch (SQLException e) {
			// A failure in this query or in any per-group read is logged, and the map filled so
			// far is returned, so callers may get data for only some groups.
			CadenzaGroupDataReader.logger.error(e);
		}
		return groupDataMap;
	}


	public CadenzaGroupData readGroupDataFor(Integer groupId) throws SQLException {
		ICachedDatabase server = this.authFacade.getDBServer();
		CadenzaGroupData groupData = new CadenzaGroupData();
		if (conditionSettingsEnabled) {
			// This query runs only when condition settings are enabled, once per group.
			String settingsStatement = "SELECT CONDITIONNAME, SETTINGS FROM GROUP_CONDITION_SETTINGS WHERE GROUPID=" + String.valueOf(groupId);
			JDBCAdapter settingsResult = server.executeQuery(settingsStatement);
			setConditionSettings(groupData, settingsResult);
		}
		return groupData;
	}


	private void setConditionSettings(CadenzaGroupData groupData,
			JDBCAdapter settingsResult) {
		IConditionSettingsMap settingsMap = groupData.getConditionSettingsMap();
		 // Each row pairs a condition name with its settings XML, both read as strings, and is
		 // stored under that name in the group's condition settings map.
		 for (int rowIndex = 0; rowIndex < settingsResult.getRowCount(); rowIndex++) {
			 String conditionName = (String) settingsResult.getValueAt(rowIndex, 0);
			 String settingsXmlString = (String) settingsResult.getValueAt(rowIndex, 1);
			 settingsMap.setConditionSettingsXml(conditionName, settingsXmlString);
		 }
	}
	
	
}
