/*
 * Presents a grouped table as a tree table: the root holds one node per group row, and each group
 * node holds one node per row of that group's detail table. The node structure is built once in
 * the constructor, so rows added to the grouped model afterwards get no node. Column 0 carries the
 * tree, and the remaining columns map to detail columns shifted by one.
 */
package de.gallanix.lib.common.model.treetable;

import de.gallanix.lib.common.model.table.group.GroupedTableModel;
import de.gallanix.lib.common.model.table.group.IGroupingTableModel;

import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class GroupTreeTableModel extends AbstractTreeTableModel {
  /**
   * Common view of every node, so the model can read a cell by column without knowing what kind of
   * node it holds.
   */
  public static interface TableNode extends TreeNode {
    Object getValue(int column);
  }

  private static class GroupedTableRootNode extends DefaultMutableTreeNode implements TableNode {

    public GroupedTableRootNode(GroupedTableModel groupedTableModel) {
      super();
      for (int i = 0; i < groupedTableModel.getRowCount(); i++) {
        add(new GroupedTableNode(groupedTableModel, i));
      }
    }

    public Object getValue(int index) {
      // The root shows a fixed label in the tree column and nothing in the other columns.
      return index == 0 ? "Root" : null;
    }
  }

  private static class GroupedTableNode extends DefaultMutableTreeNode implements TableNode {

    private final int groupIndex;
    private final GroupedTableModel groupedTableModel;

    public GroupedTableNode(GroupedTableModel groupedTableModel, int groupIndex) {
      super();
      this.groupedTableModel = groupedTableModel;
      this.groupIndex = groupIndex;
      TableModel groupTM = groupedTableModel.getDetailTableModel(groupIndex);
      for (int i = 0; i < groupTM.getRowCount(); i++) {
        add(new GroupedTableDetailNode(groupTM, i));
      }
    }

    public Object getValue(int index) {
      // Group rows fill only the tree column; their detail columns stay empty.
      return index == 0 ? getGroupDescription() : null;
    }

    /**
     * Joins every grouped column value with commas and writes nulls as empty text, so the values
     * A, null and 3 give "A, , 3".
     */
    public String getGroupDescription() {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < groupedTableModel.getColumnCount(); i++) {
        if (i > 0) {
          sb.append(", ");
        }
        Object value = groupedTableModel.getValueAt(groupIndex, i);
        if (value == null) {
          value = "";
        }
        sb.append(value);
      }
      return sb.toString();
    }

    public String toString() {
      return getGroupDescription();
    }
  }

  private static class GroupedTableDetailNode extends DefaultMutableTreeNode implements TableNode {

    private final TableModel groupTableModel;
    private final int rowIndex;

    public GroupedTableDetailNode(TableModel groupTableModel, int rowIndex) {
      super();
      this.groupTableModel = groupTableModel;
      this.rowIndex = rowIndex;
    }

    public Object getValue(int index) {
      // Column 0 shows the detail row number, and every other column reads the detail column one
      // to its left; column 3, for instance, reads detail column 2.
      return index == 0 ? getDetailDescription() : groupTableModel.getValueAt(rowIndex, index - 1);
    }

    private String getDetailDescription() {
      return String.valueOf(rowIndex);
    }

    public String toString() {
      return getDetailDescription();
    }
  }

  private final GroupedTableModel groupedTableModel;
  private final IGroupingTableModel groupingTableModel;

  public GroupTreeTableModel(GroupedTableModel groupedTableModel) {
    // The root tree is built from the model before the fields below are set, because the super
    // call must come first.
    super(new GroupedTableRootNode(groupedTableModel));
    this.groupedTableModel = groupedTableModel;
    this.groupingTableModel = groupedTableModel.getGroupingTableModel();
  }

  public int getColumnCount() {
    // One extra column is added to hold the tree.
    return groupedTableModel.getDetailColumnCount() + 1;
  }

  public String getColumnName(int column) {
    return column == 0 ? "Gruppe" : groupingTableModel.getDetailColumnName(column - 1);
  }

  public Class getColumnClass(int columnIndex) {
    // bei Spalte 0 befindet sich die "Tree"-Struktur
    if (columnIndex == 0) {
      return TreeTableModel.class;
    }
    return groupingTableModel.getDetailColumnClass(columnIndex - 1);
  }

  public Object getValueAt(Object node, int column) {
    // Every node in this tree implements TableNode, so the casts here hold for any node the model
    // hands out.
    return ((TableNode) node).getValue(column);
  }

  public Object getChild(Object parent, int index) {
    return ((TableNode) parent).getChildAt(index);
  }

  public int getChildCount(Object parent) {
    return ((TableNode) parent).getChildCount();
  }
}
