/*
 * Connects the access manager's user edits to the user data tables. getData reads every stored
 * user through CadenzaUserDataReader and copies the matching entry into a fresh CadenzaUserData.
 * The check methods require a driver and a URL for connection users. Insert, update and delete all
 * end in write, which removes the user's row and, unless deleting, inserts a new one inside one
 * transaction. setAuthManipulation must be called before getData or any write, because both use
 * that field directly. The nested view edits only the driver and URL, and derives the connection
 * flag from them.
 */
package de.gallanix.cadenza.core.usermanagement.userdata;

import de.gallanix.cadenza.core.usermanagement.ICadenzaUserTableConstants;
import de.gallanix.cadenza.core.usermanagement.authorization.AuthManipulation;
import de.gallanix.cadenza.core.usermanagement.authorization.CheckException;
import de.gallanix.cadenza.core.usermanagement.authorization.EditorView;
import de.gallanix.cadenza.core.usermanagement.authorization.IUserEditor;
import de.gallanix.cadenza.core.usermanagement.authorization.ManipulationException;
import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminUser;
import de.gallanix.cadenza.core.usermanagement.groupdata.CadenzaGroupEditor;
import de.gallanix.lib.auth.db.cache.CachedDatabase;
import de.gallanix.lib.basics.StringUtilities;
import de.gallanix.lib.gui.component.LabeledTextField;
import de.gallanix.lib.server.Transaction;
import de.gallanix.lib.server.db.description.DBColumn;
import de.gallanix.lib.server.db.description.DBDeleteDescription;
import de.gallanix.lib.server.db.description.DBInsertDescription;
import de.gallanix.lib.server.db.description.DBInsertSetting;
import de.gallanix.lib.server.db.description.DBPredicateSelection;
import de.gallanix.lib.server.db.description.DBTable;
import de.gallanix.lib.server.db.description.DefaultDBTable;
import de.gallanix.lib.server.db.predicate.AtomicPredicate;

import java.util.HashMap;

import javax.swing.JPanel;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;

/**
 * Keeps a user's row of SDS_USER_DATA (and its condition settings) in step with the access
 * manager's edits; the editor view edits the connection data (JDBC driver and URL).
 */
public class CadenzaUserEditor implements IUserEditor, ICadenzaUserTableConstants {

  /**
   * The delete selection and the insert in write share this table and its user id column.
   */
  private static final DBTable USER_DATA = new DefaultDBTable(null, USER_DATA_TABLE);
  private static final DBColumn USERID = new DBColumn(USER_DATA, USER_USERID_ATT);

  /**
   * Supplies the facade, the database, the object type IDs and the condition settings switch. It
   * is injected through setAuthManipulation.
   */
  private AuthManipulation authManipulation;

  @Override
  public void setAuthManipulation(AuthManipulation authManipulation) {
    this.authManipulation = authManipulation;
  }

  @Override
  public EditorView<CadenzaUserData> createEditorView(CadenzaUserData userData) {
    return new UserDataView(userData);
  }

  @Override
  public CadenzaUserData createData(AdminUser user) {
    return new CadenzaUserData(user);
  }

  /**
   * A user without a row in SDS_USER_DATA gets empty data, written on the next update.
   */
  @Override
  public CadenzaUserData getData(AdminUser user) throws ManipulationException {
    // The reader needs the object type IDs of "Selector" and "MML", which are looked up again on
    // each call.
    HashMap<String, Integer> typeIDs = new HashMap<String, Integer>();
    typeIDs.put("Selector", authManipulation.getObjectTypeID("Selector")); //$NON-NLS-1$
    typeIDs.put("MML", authManipulation.getObjectTypeID("MML")); //$NON-NLS-1$
    // The reader returns data for all users, keyed by user id. get picks this user's entry, or
    // null when the user has no row.
    CadenzaUserData stored = new CadenzaUserDataReader(authManipulation.getAuthFacade(),
        authManipulation.isUserConditionSettingsEnabled(), typeIDs).readUserData()
        .get(user.getUser().getId());
    // Fields are copied into a new object from createData, so the result is tied to the given
    // AdminUser and not to the reader's object.
    CadenzaUserData data = createData(user);
    if (stored != null) {
      data.setStartSelectorId(stored.getStartSelectorId());
      data.setStandardMmlId(stored.getStandardMmlId());
      data.setConnectionUser(stored.isConnectionUser());
      data.setDriverName(stored.getDriverName());
      data.setDBURL(stored.getDBURL());
      // Condition settings are copied as XML, one condition name at a time.
      for (String name : stored.getConditionSettingsMap().getConditionNames()) {
        data.getConditionSettingsMap().setConditionSettingsXml(name,
            stored.getConditionSettingsMap().getSettingsXml(name));
      }
    }
    return data;
  }

  @Override
  public void checkInsertUserData(AdminUser user, CadenzaUserData userData) throws CheckException {
    // Inserting follows the same rule as updating.
    checkUpdateUserData(user, userData);
  }

  @Override
  public void checkUpdateUserData(AdminUser user, CadenzaUserData userData) throws CheckException {
    // A connection user needs both values to be non-blank after trimming. For example, flag true,
    // driver "a.Driver" and URL "  " fails. Users without the flag pass whatever the fields hold.
    if (userData.isConnectionUser()
        && (StringUtilities.isNullOrTrimmedEmpty(userData.getDriverName())
            || StringUtilities.isNullOrTrimmedEmpty(userData.getDBURL()))) {
      throw new CheckException("Für einen Datenbankbenutzer müssen JDBC-Treiber und JDBC-URL angegeben werden");
    }
  }

  @Override
  public void insertUserData(AdminUser user, CadenzaUserData userData) throws ManipulationException {
    write(user.getUser().getId(), userData);
  }

  @Override
  public void updateData(AdminUser user, CadenzaUserData userData) throws ManipulationException {
    write(user.getUser().getId(), userData);
  }

  @Override
  public void deleteUserData(AdminUser user) throws ManipulationException {
    // A null value makes write delete the row, and also the user's condition settings when they
    // are enabled, without inserting anything.
    write(user.getUser().getId(), null);
  }

  /** Replaces the user's rows by the given data; null only removes them. */
  private void write(Integer userId, CadenzaUserData userData) throws ManipulationException {
    Ensure.ensureArgumentNotNull(userId);
    // The delete, the insert and the settings write all run on this database within a single
    // transaction from it.
    CachedDatabase db = authManipulation.getAuthFacade().getDBServer();
    try {
      Transaction transaction = db.allocateTransaction();
      try {
      // Deleting first turns every write into a replace, so the insert never meets an existing row
      // for the same user id.
      DBDeleteDescription delete = new DBDeleteDescription(USER_DATA);
      delete.addSelection(new DBPredicateSelection(USERID, new AtomicPredicate(null, userId)));
      db.executeDelete(delete, transaction);
      if (userData != null) {
        DBInsertDescription insert = new DBInsertDescription(USER_DATA);
        // Four columns besides the user id are written. The connection flag has no column of its
        // own in this insert.
        insert.addInsertSetting(new DBInsertSetting(USERID, userId));
        insert.addInsertSetting(new DBInsertSetting(new DBColumn(USER_DATA, USER_STARTSELECTOR_ATT),
            userData.getStartSelectorId()));
        insert.addInsertSetting(new DBInsertSetting(new DBColumn(USER_DATA, USER_STANDARDMML_ATT),
            userData.getStandardMmlId()));
        insert.addInsertSetting(new DBInsertSetting(new DBColumn(USER_DATA, USER_DRIVERNAME_ATT),
            userData.getDriverName()));
        insert.addInsertSetting(new DBInsertSetting(new DBColumn(USER_DATA, USER_JDBCURL_ATT),
            userData.getDBURL()));
        db.executeInsert(insert, transaction);
      }
      // Condition settings live in a separate table keyed by user id and are written only when
      // enabled. On delete, a null map is passed.
      if (authManipulation.isUserConditionSettingsEnabled()) {
        CadenzaGroupEditor.writeConditionSettings(db, transaction, USER_SETTINGS_TABLE,
            SETTINGS_USERID_ATT, userId,
            userData == null ? null : userData.getConditionSettingsMap());
      }
      // Commit happens only after the data row and the settings are both written, so a failure in
      // either leaves neither.
      transaction.commit();
      }
      catch (Exception e) {
        // Any failure rolls the transaction back and is rethrown to the outer catch.
        transaction.rollback();
        throw e;
      }
      finally {
        // The transaction is released on success and on failure alike.
        db.releaseTransaction(transaction);
      }
    }
    catch (Exception e) {
      // Every failure reaches the caller as a ManipulationException that wraps the cause. This
      // includes a failure to allocate the transaction.
      throw new ManipulationException("Benutzerdaten konnten nicht gespeichert werden", e);
    }
  }

  /** JDBC driver and URL of a user that logs in to its own database. */
  private static class UserDataView implements EditorView<CadenzaUserData>, IDialogComponent {

    /**
     * setModel fills both fields from the model, and stopEditing reads them back.
     */
    private final LabeledTextField driverField = new LabeledTextField("JDBC-Treiber");
    private final LabeledTextField urlField = new LabeledTextField("JDBC-URL");
    private CadenzaUserData model;

    UserDataView(CadenzaUserData model) {
      setModel(model);
    }

    @Override
    public IDialogComponent getComponent() {
      return this;
    }

    @Override
    public int getColumnCount() {
      return 2;
    }

    @Override
    public void fillInto(JPanel panel, int columnCount) {
      // The driver field is added to the panel before the URL field.
      driverField.fillInto(panel, columnCount);
      urlField.fillInto(panel, columnCount);
    }

    @Override
    public CadenzaUserData getModel() {
      return model;
    }

    @Override
    public void setModel(CadenzaUserData model) {
      // A null model clears both fields.
      this.model = model;
      driverField.setText(model == null ? null : model.getDriverName());
      urlField.setText(model == null ? null : model.getDBURL());
    }

    @Override
    public void stopEditing() {
      // Blank input becomes null and other input is trimmed. For example, "  a.Driver " is stored
      // as "a.Driver".
      String driver = StringUtilities.isNullOrTrimmedEmpty(driverField.getText()) ? null : driverField.getText().trim();
      String url = StringUtilities.isNullOrTrimmedEmpty(urlField.getText()) ? null : urlField.getText().trim();
      // Requires a non-null model, which is changed in place.
      model.setDriverName(driver);
      model.setDBURL(url);
      // The flag follows the fields: both blank clears it, and either one filled sets it. With
      // only a driver filled, the flag is set and checkUpdateUserData then rejects the missing
      // URL.
      model.setConnectionUser(driver != null || url != null);
    }

    @Override
    public void requestFocus() {
      driverField.requestFocus();
    }
  }
}
