/*
 * Turns the flat value table into a tree. buildTree indexes each row by its node key and groups
 * rows under the row of their parent key, and getIndexForKey, getChildIndices and the model from
 * getTreeTableModel all read that index. The index is built on first use from the value table as
 * it is then, and kept afterwards. Rows whose parent key matches no row, or matches their own row,
 * become roots under the pseudo row -1.
 */
package de.gallanix.lfu.sds.client.model.condition;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.lfu.sds.client.model.selector.IConditionContainerModel;
import de.gallanix.lfu.sds.factory.ConditionSpecification;
import de.gallanix.lfu.sds.factory.conditionspecification.TreeConditionSpecification;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.common.model.treetable.AbstractTreeTableModel;
import de.gallanix.lib.common.model.treetable.TreeTableModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableModel;

/**
 * Table condition whose rows form a tree: the first key attribute is the node key, the second the
 * key of the parent node.
 */
public class TreeConditionModel extends TableConditionModel {

  /** Tree node standing for one row of the value table, shown by the row's first value. */
  public static class RowHolder {
    /**
     * The row index in the value table, or -1 for the invisible root. It alone decides equality
     * and hash code.
     */
    private final int row;
    /**
     * Display text only: the row's first column value. The public constructor leaves it null, so
     * such holders print as empty text.
     */
    private final Object value;

    public RowHolder(int row) {
      this(row, null);
    }

    RowHolder(int row, Object value) {
      this.row = row;
      this.value = value;
    }

    public int getRow() {
      return row;
    }

    /**
     * getChild creates a new holder on each call, so equality by row lets the tree treat two
     * holders of the same row as the same node.
     */
    @Override
    public boolean equals(Object object) {
      return object instanceof RowHolder && ((RowHolder) object).row == row;
    }

    @Override
    public int hashCode() {
      return row;
    }

    @Override
    public String toString() {
      return value == null ? "" : String.valueOf(value);
    }
  }

  private Map<Object, Integer> indexByKey;
  private Map<Integer, List<Integer>> children;

  public TreeConditionModel(IConditionDescription conDesc, IConditionContainerModel conditionContainerModel) {
    super(conDesc, conditionContainerModel);
  }

  protected Object getKey(TableModel table, int rowIndex) {
    return getKeyValue(table, rowIndex, 0);
  }

  protected Object getParentKey(TableModel table, int rowIndex) {
    return getKeyValue(table, rowIndex, 1);
  }

  private Object getKeyValue(TableModel table, int rowIndex, int keyIndex) {
    // The first key attribute is the node key and the second the parent key. If the second is
    // missing, the parent key is null; with one key attribute, every row's parent key is null.
    IAttributeWithMapping[] keys = RepositoryUtilities.getKeyAttributeColumns(conDesc);
    return keyIndex < keys.length
        ? table.getValueAt(rowIndex, TableUtilities.getColumnIndex(table, keys[keyIndex].getAttribute().getLogicalName()))
        : null;
  }

  private void buildTree() {
    // Built once; later calls reuse the maps.
    if (indexByKey != null) {
      return;
    }
    TableModel table = getTableModel();
    indexByKey = new HashMap<Object, Integer>();
    children = new HashMap<Integer, List<Integer>>();
    for (int row = 0; row < table.getRowCount(); row++) {
      // With duplicate keys the later row wins, so all children that point at that key hang under
      // the last such row.
      indexByKey.put(getKey(table, row), Integer.valueOf(row));
    }
    for (int row = 0; row < table.getRowCount(); row++) {
      Integer parent = indexByKey.get(getParentKey(table, row));
      // Example: rows 0 (key A, no parent) and 1 (key B, parent A) give children {-1: [0], 0:
      // [1]}. A row that names itself as parent becomes a root, so the tree has no self loop.
      Integer parentIndex = parent == null || parent.intValue() == row ? Integer.valueOf(-1) : parent;
      children.computeIfAbsent(parentIndex, k -> new ArrayList<Integer>()).add(Integer.valueOf(row));
    }
  }

  /** Row of the node with the given key, -1 if there is none. */
  public int getIndexForKey(Object key) {
    buildTree();
    Integer index = indexByKey.get(key);
    return index == null ? -1 : index.intValue();
  }

  /** Rows of the direct children of the given row (-1: the roots). */
  public int[] getChildIndices(int row) {
    buildTree();
    // A row without children, or an unknown row, gives an empty array.
    List<Integer> list = children.getOrDefault(Integer.valueOf(row), new ArrayList<Integer>());
    return list.stream().mapToInt(Integer::intValue).toArray();
  }

  /** The value table as a tree of {@link RowHolder}s. */
  public TreeTableModel getTreeTableModel() {
    final TableModel table = getTableModel();
    return new AbstractTreeTableModel(new RowHolder(-1)) {
      public int getChildCount(Object parent) {
        return getChildIndices(((RowHolder) parent).getRow()).length;
      }

      public Object getChild(Object parent, int index) {
        int row = getChildIndices(((RowHolder) parent).getRow())[index];
        return new RowHolder(row, table.getValueAt(row, 0));
      }

      /** The first column shows the tree. */
      public Class getColumnClass(int column) {
        // Marks the first column as the tree column for tree table views.
        return column == 0 ? TreeTableModel.class : Object.class;
      }

      public int getColumnCount() {
        return table.getColumnCount();
      }

      public String getColumnName(int column) {
        return table.getColumnName(column);
      }

      public Object getValueAt(Object node, int column) {
        int row = ((RowHolder) node).getRow();
        // The root holder has row -1 and no values of its own.
        return row < 0 ? null : table.getValueAt(row, column);
      }
    };
  }

  @Override
  public ConditionSpecification createConditionSpecification() {
    return new TreeConditionSpecification(this) {
    };
  }

  @Override
  public void accept(IConditionModelVisitor visitor) {
    visitor.visitTreeConditionModel(this);
  }
}
