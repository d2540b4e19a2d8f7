/*
 * Builds a Swing panel that shows object permissions in a filterable table and lets the user set
 * or clear one permission for every visible row at once. Rows flow from the supplied permission
 * model through a filter model driven by three radio buttons, then through a second filter model
 * limited to the object type chosen in a tree, then through a projection by column name into the
 * table. Subclasses decide when a permission cell counts as empty and how a cell is written. The
 * constructor wires everything together; getContent returns the assembled panel and
 * getObjectPermTable the table.
 */
package de.gallanix.tools.auth.view;

import de.gallanix.cadenza.core.usermanagement.IUserManagementData;
import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;
import de.gallanix.lib.collection.DelegatingComparator;
import de.gallanix.lib.common.model.table.FilterTableModel;
import de.gallanix.lib.common.model.table.ProjectionTableModel;
import de.gallanix.lib.common.model.table.filter.ExactStringTableFilter;
import de.gallanix.lib.common.model.table.filter.TableFilterSetup;
import de.gallanix.lib.common.model.tree.SortedTreeModel;
import de.gallanix.lib.gui.table.FilterableTable;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.util.ButtonPanelBuilder;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public abstract class ObjectPermPanel {

  /**
   * Assigned in createPermissionPanel during construction, hence not final; the tree listener and
   * setPermissionEnabled read it later.
   */
  private FilterableTable permTable;
  private final JPanel content;
  private final AbstractTableModel permissionTableModel;
  private final FilterTableModel filterModel;
  private final FilterTableModel typeFilterModel;
  private final IUserManagementData userManagementData;
  private final List<AbstractTableModelFilter> filters = new ArrayList<AbstractTableModelFilter>();
  /**
   * Holds the filter of the currently selected radio button, or null once that button is
   * deselected and no other has taken over.
   */
  private AbstractTableModelFilter activeFilter;
  /**
   * Ids matched against column 0 of the base model by the "Nur neue Objekte" filter; may be null,
   * in which case that filter's button is disabled.
   */
  private final Set<Integer> newObjectIds;

  public ObjectPermPanel(
      IUserManagementData userManagementData,
      AbstractTableModel permissionTableModel,
      Set<Integer> newObjectIds) {
    this.userManagementData = userManagementData;
    this.permissionTableModel = permissionTableModel;
    this.newObjectIds = newObjectIds;
    content = new JPanel(LayoutUtilities.createDefaultBorderLayout());
    content.setBorder(BorderFactory.createEmptyBorder(LayoutUtilities.getComponentGroupsSpacing(), LayoutUtilities
        .getComponentGroupsSpacing(), LayoutUtilities.getComponentGroupsSpacing(), LayoutUtilities
            .getComponentGroupsSpacing()));
    // Both filter models must exist before the two panel builders run, because
    // createPermissionPanel projects typeFilterModel and createFilterPanel registers filters on
    // both.
    filterModel = new FilterTableModel(permissionTableModel);
    typeFilterModel = new FilterTableModel(filterModel);
    content.add(createPermissionPanel(), BorderLayout.CENTER);
    content.add(createFilterPanel(), BorderLayout.WEST);
  }

  /**
   * Returns true when a base-model cell value means no permission; the "Nur mit Rechten" filter
   * keeps a row if any column from index 4 on is not empty.
   */
  protected abstract boolean isPermEmpty(Object value);

  /**
   * Sets (on true) or clears the permission at row and column index of tableModel; it is called
   * with the JTable's model and projected column indexes, so index 3 is the first permission
   * column.
   */
  protected abstract void setPerm(TableModel tableModel, boolean on, int row, int index);

  public JPanel getContent() {
    return content;
  }

  private JPanel createPermissionPanel() {
    JPanel permPanel = new JPanel(new BorderLayout());
    List<String> cols = new ArrayList<String>();
    cols.add("Objekt");
    cols.add("Objekttyp");
    cols.add("Daten");
    UserManagementPermission[] permissions = userManagementData.getPermissions();
    // Sorting by lowercased name fixes the order of the permission columns and of both popup
    // menus, which must agree so that menu item i maps to column i + 3.
    Arrays.sort(permissions, new DelegatingComparator<String, UserManagementPermission>() {
      @Override
      protected String getComparable(UserManagementPermission o) {
        return o.getName().toLowerCase();
      }
    });
    for (int i = 0; i < permissions.length; i++) {
      cols.add(permissions[i].getName());
    }
    // The projection picks columns of typeFilterModel by these names, giving three fixed columns
    // followed by one column per permission.
    ProjectionTableModel proModel = new ProjectionTableModel(typeFilterModel, cols);
    // Only the three fixed columns are flagged; with five permissions the array has eight entries
    // and indexes 3 to 7 stay false.
    boolean[] filterCols = new boolean[permissions.length + 3];
    filterCols[2] = true;
    filterCols[1] = true;
    filterCols[0] = true;
    permTable = new FilterableTable("Rechte", proModel, filterCols);
    permTable.setTableModel(proModel);
    permTable.sortByColumn(0, true);
    permPanel.add(permTable, BorderLayout.CENTER);
    permPanel.add(createButtonPanel(permissions), BorderLayout.SOUTH);
    return permPanel;
  }

  private JPanel createButtonPanel(UserManagementPermission[] permissions) {
    ButtonPanelBuilder buttonPanelBuilder = new ButtonPanelBuilder();
    final JPopupMenu setPopup = new JPopupMenu();
    for (int i = 0; i < permissions.length; i++) {
      JMenuItem mi = new JMenuItem(permissions[i].getName());
      setPopup.add(mi);
      // The three fixed columns come first, so the first permission in sorted order is column 3.
      final int index = i + 3;
      mi.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          setPermissionEnabled(permissionTableModel, index, true);
        }
      });
    }
    final JButton setButton = new JButton("Alle setzen");
    // The popup opens on a left-button press, not through an action listener, and is placed 10
    // pixels in from the left, just below the button's lower edge.
    setButton.addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        if ((e.getModifiers() & MouseEvent.BUTTON1_MASK) != 0) {
          setPopup.show(setButton, 10, setButton.getHeight());
        }
      }
    });
    buttonPanelBuilder.add(setButton);
    final JPopupMenu clearPopup = new JPopupMenu();
    for (int i = 0; i < permissions.length; i++) {
      JMenuItem mi = new JMenuItem(permissions[i].getName());
      clearPopup.add(mi);
      // Same column mapping as the set menu; only the on flag passed to setPermissionEnabled
      // differs.
      final int index = i + 3;
      mi.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          setPermissionEnabled(permissionTableModel, index, false);
        }
      });
    }
    final JButton clearButton = new JButton("Alle löschen");
    clearButton.addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        if ((e.getModifiers() & MouseEvent.BUTTON1_MASK) != 0) {
          clearPopup.show(clearButton, 10, clearButton.getHeight());
        }
      }
    });
    buttonPanelBuilder.add(clearButton);
    return buttonPanelBuilder.createPanel();
  }

  private JPanel createFilterPanel() {
    JPanel filterPanel = new JPanel(new GridDialogLayout(1, false));
    ButtonGroup bg = new ButtonGroup();
    GridDialogLayoutData layoutData = new GridDialogLayoutData();
    // Each filter is registered on filterModel and its radio button joins one group, so at most
    // one button is selected and only that button's filter is active.
    addFilter(filterPanel, bg, layoutData, "Alle Objekte", new AbstractTableModelFilter() {
      @Override
      protected boolean isAccepted(TableModel tm, int row) {
        return true;
      }
    });
    final JRadioButton permButton = addFilter(filterPanel, bg, layoutData, "Nur mit Rechten", new AbstractTableModelFilter() {
      @Override
      protected boolean isAccepted(TableModel tm, int row) {
        int colCount = tm.getColumnCount();
        // Columns 0 to 3 of the base model are skipped; any non-empty value from index 4 on keeps
        // the row.
        for (int k = 4; k < colCount; k++) {
          if (!isPermEmpty(tm.getValueAt(row, k))) {
            return true;
          }
        }
        return false;
      }
    });
    // Selecting the button fires the change listener set up in addFilter, so this filter is active
    // from the start.
    permButton.setSelected(true);
    final JRadioButton newObjectButton = addFilter(filterPanel, bg, layoutData, "Nur neue Objekte", new AbstractTableModelFilter() {
      @Override
      protected boolean isAccepted(TableModel tm, int row) {
        return newObjectIds.contains(tm.getValueAt(row, 0));
      }
    });
    // Enabled only when newObjectIds is non-null and holds at least one id.
    newObjectButton.setEnabled(newObjectIds != null && !newObjectIds.isEmpty());
    // Exact string filter on column 2 of filterModel's rows; its row setup holds the selected type
    // name, or null when the root "Alle" is selected.
    final ExactStringTableFilter typeFilter = new ExactStringTableFilter();
    ((TableFilterSetup) typeFilter.getFilterSetup()).setColumnToFilter(2);
    typeFilterModel.addFilter(typeFilter);
    final DefaultMutableTreeNode root = new DefaultMutableTreeNode("Alle");
    final SortedTreeModel treeModel = new SortedTreeModel(root);
    String[] types = userManagementData.getObjectTypes();
    for (int i = 0; i < types.length; i++) {
      // Each object type becomes a direct child of the root, so the tree is one level deep.
      treeModel.addNodeTo(new DefaultMutableTreeNode(types[i]), root);
    }
    final JTree tree = new JTree(treeModel);
    tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    JScrollPane scroll = new JScrollPane(tree);
    scroll.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Objekttypen"));
    filterPanel.add(scroll, GridDialogLayoutData.FILL_VERTICAL);
    tree.addTreeSelectionListener(new TreeSelectionListener() {
      @Override
      public void valueChanged(TreeSelectionEvent e) {
        // Acts only when exactly one node is selected; a cleared selection leaves the current type
        // restriction in place.
        if (tree.getSelectionCount() == 1) {
          permTable.reset();
          DefaultMutableTreeNode selNode = (DefaultMutableTreeNode) tree.getSelectionPath().getLastPathComponent();
          if (selNode == root) {
            ((TableFilterSetup) typeFilter.getFilterSetup()).setRowSetup(null);
          }
          else {
            ((TableFilterSetup) typeFilter.getFilterSetup()).setRowSetup(selNode.getUserObject());
          }
        }
      }
    });
    return filterPanel;
  }

  private JRadioButton addFilter(
      JPanel filterPanel,
      ButtonGroup bg,
      GridDialogLayoutData layoutData,
      String printName,
      final AbstractTableModelFilter filter) {
    filterModel.addFilter(filter);
    filters.add(filter);
    final JRadioButton permButton = new JRadioButton(printName);
    filterPanel.add(permButton, layoutData);
    bg.add(permButton);
    permButton.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        // A selection change in the group fires on both the old and the new button, switching the
        // old filter off and the new one on.
        filter.setActive(permButton.isSelected());
        if (permButton.isSelected()) {
          activeFilter = filter;
        }
        else if (activeFilter == filter) {
          activeFilter = null;
        }
      }
    });
    return permButton;
  }

  /**
   * Works on the rows currently shown in the table, then fires a full data change on the base
   * model so the wrapping models and the table refresh.
   */
  private void setPermissionEnabled(AbstractTableModel permTableModel, int index, boolean on) {
    // Rows are changed from the last to the first, so a row losing its last permission and
    // dropping from the filtered view mid-loop does not shift the indexes of rows still to come.
    // Taken from the JTable, so only rows that pass all filters are changed.
    TableModel tm = permTable.getJTable().getModel();
    int rowCount = tm.getRowCount();
    for (int i = rowCount - 1; i >= 0; i--) {
      setPerm(tm, on, i, index);
    }
    // One full refresh after all rows are written, rather than one event per row.
    permTableModel.fireTableDataChanged();
  }

  public FilterableTable getObjectPermTable() {
    return permTable;
  }

}
