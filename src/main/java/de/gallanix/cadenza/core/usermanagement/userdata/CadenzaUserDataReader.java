/*
 * Loads every row of the user data table into CadenzaUserData objects keyed by user id.
 * readUserData runs one query and walks its rows with CadenzaUserDataTableModelIterator. For each
 * row it builds the data, clears ids that don't name an object of the expected type, and, if
 * enabled, fills the condition settings with one more query per user. Type checks use the auth
 * facade and a caller-supplied map from type name to type id. Database errors are logged and stop
 * the reading, and the rows collected so far are returned.
 */
package de.gallanix.cadenza.core.usermanagement.userdata;

import de.gallanix.cadenza.core.usermanagement.IConditionSettingsMap;
import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminUser;
import de.gallanix.lib.auth.IAuthFacade;
import de.gallanix.lib.auth.db.DBException;
import de.gallanix.lib.auth.db.cache.ICachedDatabase;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.NumberUtilities;

import java.sql.SQLException;
import java.util.HashMap;

import javax.swing.table.TableModel;

public class CadenzaUserDataReader {

  private final static Logger logger = Logging.getLogger(CadenzaUserDataReader.class);

  private final IAuthFacade authFacade;
  private final boolean userConditionSettingsEnabled;
  private final HashMap<String, Integer> typeIDs;

  public CadenzaUserDataReader(
      IAuthFacade authFacade,
      boolean userConditionSettingsEnabled,
      HashMap<String, Integer> typeIDs) {
    this.authFacade = authFacade;
    this.userConditionSettingsEnabled = userConditionSettingsEnabled;
    this.typeIDs = typeIDs;
  }

  /**
   * Returns an empty or partial map instead of throwing when a query or lookup fails; if a user id
   * appears twice, the later row wins.
   */
  public HashMap<Integer, CadenzaUserData> readUserData() {
    HashMap<Integer, CadenzaUserData> userDataList = new HashMap<Integer, CadenzaUserData>();
    try {
      final ICachedDatabase appServer = this.authFacade.getDBServer();
      logger.info("Benutzerdaten holen"); //$NON-NLS-1$

      String stmt =
          "SELECT USERID, STARTSELECTOR, STANDARDMML, DRIVERNAME, JDBCURL FROM SDS_USER_DATA"; //$NON-NLS-1$

      logger.info(stmt);
      TableModel table = appServer.executeQuery(stmt);

      // The iterator starts before the first row, so the first next() yields row 0 and the loop
      // bound keeps it inside the table.
      final CadenzaUserDataTableModelIterator tableModelIterator = new CadenzaUserDataTableModelIterator(
          table);
      for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
        final CadenzaUserDataTableRow userDataTableRow = tableModelIterator.next();
        final Integer userId = userDataTableRow.getUserId();
        final CadenzaUserData data = readGroupDataFor(appServer, userDataTableRow, userId);
        userDataList.put(userId, data);
      }
    }
    catch (SQLException e) {
      logger.error(e);
    }
    catch (DBException e) {
      logger.error(e);
    }
    return userDataList;
  }

  private CadenzaUserData readGroupDataFor(
      final ICachedDatabase appServer,
      final CadenzaUserDataTableRow userDataTableRow,
      final Integer userId) throws DBException, SQLException {
    // No AdminUser is attached here; the record carries only the row's values.
    CadenzaUserData data = createUserData(null, userDataTableRow);
    // An id that is null or names an object of another type is reset to null, so later code sees
    // either a selector id or nothing.
    if (!isObjectOfType(data.getStartSelectorId(), "Selector")) //$NON-NLS-1$
    {
      data.setStartSelectorId(null);
    }

    if (!isObjectOfType(data.getStandardMmlId(), "MML")) { //$NON-NLS-1$
      data.setStandardMmlId(null);
    }

    // The user id is unboxed to int here, so each row needs a non-null USERID.
    readConditionSettingsMap(data.getConditionSettingsMap(), appServer, userId);
    return data;
  }

  private void readConditionSettings(
      IConditionSettingsMap settingsMap,
      ICachedDatabase appServer,
      int userId) throws SQLException {
    // Rows are handed to the map in table order, with one setConditionSettingsXml call per
    // condition name.
    String stmt =
        "SELECT CONDITIONNAME, SETTINGS FROM USER_CONDITION_SETTINGS WHERE USERID=" + userId; //$NON-NLS-1$

    TableModel tableModel = appServer.executeQuery(stmt);
    for (int i = 0; i < tableModel.getRowCount(); i++) {
      String conditionName = (String) tableModel.getValueAt(i, 0);
      String settingsXmlString = (String) tableModel.getValueAt(i, 1);
      settingsMap.setConditionSettingsXml(conditionName, settingsXmlString);
    }
  }

  private void readConditionSettingsMap(
      IConditionSettingsMap settingsMap,
      ICachedDatabase appServer,
      int userId) throws SQLException {
    // When the setting is off, no extra query runs and the map stays as constructed.
    if (this.userConditionSettingsEnabled) {
      readConditionSettings(settingsMap, appServer, userId);
    }
  }

  private boolean isObjectOfType(Integer objectId, String type) throws DBException {
    // A null id yields false without a lookup; otherwise the object's type id is compared with the
    // id registered under the given name, such as "MML".
    return objectId != null
        && this.authFacade.getObject(objectId).getTypeId().equals(this.typeIDs.get(type));
  }

  private CadenzaUserData createUserData(
      AdminUser user,
      CadenzaUserDataTableRow userDataTableRow) {
    final Integer startSelectorId = userDataTableRow.getStartSelectorId();
    final Integer standardMmlId = userDataTableRow.getStandardMmlId();
    final String driverName = userDataTableRow.getDriverName();
    final String jdbcURL = userDataTableRow.getJdbcURL();
    // Either value alone is enough, so a row with a URL but no driver name still yields true.
    final boolean connectionUser = driverName != null || jdbcURL != null;
    return new CadenzaUserData(user, startSelectorId, standardMmlId,
        connectionUser, driverName, jdbcURL);
  }

  /**
   * Reads four consecutive columns starting at startColIndex, in this order: start selector,
   * standard MML, driver name, JDBC URL. With startColIndex 1 these are columns 1 to 4.
   */
  @Deprecated
  public static CadenzaUserData createUserData(
      TableModel table,
      int rowIndex,
      int startColIndex,
      AdminUser user) {
    int colIndex = startColIndex;
    Integer startSelectorId = NumberUtilities.toInteger((Number) table.getValueAt(rowIndex, colIndex++));
    Integer standardMmlId = NumberUtilities.toInteger((Number) table.getValueAt(rowIndex, colIndex++));
    String driverName = (String) table.getValueAt(rowIndex, colIndex++);
    String jdbcURL = (String) table.getValueAt(rowIndex, colIndex++);
    boolean connectionUser = driverName != null || jdbcURL != null;
    return new CadenzaUserData(user, startSelectorId, standardMmlId,
        connectionUser, driverName, jdbcURL);
  }
}
