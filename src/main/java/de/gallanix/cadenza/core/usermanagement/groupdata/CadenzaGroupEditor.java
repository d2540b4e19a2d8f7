/*
 * Edits a group's condition settings. getData reads them through CadenzaGroupDataReader,
 * updateData writes them back in one transaction via writeConditionSettings, and GroupDataView
 * shows them read-only. setAuthManipulation must come before getData and updateData, since both
 * reach the database through it. writeConditionSettings is static and takes the table and id
 * column as arguments, so it can write any table with these columns.
 */
package de.gallanix.cadenza.core.usermanagement.groupdata;

import de.gallanix.cadenza.core.usermanagement.ICadenzaUserTableConstants;
import de.gallanix.cadenza.core.usermanagement.IConditionSettingsMap;
import de.gallanix.cadenza.core.usermanagement.authorization.AuthManipulation;
import de.gallanix.cadenza.core.usermanagement.authorization.EditorView;
import de.gallanix.cadenza.core.usermanagement.authorization.IGroupEditor;
import de.gallanix.cadenza.core.usermanagement.authorization.ManipulationException;
import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminGroup;
import de.gallanix.lib.auth.db.cache.CachedDatabase;
import de.gallanix.lib.server.Transaction;
import de.gallanix.lib.server.db.description.DBColumn;
import de.gallanix.lib.server.db.description.DBDeleteDescription;
import de.gallanix.lib.server.db.description.DBInsertDescription;
import de.gallanix.lib.server.db.description.DBInsertSetting;
import de.gallanix.lib.server.db.description.DBPredicateSelection;
import de.gallanix.lib.server.db.description.DBTable;
import de.gallanix.lib.server.db.description.DefaultDBTable;
import de.gallanix.lib.server.db.predicate.AtomicPredicate;

import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.swing.layout.grid.GridDialogLayoutDataFactory;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;

/**
 * Keeps a group's condition settings (GROUP_CONDITION_SETTINGS) in step with the access manager;
 * its editor view names the conditions the group has settings for.
 */
public class CadenzaGroupEditor implements IGroupEditor, ICadenzaUserTableConstants {

  /**
   * Set by setAuthManipulation; it supplies the database facade and the switch for user condition
   * settings.
   */
  private AuthManipulation authManipulation;

  @Override
  public void setAuthManipulation(AuthManipulation authManipulation) {
    this.authManipulation = authManipulation;
  }

  @Override
  public EditorView<CadenzaGroupData> createEditorView(final CadenzaGroupData groupData) {
    return new GroupDataView(groupData);
  }

  @Override
  public CadenzaGroupData createData(AdminGroup group) {
    return new CadenzaGroupData();
  }

  @Override
  public CadenzaGroupData getData(AdminGroup group) throws ManipulationException {
    try {
      // A new reader per call, told whether user condition settings are enabled.
      return new CadenzaGroupDataReader(authManipulation.getAuthFacade(),
          authManipulation.isUserConditionSettingsEnabled()).readGroupDataFor(group.getGroup().getId());
    }
    catch (SQLException e) {
      throw new ManipulationException("Gruppendaten konnten nicht gelesen werden", e);
    }
  }

  @Override
  public void updateData(AdminGroup group, CadenzaGroupData groupData) throws ManipulationException {
    // With user condition settings disabled nothing is written and no error is raised.
    if (!authManipulation.isUserConditionSettingsEnabled()) {
      return;
    }
    CachedDatabase db = authManipulation.getAuthFacade().getDBServer();
    try {
      // The delete and the inserts of writeConditionSettings share this transaction, so a failure
      // midway rolls back to the old rows.
      Transaction transaction = db.allocateTransaction();
      try {
        writeConditionSettings(db, transaction, GROUP_SETTINGS_TABLE, SETTINGS_GROUPID_ATT,
            group.getGroup().getId(), groupData.getConditionSettingsMap());
        transaction.commit();
      }
      catch (Exception e) {
        // Any failure rolls back and is rethrown to the outer catch; finally releases the
        // transaction in every case.
        transaction.rollback();
        throw e;
      }
      finally {
        db.releaseTransaction(transaction);
      }
    }
    catch (Exception e) {
      // Failures in allocation, SQL or rollback all end up as one ManipulationException.
      throw new ManipulationException("Gruppendaten konnten nicht gespeichert werden", e);
    }
  }

  /**
   * Replaces the condition settings rows of one user or group by those of the map; a null map only
   * removes them.
   */
  public static void writeConditionSettings(CachedDatabase db, Transaction transaction, String tableName,
      String idName, Integer id, IConditionSettingsMap settings) throws Exception {
    DBTable table = new DefaultDBTable(null, tableName);
    DBColumn idColumn = new DBColumn(table, idName);
    DBDeleteDescription delete = new DBDeleteDescription(table);
    // Selects the rows whose id column matches id, that is all rows of this user or group.
    delete.addSelection(new DBPredicateSelection(idColumn, new AtomicPredicate(null, id)));
    db.executeDelete(delete, transaction);
    // Deleting first makes the call a full replacement: an empty or null map leaves no rows for
    // this id.
    if (settings == null) {
      return;
    }
    // One row per condition: the id, the condition name and the settings XML from the map.
    for (String name : settings.getConditionNames()) {
      DBInsertDescription insert = new DBInsertDescription(table);
      insert.addInsertSetting(new DBInsertSetting(idColumn, id));
      insert.addInsertSetting(new DBInsertSetting(new DBColumn(table, SETTINGS_CONDITIONNAME_ATT), name));
      insert.addInsertSetting(new DBInsertSetting(new DBColumn(table, SETTINGS_SETTINGS_ATT),
          settings.getSettingsXml(name)));
      db.executeInsert(insert, transaction);
    }
  }

  /** Shows the names of the conditions the group holds settings for; they are set elsewhere. */
  private static class GroupDataView implements EditorView<CadenzaGroupData>, IDialogComponent {

    private final JLabel conditionsLabel = new JLabel();
    private CadenzaGroupData model;

    GroupDataView(CadenzaGroupData model) {
      setModel(model);
    }

    @Override
    public IDialogComponent getComponent() {
      return this;
    }

    @Override
    public int getColumnCount() {
      // Two grid columns: a caption and the label.
      return 2;
    }

    @Override
    public void fillInto(JPanel panel, int columnCount) {
      panel.add(new JLabel("Konditionseinstellungen"));
      // The label spans all remaining columns, e.g. 2 when the panel has 3.
      panel.add(conditionsLabel, GridDialogLayoutDataFactory.createHorizontalSpanData(columnCount - 1,
          GridDialogLayoutData.FILL_HORIZONTAL));
    }

    @Override
    public CadenzaGroupData getModel() {
      return model;
    }

    @Override
    public void setModel(CadenzaGroupData model) {
      this.model = model;
      // A null model shows as having no conditions.
      String[] names = model == null ? new String[0] : model.getConditionSettingsMap().getConditionNames();
      // Names are joined with commas, e.g. A and B give "A, B"; an empty list shows the German
      // word keine.
      conditionsLabel.setText(names.length == 0 ? "keine" : String.join(", ", names));
    }

    @Override
    public void stopEditing() {
      // the view shows the settings only, there is nothing to take over
    }

    @Override
    public void requestFocus() {
      conditionsLabel.requestFocus();
    }
  }
}
