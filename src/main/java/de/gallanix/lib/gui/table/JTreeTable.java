/*
 * Shows a TreeTableModel as a table whose rows are the tree's currently visible rows. A single
 * JTree paints the tree column, shifted for each row, and also takes the mouse events forwarded by
 * the editor. The tree's selection model also serves as the table's selection model, and a
 * listener turns selected rows into tree paths. The adapter fires a full table change on every
 * expansion or model event, so the row count follows the tree. The tree's row height is kept equal
 * to the table's.
 */
package de.gallanix.lib.gui.table;

import de.gallanix.lib.common.model.treetable.TreeTableModel;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

/**
 * A table whose column of class TreeTableModel shows the tree of a TreeTableModel; the rows are the
 * visible tree rows, and selecting rows selects the tree paths.
 */
public class JTreeTable extends JTable {

  /**
   * JTable's constructor can call the overridden setRowHeight and updateUI before this field is
   * set, which is why those overrides check it for null.
   */
  private final TreeTableCellRenderer tree = new TreeTableCellRenderer();
  private TreeTableModel treeTableModel;

  public JTreeTable() {
    this(null);
  }

  public JTreeTable(TreeTableModel treeTableModel) {
    super();
    final ListSelectionModelSynchronizer selectionSynchronizer = new ListSelectionModelSynchronizer();
    // One object serves both widgets: the tree's selection model and, through its inner list
    // selection model, the table's row selection.
    tree.setSelectionModel(selectionSynchronizer);
    setSelectionModel(selectionSynchronizer.getListSelectionModel());
    tree.setRootVisible(true);
    tree.setShowsRootHandles(true);
    setShowGrid(false);
    // The renderer and the editor are registered by column class, so only a column reporting
    // TreeTableModel.class shows the tree.
    setDefaultRenderer(TreeTableModel.class, tree);
    setDefaultEditor(TreeTableModel.class, new TreeTableCellEditor());
    if (treeTableModel != null) {
      setTreeTableModel(treeTableModel);
    }
  }

  public void setTreeTableModel(TreeTableModel treeTableModel) {
    this.treeTableModel = treeTableModel;
    tree.setModel(treeTableModel);
    super.setModel(new TreeTableModelAdapter(treeTableModel));
    // When the tree has no fixed row height, the table uses 18, and the setRowHeight override
    // passes that height on to the tree.
    if (tree.getRowHeight() < 1) {
      setRowHeight(18);
    }
  }

  public TreeTableModel getTreeTableModel() {
    return treeTableModel;
  }

  public JTree getTree() {
    return tree;
  }

  @Override
  public void setRowHeight(int rowHeight) {
    super.setRowHeight(rowHeight);
    // Pushes the table's row height to the tree so each tree row lines up with a table row; the
    // check skips the call when the heights already match.
    if (tree != null && tree.getRowHeight() != rowHeight) {
      tree.setRowHeight(getRowHeight());
    }
  }

  @Override
  public void updateUI() {
    super.updateUI();
    if (tree != null) {
      tree.updateUI();
    }
  }

  /** Table rows as the visible rows of the tree. */
  private final class TreeTableModelAdapter extends AbstractTableModel {

    private final TreeTableModel model;

    TreeTableModelAdapter(TreeTableModel model) {
      this.model = model;
      tree.addTreeExpansionListener(new TreeExpansionListener() {
        @Override
        public void treeExpanded(TreeExpansionEvent event) {
          // Expanding or collapsing changes which rows are visible, so the whole table is
          // refreshed.
          fireTableDataChanged();
        }

        @Override
        public void treeCollapsed(TreeExpansionEvent event) {
          fireTableDataChanged();
        }
      });
      model.addTreeModelListener(new TreeModelListener() {
        @Override
        public void treeNodesChanged(TreeModelEvent e) {
          fireTableDataChanged();
        }

        @Override
        public void treeNodesInserted(TreeModelEvent e) {
          fireTableDataChanged();
        }

        @Override
        public void treeNodesRemoved(TreeModelEvent e) {
          fireTableDataChanged();
        }

        @Override
        public void treeStructureChanged(TreeModelEvent e) {
          fireTableDataChanged();
        }
      });
    }

    /**
     * Returns null for a row beyond the tree's visible rows; the methods below then show nothing,
     * refuse editing or ignore the value.
     */
    private Object nodeForRow(int row) {
      final TreePath path = tree.getPathForRow(row);
      return path == null ? null : path.getLastPathComponent();
    }

    @Override
    public int getColumnCount() {
      return model.getColumnCount();
    }

    @Override
    public String getColumnName(int column) {
      return model.getColumnName(column);
    }

    @Override
    public Class<?> getColumnClass(int column) {
      return model.getColumnClass(column);
    }

    @Override
    public int getRowCount() {
      return tree.getRowCount();
    }

    @Override
    public Object getValueAt(int row, int column) {
      final Object node = nodeForRow(row);
      return node == null ? null : model.getValueAt(node, column);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
      final Object node = nodeForRow(row);
      return node != null && model.isCellEditable(node, column);
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
      final Object node = nodeForRow(row);
      if (node != null) {
        model.setValueAt(value, node, column);
      }
    }
  }

  /** The tree, painted row by row as the renderer of the tree column. */
  private final class TreeTableCellRenderer extends JTree implements TableCellRenderer {

    private int visibleRow;

    @Override
    public void setBounds(int x, int y, int w, int h) {
      // The tree always spans the whole table height from y 0, whatever cell bounds it is given,
      // so all rows are laid out at their table positions.
      super.setBounds(x, 0, w, JTreeTable.this.getHeight());
    }

    @Override
    public void paint(Graphics g) {
      // Shifts the tree up so the current row lands in the cell; for example, row 3 at a row
      // height of 18 shifts by -54.
      g.translate(0, -visibleRow * getRowHeight());
      super.paint(g);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
        int row, int column) {
      setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
      // Records the row for the paint that follows this call.
      visibleRow = row;
      return this;
    }
  }

  /** Passes mouse clicks on the tree column on to the tree (expanding and collapsing). */
  private final class TreeTableCellEditor extends AbstractCellEditor implements TableCellEditor {

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
      return tree;
    }

    @Override
    public Object getCellEditorValue() {
      return null;
    }

    @Override
    public boolean isCellEditable(EventObject event) {
      if (event instanceof MouseEvent) {
        final MouseEvent mouseEvent = (MouseEvent) event;
        // Searches the columns from the right and forwards the event to the first tree column
        // found.
        for (int column = getColumnCount() - 1; column >= 0; column--) {
          if (getColumnClass(column) == TreeTableModel.class) {
            // The event is rebuilt with the tree as its source. X is made relative to the left
            // edge of the tree column; Y is kept because the tree spans the table from y 0. The
            // button-1-down flag is removed from the modifiers.
            final MouseEvent treeEvent = new MouseEvent(tree, mouseEvent.getID(), mouseEvent.getWhen(),
                mouseEvent.getModifiersEx() & ~InputEvent.BUTTON1_DOWN_MASK, mouseEvent.getX() - getCellRect(0, column, true).x,
                mouseEvent.getY(), mouseEvent.getClickCount(), mouseEvent.isPopupTrigger(), mouseEvent.getButton());
            tree.dispatchEvent(treeEvent);
            break;
          }
        }
      }
      // Always false, so the table never enters editing; the click serves only the tree.
      return false;
    }
  }

  /** Keeps the tree selection in step with the row selection of the table. */
  private final class ListSelectionModelSynchronizer extends DefaultTreeSelectionModel {

    /**
     * Breaks the loop between the two models: resetting rows rewrites the list selection, which
     * fires the list listener, which would otherwise set the paths again.
     */
    private boolean updating;

    ListSelectionModelSynchronizer() {
      getListSelectionModel().addListSelectionListener(new ListSelectionListener() {
        @Override
        public void valueChanged(ListSelectionEvent e) {
          updateSelectedPathsFromSelectedRows();
        }
      });
    }

    ListSelectionModel getListSelectionModel() {
      return listSelectionModel;
    }

    @Override
    public void resetRowSelection() {
      // The inherited reset rebuilds the list selection from the current paths.
      if (!updating) {
        updating = true;
        try {
          super.resetRowSelection();
        }
        finally {
          updating = false;
        }
      }
    }

    private void updateSelectedPathsFromSelectedRows() {
      if (updating) {
        return;
      }
      updating = true;
      try {
        // Both bounds are -1 when nothing is selected, so the loop does not run and the tree
        // selection ends up empty.
        final int min = listSelectionModel.getMinSelectionIndex();
        final int max = listSelectionModel.getMaxSelectionIndex();
        // Clears the tree selection first, then adds the path of each selected row that maps to a
        // tree path.
        clearSelection();
        for (int row = min; row >= 0 && row <= max; row++) {
          if (listSelectionModel.isSelectedIndex(row)) {
            final TreePath path = tree.getPathForRow(row);
            if (path != null) {
              addSelectionPath(path);
            }
          }
        }
      }
      finally {
        updating = false;
      }
    }
  }
}
