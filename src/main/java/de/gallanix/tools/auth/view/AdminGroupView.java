/*
 * Specialises the admin editor for groups. The form has two columns and no extra rows, the editor
 * view comes from AuthManipulation for the group's data, and a new group is created with a wizard
 * that has a name page and a permissions page. Permissions are edited in a table with one row per
 * object known to AuthManipulation: ID, name, type, data, then one Boolean column per permission.
 * For an existing group, every permission cell starts false and is set true where the group's
 * AdminObjectPerms grants it. The table is then shown in a dialog and read back into a map from
 * object ID to granted permissions, which replaces the group's permissions. The wizard does the
 * same, starting from a table in which every cell is false.
 */
package de.gallanix.tools.auth.view;

import de.gallanix.cadenza.core.usermanagement.authorization.AuthManipulation;
import de.gallanix.cadenza.core.usermanagement.authorization.EditorView;
import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;
import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminGroup;
import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminObjectPerms;
import de.gallanix.cadenza.core.usermanagement.groupdata.CadenzaGroupData;
import de.gallanix.lib.auth.security.IGroup;
import de.gallanix.lib.auth.security.IObject;
import de.gallanix.lib.auth.user.INameable;
import de.gallanix.lib.basics.IPublicCloneable;
import de.gallanix.tools.auth.data.GroupEditData;
import de.gallanix.tools.auth.model.AdminGroupModel;
import de.gallanix.tools.auth.model.IAccessManagerModel;
import de.gallanix.tools.auth.wizard.Wizard;
import de.gallanix.tools.auth.wizard.WizardPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.provider.IProvider;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class AdminGroupView extends AbstractAdminEditView<CadenzaGroupData, GroupEditData, AdminGroupModel> {

   /**
    * The same object as getModel(), used for the calls to getAuthManipulation.
    */
   private final AdminGroupModel groupModel;

   public AdminGroupView(AdminGroupModel model) {
      super(model);
      groupModel = model;
   }

   @Override
   protected String getTitle() {
      return "Gruppen";
   }

   @Override
   protected void addAdditionalBasics(JPanel panel) {
      // unused
   }

   @Override
   protected void decorateNameField(JPanel panel) {
        // unused
   }

   @Override
   protected int getColumnCount() {
      // One column for the label and one for the field, which matches the static addField.
      return 2;
   }

   @Override
   protected String getName() {
      // Read from the IGroup inside the current edit data's AdminGroup, so it follows whichever
      // entry the model is editing.
      return getGroup().getName();
   }

   @Override
   protected INameable getNameable() {
      return getGroup();
   }

   private IGroup getGroup() {
      return getAdminGroup().getGroup();
   }

   private AdminGroup getAdminGroup() {
      return groupModel.getEditData().getAdminGroup();
   }

   @Override
   protected EditorView<CadenzaGroupData> createEditorView(AuthManipulation authManipulation) {
      final CadenzaGroupData groupData = getModel().getEditData().getGroupData();
      return authManipulation.createGroupEditorView(groupData);
   }

   @Override
   protected Object getEditorViewModel() {
      return null;
   }

   /**
    * Unlike the inherited addField, this always puts c in a single column next to its label, which
    * fits the two-column grid.
    */
   public static void addField(JPanel panel, String label, Component c) {
      panel.add(new JLabel(label), -1);
      panel.add(c, GridDialogLayoutData.FILL_HORIZONTAL);
   }

   @Override
   protected void showPermDialog(Component parent) {
      final IAccessManagerModel adminModel = getModel().getAdminModel();
      final AdminGroup group = getAdminGroup();
      // Starts from rows with every permission cell false, then sets to true the cells that the
      // group holds.
      Map<Integer, List<Object>> objectPerms = createObjectPerms();
      fillObjectPerms(objectPerms, group);
      AbstractTableModel permTableModel = createPermTableModel(objectPerms);
      // Permission cells hold Boolean values: a cell counts as empty when it is false, and setPerm
      // writes TRUE or FALSE.
      final ObjectPermPanel permPanel = new ObjectPermPanel(adminModel, permTableModel, groupModel.getAuthManipulation()
            .getNewObjectIds()) {
         @Override
         public boolean isPermEmpty(Object o) {
            return !((Boolean) o).booleanValue();
         }

         @Override
         public void setPerm(TableModel tm, boolean perm, int row, int col) {
            tm.setValueAt(perm ? Boolean.TRUE : Boolean.FALSE, row, col);
         }
      };
      String groupName = group.getGroup().getName();
      JDialog dialog = new OkDialog(parent, "Rechte für Gruppe " + groupName, permPanel.getContent(), "Schließen");
      dialog.setVisible(true);
      dialog.dispose();
      // The group's permissions are replaced as a whole with what the table holds; objects whose
      // permission cells are all false drop out of the map.
      group.getObjectPerms().setPermissions(createObjectPerms(permTableModel));
   }

   /**
    * Builds one row per object ID from AuthManipulation, keyed by that ID: id, name, the type
    * looked up by type ID, data, then one FALSE for each permission. With 3 permissions each row
    * has 7 cells.
    */
   private Map<Integer, List<Object>> createObjectPerms() {
      final IAccessManagerModel adminModel = getModel().getAdminModel();
      UserManagementPermission[] perms = adminModel.getAuthManipulation().getPermissions();
      Map<Integer, List<Object>> objectPerms = new HashMap<Integer, List<Object>>();
      Integer[] ids = adminModel.getAuthManipulation().getObjectIDs();
      for (Integer element : ids) {
         IObject object = adminModel.getAuthManipulation().getObject(element);
         List<Object> row = new ArrayList<Object>();
         row.add(object.getId());
         row.add(object.getName());
         row.add(adminModel.getAuthManipulation().getObjectType(object.getTypeId()));
         row.add(object.getData());
         for (int j = 0; j < perms.length; j++) {
            row.add(Boolean.FALSE);
         }
         objectPerms.put(object.getId(), row);
      }
      return objectPerms;
   }

   /**
    * For each object the group has permissions on, permission k goes to cell k + 4, after the four
    * descriptive cells.
    */
   private void fillObjectPerms(Map<Integer, List<Object>> objectPerms, AdminGroup group) {
      final IAccessManagerModel adminModel = getModel().getAdminModel();
      UserManagementPermission[] perms = adminModel.getAuthManipulation().getPermissions();
      AdminObjectPerms objPerms = group.getObjectPerms();
      Integer[] objIDs = objPerms.getObjectIDs();
      for (int i = 0; i < objIDs.length; i++) {
         List<Object> row = objectPerms.get(objIDs[i]);
         for (int k = 0; k < perms.length; k++) {
            if (objPerms.hasPermission(objIDs[i], perms[k])) {
               row.set(k + 4, Boolean.TRUE);
            }
         }
      }
   }

   private AbstractTableModel createPermTableModel(Map<Integer, List<Object>> objectPerms) {
      final IAccessManagerModel adminModel = getModel().getAdminModel();
      UserManagementPermission[] perms = adminModel.getAuthManipulation().getPermissions();
      List<Object[]> data = new ArrayList<Object[]>();
      // Row order follows the HashMap's iteration order, not the order of getObjectIDs.
      for (List<Object> rowData : objectPerms.values()) {
         data.add(rowData.toArray(new Object[rowData.size()]));
      }
      List<String> columnNames = new ArrayList<String>();
      columnNames.add("ID");
      columnNames.add("Objekt");
      columnNames.add("Objekttyp");
      columnNames.add("Daten");
      for (UserManagementPermission perm : perms) {
         columnNames.add(perm.getName());
      }
      // Column names match the row layout: four descriptive columns, then one column per
      // permission named after it.
      return new DefaultTableModel(data.toArray(new Object[data.size()][]),
                                   columnNames.toArray(new String[columnNames.size()])) {
         // only the permission columns are editable
         @Override
         public boolean isCellEditable(int row, int col) {
            return col >= 4;
         }

         @Override
         public Class<?> getColumnClass(int col) {
            // Column 0 holds the Integer ID, and the permission columns are Boolean, so a JTable
            // shows them as check boxes.
            switch (col) {
               case 0:
                  return Integer.class;
               case 1:
               case 2:
               case 3:
                  return String.class;
               default:
                  return Boolean.class;
            }
         }
      };
   }

   /** Rows in the layout of {@link ObjectPermissionTableModel}, with no permission granted. */
   public Map<Integer, Vector<Object>> createObjectPermissionMap(IAccessManagerModel adminModel) {
      // The provider fills each permission cell of a new row, here with Boolean.FALSE.
      return new ObjectPermissionFactory<Boolean>(new IProvider<Boolean>() {
         @Override
         public Boolean getObject() {
            return Boolean.FALSE;
         }
      }).createObjectPermissions(adminModel);
   }

   /**
    * Built with the same Boolean handling as the panels in showPermDialog and in the wizard page.
    */
   public ObjectPermPanel createPermissionPanel(IAccessManagerModel adminModel, AbstractTableModel permTableModel) {
      return new ObjectPermPanel(adminModel, permTableModel, groupModel.getAuthManipulation().getNewObjectIds()) {
         @Override
         public boolean isPermEmpty(Object o) {
            return !((Boolean) o).booleanValue();
         }

         @Override
         public void setPerm(TableModel tm, boolean perm, int row, int col) {
            tm.setValueAt(perm ? Boolean.TRUE : Boolean.FALSE, row, col);
         }
      };
   }

   /**
    * Reads back a table of either layout. The object ID comes from column 0, and the permissions
    * come from the trailing columns.
    */
   public HashMap<Integer, Set<UserManagementPermission>> createObjectPerms(TableModel permTableModel) {
      final IAccessManagerModel adminModel = getModel().getAdminModel();
      UserManagementPermission[] perms = adminModel.getAuthManipulation().getPermissions();
      // the permission columns are the last ones, whichever table layout is given
      int firstPermColumn = permTableModel.getColumnCount() - perms.length;
      HashMap<Integer, Set<UserManagementPermission>> objectPerms = new HashMap<Integer, Set<UserManagementPermission>>();
      int rows = permTableModel.getRowCount();
      for (int i = 0; i < rows; i++) {
         Set<UserManagementPermission> hs = new HashSet<UserManagementPermission>();
         for (int j = 0; j < perms.length; j++) {
            // Permission j lives in column firstPermColumn + j, e.g. 4 to 6 for 3 permissions here.
            if (((Boolean) permTableModel.getValueAt(i, firstPermColumn + j))
                  .booleanValue()) {
               // Adds permission j when its cell is ticked, e.g. with 3 permissions, cells 4, 5
               // and 6 of this table map to perms[0], perms[1] and perms[2].
               hs.add(perms[j]);
            }
         }
         // Objects with no ticked permission are left out, so the map never holds an empty set.
         if (hs.size() > 0) {
            objectPerms.put((Integer) permTableModel.getValueAt(i, 0), hs);
         }
      }
      return objectPerms;
   }

   @Override
   protected boolean showWizard(IPublicCloneable editData) {
      // Pages run in order, name first and then permissions; both work on editData, which the
      // permission page fills when it is left forwards.
      return Wizard.showWizard(getComponent(), new WizardPanel[] { new NameWizardPanel(), new PermWizardPanel() },
                               "Neue Gruppe", new Dimension(640, 360), editData);
   }

   /**
    * Wizard page that builds a fresh table with every permission cell false in init, so a new
    * group starts with no permissions; init has to run before getComponent, which uses permPanel.
    */
   private class PermWizardPanel extends WizardPanel {

      private ObjectPermPanel permPanel;
      private AbstractTableModel permTableModel;

      @Override
      public void startEditing() {
         //do nothing
      }

      @Override
      public void init() {
         final IAccessManagerModel adminModel = getModel().getAdminModel();
         Map<Integer, List<Object>> objectPerms = createObjectPerms();
         permTableModel = createPermTableModel(objectPerms);
         permPanel = new ObjectPermPanel(adminModel, permTableModel, groupModel.getAuthManipulation().getNewObjectIds()) {
            @Override
            public boolean isPermEmpty(Object o) {
               return !((Boolean) o).booleanValue();
            }

            @Override
            public void setPerm(TableModel tm, boolean perm, int row, int col) {
               tm.setValueAt(perm ? Boolean.TRUE : Boolean.FALSE, row, col);
            }
         };
         // Next is enabled straight away, since no permission has to be ticked.
         setNextEnabled(true);
      }

      @Override
      public Component getComponent() {
         return permPanel.getContent();
      }

      @Override
      public void stopEditing(boolean next) {
         // When next is false, nothing is written to the edit data.
         if (next) {
            ((GroupEditData) getObject()).getAdminGroup().getObjectPerms()
                  .setPermissions(createObjectPerms(permTableModel));
         }

      }

   }

   @Override
   protected void updateView() {
      // The base class refreshes the name field; then the editor view, created once when the form
      // was built, is pointed at the group data of the entry now being edited.
      super.updateView();
      getEditorView().setModel(getModel().getEditData().getGroupData());
   }

}
