/*
 * Edits one user in the admin tool: its groups, its default group, its direct object permissions,
 * and a four-step wizard for new users. updateView loads the edit data into the editor view, the
 * group table and the default-group combo. A listener on the group table keeps the combo in step
 * with the checked groups, and stopEditing writes the combo selection and the checked group IDs
 * back. Permission editing builds a table of ObjectPerm cells, marks both group-granted and direct
 * flags, and later reads back only the direct ones. groupTableModel and groupTable stay null until
 * addAdditionalBasics has run, so it must come before updateView or stopEditing.
 */
package de.gallanix.tools.auth.view;

import de.gallanix.cadenza.core.usermanagement.authorization.AuthManipulation;
import de.gallanix.cadenza.core.usermanagement.authorization.CheckException;
import de.gallanix.cadenza.core.usermanagement.authorization.EditorView;
import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;
import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminGroup;
import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminObjectPerms;
import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminUser;
import de.gallanix.cadenza.core.usermanagement.userdata.CadenzaUserData;
import de.gallanix.lib.auth.security.IGroup;
import de.gallanix.lib.auth.security.IObject;
import de.gallanix.lib.auth.user.INameable;
import de.gallanix.lib.auth.user.IUser;
import de.gallanix.lib.basics.IPublicCloneable;
import de.gallanix.lib.common.model.table.IMutableTableModel;
import de.gallanix.lib.common.model.table.MutableDefaultTableModel;
import de.gallanix.lib.common.model.table.MutableProjectionTableModel;
import de.gallanix.lib.common.model.table.MutableSorterTableModel;
import de.gallanix.lib.common.model.table.TableModelRow;
import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.gui.table.FilterableTable;
import de.gallanix.tools.auth.data.UserEditData;
import de.gallanix.tools.auth.model.IAccessManagerModel;
import de.gallanix.tools.auth.model.IAdminUserModel;
import de.gallanix.tools.auth.wizard.Wizard;
import de.gallanix.tools.auth.wizard.WizardPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.DocumentListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class AdminUserView extends AbstractAdminEditView<CadenzaUserData, UserEditData, IAdminUserModel> {

  /**
   * The same model handed to the superclass, kept under its concrete type for the edit data and
   * AuthManipulation.
   */
  private final IAdminUserModel userModel;
  private IMutableTableModel groupTableModel;
  private JTable groupTable;
  /**
   * Holds ListData items only for groups currently checked in the group table, in ascending ID
   * order; its selection is the user's default group.
   */
  private final JComboBox defGroupCombo = new JComboBox();

  public AdminUserView(IAdminUserModel model) {
    super(model);
    userModel = model;
  }

  @Override
  protected String getTitle() {
    return "Benutzer";
  }

  @Override
  protected void addAdditionalBasics(JPanel panel) {
    // The model gets the combo at creation so its listener can add and remove combo items as
    // membership flags change.
    groupTableModel = createGroupTableModel(defGroupCombo);
    groupTable = createGroupTable(groupTableModel);
    JScrollPane scroll = new JScrollPane(groupTable);
    GridDialogLayoutData allColumnsData = new GridDialogLayoutData(
        GridDialogLayoutData.FILL_HORIZONTAL);
    allColumnsData.setHorizontalSpan(getColumnCount());
    scroll.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Gruppen"));
    panel.add(scroll, allColumnsData);
    addField(panel, "Default-Gruppe", defGroupCombo, getColumnCount());
  }

  @Override
  protected final void decorateNameField(JPanel panel) {
    final UserEditData userEditData = getUserEditData();
    final PasswortChangeButtonFactory passwortChangeButtonFactory = new PasswortChangeButtonFactory();
    panel.add(passwortChangeButtonFactory.createChangePasswortButton(userEditData));
  }

  @Override
  protected final int getColumnCount() {
    return 3;
  }

  /**
   * Columns are group ID, membership flag and group name. The listener reacts only to UPDATE
   * events, so rows added while rebuilding leave the combo alone and only flag changes move groups
   * in or out of it.
   */
  IMutableTableModel createGroupTableModel(final JComboBox groupCombo) {
    final IMutableTableModel newGroupTableModel = new MutableDefaultTableModel(new String[]{
        "Index", "zugeordnet", "Gruppen"
    }, 0) {
      @Override
      public boolean isCellEditable(int row, int col) {
        // Only the flag column can be edited, and never in the row whose ID is 2, so that group's
        // membership cannot be toggled here.
        return col == 1 && ((Integer)getValueAt(row, 0)).intValue() != 2;
      }

      @Override
      public Class<?> getColumnClass(int col) {
        return col == 0 ? Integer.class : col == 1 ? Boolean.class : String.class;
      }
    };
    newGroupTableModel.addTableModelListener(new TableModelListener() {
      @Override
      public void tableChanged(TableModelEvent e) {
        // Inserts and deletes made while the table is rebuilt leave the combo untouched.
        if (e.getType() == TableModelEvent.UPDATE) {
          // Row and values are read from this base model, not from the sorted and projected view,
          // so the index is a model row.
          int row = e.getFirstRow();
          int id = (Integer)newGroupTableModel.getValueAt(row, 0);
          if (((Boolean)newGroupTableModel.getValueAt(row, 1)).booleanValue()) {
            int size = groupCombo.getItemCount();
            int i = 0;
            // Finds the first item with a larger ID so the combo stays sorted: with IDs 1, 3, 7
            // and id 5 the loop stops at i = 2 and 5 goes between 3 and 7.
            while (i < size && ((ListData)groupCombo.getItemAt(i)).getID().intValue() <= id) {
              i++;
            }
            groupCombo.insertItemAt(new ListData((Integer)newGroupTableModel.getValueAt(row, 0),
                (String)newGroupTableModel.getValueAt(row, 2)), i);
          } else {
            // An unchecked group is removed from the default-group choices, and if it was selected
            // the selection first moves to the public group.
            int index = getComboIndex(groupCombo, new Integer(id));
            if (index != -1) {
              if (groupCombo.getSelectedIndex() == index) {
                // If the public group is not in the combo, the lookup gives -1 and the selection
                // is cleared.
                groupCombo.setSelectedIndex(getComboIndex(groupCombo, new Integer(IGroup.PUBLIC_GROUP_ID)));
              }
              // Reselecting before removal makes the public group the new default rather than
              // whichever neighbouring item the combo would pick.
              groupCombo.removeItemAt(index);
            }
          }
        }
      }

    });
    return newGroupTableModel;
  }

  /**
   * Stacks a sorter (by group name, ascending) and a projection that shows only the flag and name
   * columns. The ID column stays hidden but remains in the base model for the listener and
   * updateGroups.
   */
  JTable createGroupTable(IMutableTableModel tableModel) {
    final MutableSorterTableModel sortModel = new MutableSorterTableModel(tableModel);
    sortModel.sortByColumn(2, true);
    final Vector<String> cols = new Vector<String>();
    cols.addElement("zugeordnet");
    cols.addElement("Gruppen");
    final MutableProjectionTableModel proModel = new MutableProjectionTableModel(sortModel, cols);
    final JTable newGroupTable = new JTable(proModel);
    newGroupTable.setPreferredScrollableViewportSize(new Dimension(100, 100));
    return newGroupTable;
  }

  /**
   * Builds a fresh permission table, fills it from the user and the user's groups, and shows it in
   * a dialog. Once setVisible returns and the dialog is disposed, the direct flags are read back
   * into the user.
   */
  @Override
  protected void showPermDialog(Component parent) {
    final IAccessManagerModel adminModel = getModel().getAdminModel();
    final AdminUser user = userModel.getEditData().getUser();
    final String userName = user.getUser().getName();
    final DefaultTableModel permTableModel = createPermTableModel();
    updatePermTableModel(permTableModel, user);
    ObjectPermPanel permPanel = new ObjectPermPanel(
        adminModel,
        permTableModel,
        userModel.getAuthManipulation().getNewObjectIds()) {
      // A cell counts as empty only when neither the user nor any of the user's groups grants it.
      @Override
      public boolean isPermEmpty(Object o) {
        final ObjectPerm perm = (ObjectPerm)o;
        return !perm.userPerm && !perm.groupPerm;
      }

      // Bulk setting changes only the direct flag; group-granted flags are left as they are.
      @Override
      public void setPerm(TableModel tm, boolean perm, int row, int col) {
        ((ObjectPerm)tm.getValueAt(row, col)).userPerm = perm;
      }
    };
    JDialog dialog = new OkDialog(
        parent,
        "Rechte für Benutzer " + userName,
        permPanel.getContent(), "Schließen");
    final FilterableTable permTable = permPanel.getObjectPermTable();
    permTable.getJTable().setDefaultRenderer(ObjectPerm.class,
        new PermCellRenderer(permTable.getJTable()));
    permTable.getJTable().setDefaultEditor(ObjectPerm.class, new PermCellEditor());
    dialog.setVisible(true);
    dialog.dispose();
    // createObjectPerms already stores the map in the edit data's user and refreshes the editor;
    // this line sets it again on the user fetched at the start.
    user.getObjectPerms().setPermissions(createObjectPerms(permTableModel));
  }

  /**
   * One row per object: four descriptive columns, then one ObjectPerm per permission, all flags
   * false. Rows are gathered in a Hashtable keyed by object ID, so their order follows its
   * enumeration, not the ID array, and a repeated ID yields one row.
   */
  private DefaultTableModel createPermTableModel() {
    final IAccessManagerModel adminModel = getModel().getAdminModel();
    UserManagementPermission[] perms = adminModel.getAuthManipulation().getPermissions();
    Hashtable<Integer, Vector<Object>> objectPerms = new Hashtable<Integer, Vector<Object>>();
    final Integer[] ids = adminModel.getAuthManipulation().getObjectIDs();
    for (Integer id : ids) {
      final IObject object = adminModel.getAuthManipulation().getObject(id);

      // four object columns, followed by one column per permission
      Vector<Object> row = new Vector<Object>();
      row.addElement(object.getId());
      row.addElement(object.getName());
      row.addElement(adminModel.getAuthManipulation().getObjectType(object.getTypeId()));
      row.addElement(object.getData());
      for (UserManagementPermission perm : perms) {
        // Each cell needs its own ObjectPerm because the renderer, editor and update methods
        // change these objects in place.
        row.addElement(new ObjectPerm());
      }
      objectPerms.put(object.getId(), row);
    }
    final Enumeration<Vector<Object>> e = objectPerms.elements();
    Vector<Vector<Object>> data = new Vector<Vector<Object>>();
    while (e.hasMoreElements()) {
      data.addElement(e.nextElement());
    }
    Vector<String> columnNames = new Vector<String>();
    columnNames.addElement("ID");
    columnNames.addElement("Objekt");
    columnNames.addElement("Objekttyp");
    columnNames.addElement("Daten");
    for (UserManagementPermission perm : perms) {
      columnNames.addElement(perm.getName());
    }

    return new DefaultTableModel(data, columnNames) {
      @Override
      public boolean isCellEditable(int row, int col) {
        // Only the permission columns, index 4 and up, can be edited.
        return col >= 4;
      }

      @Override
      public Class<?> getColumnClass(int col) {
        switch (col) {
          case 0:
            return Integer.class;
          case 1:
          case 2:
          case 3:
            return String.class;
          default:
            return ObjectPerm.class;
        }
      }
    };

  }

  /**
   * Works in three passes: clear every group flag, set the group flag wherever any of the user's
   * groups grants the permission, then copy the user's own permissions into the direct flags.
   * Clearing first matters because the wizard reuses one table across startEditing calls. Example:
   * in groups 3 and 5, where only group 5 grants permission k on object 10, object 10's cell in
   * column k + 4 still gets groupPerm true.
   */
  private void updatePermTableModel(DefaultTableModel permTableModel, AdminUser user) {
    final IAccessManagerModel adminModel = getModel().getAdminModel();
    final UserManagementPermission[] perms = adminModel.getAuthManipulation().getPermissions();
    final Integer[] groups = user.getGroups();
    final int rowCount = permTableModel.getRowCount();
    for (int j = 0; j < rowCount; j++) {
      // Permission k sits in column k + 4, after the four descriptive columns.
      for (int k = 0; k < perms.length; k++) {
        ((ObjectPerm)permTableModel.getValueAt(j, k + 4)).groupPerm = false;
      }
    }
    for (Integer group : groups) {
      final AdminObjectPerms objPerms = adminModel.getAuthManipulation().getGroup(group).
          getObjectPerms();
      for (int j = 0; j < rowCount; j++) {
        final Integer objID = (Integer)permTableModel.getValueAt(j, 0);
        for (int k = 0; k < perms.length; k++) {
          if (objPerms.hasPermission(objID, perms[k])) {
            ((ObjectPerm)permTableModel.getValueAt(j, k + 4)).groupPerm = true;
          }
        }
      }
    }
    final AdminObjectPerms objPerms = user.getObjectPerms();
    for (int j = 0; j < rowCount; j++) {
      final Integer objID = (Integer)permTableModel.getValueAt(j, 0);
      for (int k = 0; k < perms.length; k++) {
        ((ObjectPerm)permTableModel.getValueAt(j, k + 4)).userPerm = objPerms.hasPermission(objID,
            perms[k]);
      }
    }
    // Changing ObjectPerm fields sends no table events, so one data-changed event after all passes
    // makes the table repaint.
    permTableModel.fireTableDataChanged();
  }

  /**
   * Collects only the direct flags, one set per row, and leaves out rows with no direct
   * permission, so the map holds only objects with at least one. Group-granted flags never get in.
   * As a side effect it stores the map in the edit data's user and makes the editor view commit
   * and reload.
   */
  private HashMap<Integer, Set<UserManagementPermission>> createObjectPerms(TableModel permTableModel) {
    final IAccessManagerModel adminModel = getModel().getAdminModel();
    final UserManagementPermission[] perms = adminModel.getAuthManipulation().getPermissions();
    final HashMap<Integer, Set<UserManagementPermission>> objectPerms = new HashMap<Integer, Set<UserManagementPermission>>();
    int rows = permTableModel.getRowCount();
    for (int i = 0; i < rows; i++) {
      Set<UserManagementPermission> hs = new HashSet<UserManagementPermission>();
      for (int j = 0; j < perms.length; j++) {
        if (((ObjectPerm)permTableModel.getValueAt(i, j + 4)).userPerm) {
          hs.add(perms[j]);
        }
      }
      if (hs.size() > 0) {
        objectPerms.put((Integer)permTableModel.getValueAt(i, 0), hs);
      }
    }
    UserEditData editModel = userModel.getEditData();
    editModel.getUser().getObjectPerms().setPermissions(objectPerms);
    final EditorView<CadenzaUserData> editorView = getEditorView();
    editorView.stopEditing();
    // Setting the model it already has makes the editor view load its fields from that model
    // again.
    editorView.setModel(editorView.getModel());
    return objectPerms;
  }

  @Override
  protected EditorView<CadenzaUserData> createEditorView(final AuthManipulation authManipulation) {
    final UserEditData userEditData = getUserEditData();
    // The editor view is built over the user data of the current edit data.
    return authManipulation.createUserEditorView(userEditData.getUserData());
  }

  @Override
  protected Object getEditorViewModel() {
    final UserEditData editModel = getModel().getEditData();
    return editModel.getUserData();
  }

  /**
   * Clears the table and combo, adds one unchecked row per known group, then checks the user's
   * groups. Each check fires an UPDATE that inserts that group into the combo. Groups of the user
   * that are not among the known group IDs are skipped.
   */
  void updateGroups(UserEditData editData, IMutableTableModel tableModel,
                    JComboBox groupCombo) {
    IUser user = editData.getUser().getUser();
    tableModel.removeAllRows();
    // The combo must be emptied first, since the checking below inserts items through the listener
    // and old items would remain beside them.
    groupCombo.removeAllItems();
    final AuthManipulation authManip = getModel().getAdminModel().getAuthManipulation();
    final Integer[] ids = authManip.getGroupIDs();
    for (Integer id : ids) {
      AdminGroup group = authManip.getGroup(id);
      List<Object> row = new Vector<Object>();
      row.add(group.getGroup().getId());
      row.add(Boolean.FALSE);
      row.add(group.getGroup().getName());
      tableModel.addRow(new TableModelRow(row));
    }
    final Integer[] groups = editData.getUser().getGroups();
    for (Integer group : groups) {
      int[] rows = TableUtilities.findRows(tableModel, 0, group);
      if (rows.length > 0) {
        // This update is what adds the group to the default-group combo.
        tableModel.setValueAt(Boolean.TRUE, rows[0], 1);
      }
    }
    // A null default ID makes getComboIndex return 0, which selects the first member group.
    final int index = getComboIndex(groupCombo, user.getDefaultGroupId());
    if (index != -1) {
      groupCombo.setSelectedIndex(index);
    } else {
      // If the stored default group is no longer a member, the selection falls back to the public
      // group.
      groupCombo.setSelectedIndex(getComboIndex(groupCombo, new Integer(IGroup.PUBLIC_GROUP_ID)));
    }
  }

  @Override
  protected void stopEditing() {
    super.stopEditing();
    // The superclass stops first, then the group choices are written to the current edit data.
    stopEditingGroups(getUserEditData(), groupTableModel, defGroupCombo);
  }


  @Override
  protected INameable getNameable() {
    return getUser();
  }

  /**
   * The default group is written to the user of the current edit data through getUser, not through
   * editData; the group list becomes the IDs of checked rows in base model order.
   */
  public void stopEditingGroups(UserEditData editData, IMutableTableModel tableModel,
                                JComboBox groupCombo) {
    getUser().setDefaultGroupId(((ListData)groupCombo.getSelectedItem()).getID());
    final List<Integer> groups = new ArrayList<Integer>();
    for (Object o : tableModel.getAllRows()) {
      final TableModelRow row = (TableModelRow)o;
      if (row.getValue(1).equals(Boolean.TRUE)) {
        groups.add((Integer)row.getValue(0));
      }
    }
    editData.getUser().setGroups(groups);
  }

  @Override
  protected void updateView() {
    super.updateView();
    // The editor view is reloaded before the groups are rebuilt from the same edit data.
    getEditorView().setModel(getModel().getEditData().getUserData());
    updateGroups(getUserEditData(), groupTableModel, defGroupCombo);
  }


  private UserEditData getUserEditData() {
    return getModel().getEditData();
  }


  @Override
  protected String getName() {
    return getUser().getName();
  }

  private IUser getUser() {
    return getAdminUser().getUser();
  }

  private AdminUser getAdminUser() {
    return getUserEditData().getUser();
  }

  /**
   * Returns 0 for a null ID, -1 when no item has the ID, otherwise the index of the first item
   * with a matching ID.
   */
  private int getComboIndex(JComboBox combo, Integer id) {
    if (id == null) {
      return 0;
    }
    int index = -1;
    int size = combo.getItemCount();
    for (int i = 0; i < size; i++) {
      if (id.equals(((ListData)combo.getItemAt(i)).getID())) {
        index = i;
        break;
      }
    }
    return index;
  }

  @Override
  protected boolean showWizard(IPublicCloneable editData) {
    // Steps run in this order over the same edit data: name and password, groups, permissions,
    // then user data, in a 640 by 360 wizard whose result is returned.
    return Wizard.showWizard(getComponent(),
        new WizardPanel[]{
            new NameWizardPanel(),
            new GroupWizardPanel(this),
            new PermWizardPanel(),
            new DataWizardPanel()},
        "Neuer Benutzer",
        new Dimension(640, 360),
        editData);
  }

  /**
   * groupPerm means some group of the user grants the permission; userPerm means the user holds it
   * directly. toString gives the direct flag then the group flag, e.g. direct only is "10".
   */
  private static class ObjectPerm {
    public boolean groupPerm;
    public boolean userPerm;

    @Override
	public String toString() {
      return (userPerm ? "1" : "0") + (groupPerm ? "1" : "0");
    }
  }

  /**
   * Draws a checkbox that is ticked when either flag is set but enabled only for a direct grant,
   * so group-only grants appear ticked and greyed out.
   */
  private static class PermCellRenderer implements TableCellRenderer {
    private final TableCellRenderer boolRenderer;

    public PermCellRenderer(JTable table) {
      boolRenderer = table.getDefaultRenderer(Boolean.class);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column) {
      ObjectPerm perm = (ObjectPerm)value;
      Component c = boolRenderer.getTableCellRendererComponent(
          table, new Boolean(perm.userPerm || perm.groupPerm), isSelected, hasFocus, row, column);
      c.setEnabled(perm.userPerm);
      return c;
    }
  }

  /**
   * Clicking the checkbox flips the direct flag of the edited cell's own object and ends editing.
   * The editor value is that same object, so the table gets back the instance it already holds.
   */
  private static class PermCellEditor extends DefaultCellEditor {
    ObjectPerm perm;

    public PermCellEditor() {
      super(new JCheckBox());
      ((JCheckBox)editorComponent).setHorizontalAlignment(JCheckBox.CENTER);
      ((JCheckBox)editorComponent).addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          // Example: with userPerm false and groupPerm true the box shows ticked, and a click sets
          // userPerm to true.
          perm.userPerm = !perm.userPerm;
          fireEditingStopped();
        }
      });
    }

    @Override
    public Object getCellEditorValue() {
      return perm;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 int row,
                                                 int column) {
      ObjectPerm editPerm = (ObjectPerm)value;
      Component c = super.getTableCellEditorComponent(table,
          new Boolean(editPerm.userPerm || editPerm.groupPerm),
          isSelected,
          row,
          column);
      // Saved after the superclass call so the click listener flips the flag of this cell's
      // object.
      perm = editPerm;
      return c;
    }
  }

  /**
   * Asks for a name and a password typed twice. Next is enabled only while the trimmed name is
   * non-empty, checkData rejects passwords that differ, and stopEditing stores the trimmed name
   * and the password.
   */
  protected class NameWizardPanel extends WizardPanel {
    private static final int LENGTH = 20;
    private JPanel panel;
    private JTextField wizNameField;
    private JPasswordField wizPassField;
    private JPasswordField wizRepeatField;

    @Override
    public void init() {
      panel = new JPanel(new GridDialogLayout(2, false));
      panel.setBorder(LayoutUtilities.getDefaultEmptyBorder());
      wizNameField = new JTextField(LENGTH);
      String text = "Name";
      addField(panel, text, wizNameField, 2);
      wizPassField = new JPasswordField(LENGTH);
      String label = "Passwort";
      addField(panel, label, wizPassField, 2);
      wizRepeatField = new JPasswordField(LENGTH);
      addField(panel, "Wiederholen", wizRepeatField, 2);
      final DocumentListener docListener = new DocumentAdapter() {
        @Override
        public void update() {
          // A name of only spaces keeps Next disabled.
          setNextEnabled(wizNameField.getText().trim().length() != 0);
        }
      };
      wizNameField.getDocument().addDocumentListener(docListener);
    }

    @Override
    public Component getComponent() {
      return panel;
    }

    @Override
    public void startEditing() {
      wizNameField.setText(((UserEditData)getObject()).getUser().getUser().getName());
      wizNameField.requestFocus();
    }

    @Override
    public void stopEditing(boolean next) {
      final IUser user = ((UserEditData)getObject()).getUser().getUser();
      user.setName(wizNameField.getText().trim());
      // The password is stored untrimmed, unlike the name.
      user.setPassword(wizPassField.getText());
    }

    @Override
    public boolean checkData() {
      // Two empty fields count as matching and pass.
      if (wizPassField.getText().equals(wizRepeatField.getText())) {
        return true;
      } else {
        JOptionPane.showMessageDialog(panel, "Die Passwörter stimmen nicht überein", "Fehler",
            JOptionPane.ERROR_MESSAGE);
        return false;
      }
    }

  }

  /**
   * Builds its permission table once in init, refreshes it from the user's current groups on each
   * startEditing, and writes the direct flags back on stopEditing in either direction.
   */
  protected class PermWizardPanel extends WizardPanel {
    private ObjectPermPanel permPanel;
    private DefaultTableModel permTableModel;

    @Override
    public void init() {
      final IAccessManagerModel adminModel = getModel().getAdminModel();
      permTableModel = createPermTableModel();
      permPanel = new ObjectPermPanel(
          adminModel,
          permTableModel,
          userModel.getAuthManipulation().getNewObjectIds()) {
        @Override
        public boolean isPermEmpty(Object o) {
          final ObjectPerm perm = (ObjectPerm)o;
          return !perm.userPerm && !perm.groupPerm;
        }

        @Override
        public void setPerm(TableModel tm, boolean perm, int row, int col) {
          ((ObjectPerm)tm.getValueAt(row, col)).userPerm = perm;
        }
      };
      final FilterableTable permTable = permPanel.getObjectPermTable();
      permTable.getJTable().setDefaultRenderer(ObjectPerm.class,
          new PermCellRenderer(permTable.getJTable()));
      permTable.getJTable().setDefaultEditor(ObjectPerm.class, new PermCellEditor());
      setNextEnabled(true);
    }

    @Override
    public Component getComponent() {
      return permPanel.getContent();
    }

    @Override
    public void startEditing() {
      // Group flags come from whatever groups the edit data's user has at this moment.
      updatePermTableModel(permTableModel, ((UserEditData)getObject()).getUser());
    }

    @Override
    public void stopEditing(boolean next) {
      ((UserEditData)getObject()).getUser().getObjectPerms().setPermissions(createObjectPerms(permTableModel));
    }
  }

  /**
   * Uses its own editor view over the new user's data, laid out with the column count of the
   * editor's component. startEditing reloads it, stopEditing commits it, and checkData lets
   * AuthManipulation validate the insert and shows any CheckException message.
   */
  protected class DataWizardPanel extends WizardPanel {
    private JPanel panel;
    private EditorView<CadenzaUserData> wizEditorView;

    @Override
    public void init() {
      final AuthManipulation authManip = getModel().getAdminModel().getAuthManipulation();
      wizEditorView = authManip.createUserEditorView(((UserEditData)getObject()).getUserData());
      final IDialogComponent component = wizEditorView.getComponent();
      int columnCount = component.getColumnCount();
      panel = new JPanel(new GridDialogLayout(columnCount, false));
      panel.setBorder(LayoutUtilities.getDefaultEmptyBorder());
      component.fillInto(panel, columnCount);
      setNextEnabled(true);
    }

    @Override
    public Component getComponent() {
      return panel;
    }

    @Override
    public void startEditing() {
      wizEditorView.setModel(((UserEditData)getObject()).getUserData());
      wizEditorView.requestFocus();
    }

    @Override
    public void stopEditing(boolean next) {
      wizEditorView.stopEditing();
    }

    @Override
    public boolean checkData() {
      try {
        final AuthManipulation authManip = getModel().getAdminModel().getAuthManipulation();
        final UserEditData data = (UserEditData)getObject();
        // Checks the user together with its user data; a CheckException keeps the wizard on this
        // step.
        authManip.checkInsertUser(data.getUser(), data.getUserData());
        return true;
      } catch (CheckException e) {
        JOptionPane.showMessageDialog(panel, e.getMessage(), "Fehler", JOptionPane.ERROR_MESSAGE);
        return false;
      }
    }
  }
}
