/*
 * Wraps a tree table model and shows each node's children in sorted order without changing the
 * wrapped model. For every node it keeps a list of the wrapped model's child indices; getChild
 * reads through that list, and sorting only permutes it. A listener on the wrapped model rebuilds
 * the lists for the changed subtree, resorts them if a sort is active, and refires the change.
 * setSortOptions picks a comparator from the column class, sorts every list from the root down,
 * and then notifies tree and sort listeners.
 */
package de.gallanix.lib.common.model.treetable;

import de.gallanix.lib.common.model.table.TableSortEvent;
import de.gallanix.lib.common.model.table.TableSortListener;
import de.gallanix.lib.common.model.table.TableSorter;
import de.gallanix.lib.common.model.table.sort.TableSortOptions;

import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

import net.gallanix.commons.core.util.ObjectUtilities;

public class SorterTreeTableModel extends AbstractTreeTableModel implements TableSorter {

  protected TreeTableModel model;
  private TableSortOptions sortOptions;
  /**
   * Maps each node to a Vector of Integer child indices into the wrapped model; position i holds
   * the model index shown as child i.
   */
  private final Hashtable childIndices;
  /**
   * Compares text forms without regard to case and places null text after any non-null text.
   */
  private final Comparator objectComp = new Comparator() {
    @Override
    public int compare(final Object o1, final Object o2) {
      final String value1 = ObjectUtilities.toString(o1);
      final String value2 = ObjectUtilities.toString(o2);
      if (value1 == null) {
        return value2 == null ? 0 : 1;
      }
      else if (value2 == null) {
        return -1;
      }
      return value1.compareToIgnoreCase(value2);
    }
  };
  /**
   * Values that are not Comparable sort before Comparable ones and tie with each other, while two
   * Comparables use their own compareTo.
   */
  private final Comparator comparableComp = new Comparator() {
    @Override
    public int compare(final Object o1, final Object o2) {
      if (!(o1 instanceof Comparable)) {
        return o2 instanceof Comparable ? -1 : 0;
      }
      else if (!(o2 instanceof Comparable)) {
        return 1;
      }
      else {
        return ((Comparable) o1).compareTo(o2);
      }
    }
  };
  /**
   * Set in setSortOptions before any sort runs, and read by ChildComparator.
   */
  private Comparator actComp;
  private final transient EventListenerList sortListenerList = new EventListenerList();
  private transient TableSortEvent tableSortEvent = null;

  public SorterTreeTableModel(final TreeTableModel model) {
    // The root is passed as null because getRoot is overridden to ask the wrapped model instead.
    super(null);

    this.model = model;
    childIndices = new Hashtable();
    // The index lists must exist before getChild is used, so they are built for the whole tree up
    // front.
    createChildren(model.getRoot());

    model.addTreeModelListener(new TreeModelListener() {
      @Override
      public void treeNodesChanged(final TreeModelEvent e) {
        updateChildren(e.getPath());
      }

      @Override
      public void treeNodesInserted(final TreeModelEvent e) {
        updateChildren(e.getPath());
      }

      @Override
      public void treeNodesRemoved(final TreeModelEvent e) {
        updateChildren(e.getPath());
      }

      @Override
      public void treeStructureChanged(final TreeModelEvent e) {
        updateChildren(e.getPath());
      }

      private void updateChildren(final Object[] path) {
        // Only the subtree under the last path element is rebuilt, which resets it to model order
        // before the optional resort.
        createChildren(path[path.length - 1]);
        if (SorterTreeTableModel.this.sortOptions != null) {
          sortChildren(path[path.length - 1]);
        }
        fireTreeStructureChanged(SorterTreeTableModel.this, path, null, null);
      }
    });
  }

  /**
   * Recursively records the identity order 0..n-1 for a node and all its descendants, replacing
   * any earlier list; a leaf gets an empty list.
   */
  private void createChildren(final Object node) {
    final Vector v = new Vector();
    final int childCount = model.getChildCount(node);
    for (int i = 0; i < childCount; i++) {
      v.add(new Integer(i));
      createChildren(model.getChild(node, i));
    }
    childIndices.put(node, v);
  }

  @Override
  public Object getRoot() {
    return model.getRoot();
  }

  @Override
  public Object getChild(final Object parent, final int index) {
    // Translates the displayed index to the model index; with the list [2, 0, 1], displayed child
    // 0 is model child 2.
    return model.getChild(parent, ((Integer) ((Vector) childIndices.get(parent)).elementAt(index))
        .intValue());
  }

  @Override
  public int getChildCount(final Object parent) {
    return model.getChildCount(parent);
  }

  @Override
  public int getColumnCount() {
    return model.getColumnCount();
  }

  @Override
  public String getColumnName(final int column) {
    return model.getColumnName(column);
  }

  @Override
  public Class getColumnClass(final int column) {
    return model.getColumnClass(column);
  }

  @Override
  public boolean isCellEditable(final Object node, final int column) {
    return model.isCellEditable(node, column);
  }

  @Override
  public Object getValueAt(final Object node, final int column) {
    return model.getValueAt(node, column);
  }

  @Override
  public void setValueAt(final Object value, final Object node, final int column) {
    model.setValueAt(value, node, column);
  }

  @Override
  public int getSortedColumn() {
    return sortOptions == null ? -1 : sortOptions.getSortedColumnIndex();
  }

  @Override
  public boolean isSortedAscending() {
    return sortOptions == null ? true : sortOptions.isSortedAscending();
  }

  public TableSortOptions getSortOptions() {
    return sortOptions;
  }

  @Override
  public void sortByColumn(final int column, final boolean ascending) {
    setSortOptions(new TableSortOptions(column, ascending));
  }

  /**
   * Sorts the descendants first and then this node's own index list in place; Collections.sort is
   * stable, so tied children keep their current order.
   */
  private void sortChildren(final Object node) {
    final int childCount = model.getChildCount(node);
    for (int i = 0; i < childCount; i++) {
      sortChildren(model.getChild(node, i));
    }
    Collections.sort((Vector) childIndices.get(node), new ChildComparator(node));
  }

  @Override
  public void addTableSortListener(final TableSortListener l) {
    sortListenerList.add(TableSortListener.class, l);
  }

  @Override
  public void removeTableSortListener(final TableSortListener l) {
    sortListenerList.remove(TableSortListener.class, l);
  }

  protected void fireTableSorted() {
    final Object[] listeners = sortListenerList.getListenerList();
    // The listener array stores class and listener in pairs, so the loop steps by two, starting
    // from the last pair.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == TableSortListener.class) {
        if (tableSortEvent == null) {
          tableSortEvent = new TableSortEvent(this);
        }
        ((TableSortListener) listeners[i + 1]).tableSorted(tableSortEvent);
      }
    }
  }

  private class ChildComparator implements Comparator {

    private final Object parent;

    public ChildComparator(final Object parent) {
      this.parent = parent;
    }

    public int compare(final Object o1, final Object o2) {
      final Object node1 = model.getChild(parent, ((Integer) o1).intValue());
      final Object node2 = model.getChild(parent, ((Integer) o2).intValue());
      // The sorted column is read on every comparison, so it must already be set; descending order
      // negates the result, turning 1 into -1.
      int diff =
          actComp.compare(
              model.getValueAt(node1, SorterTreeTableModel.this.getSortedColumn()),
              model.getValueAt(node2, SorterTreeTableModel.this.getSortedColumn()));
      if (!SorterTreeTableModel.this.isSortedAscending()) {
        diff = -diff;
      }
      return diff;
    }
  }

  public void setSortOptions(final TableSortOptions sortOptions) {
    // A null value or options equal to the current ones change nothing, so repeating the same
    // request neither resorts nor notifies.
    if (sortOptions == null || sortOptions.equals(this.sortOptions)) {
      return;
    }

    this.sortOptions = sortOptions;
    // A column of -1, or one past the last column, clears the sort and returns without resorting
    // or notifying anyone.
    if (sortOptions.getSortedColumnIndex() >= getColumnCount()
        || sortOptions.getSortedColumnIndex() == -1) {
      this.sortOptions = null;
      return;
    }

    final Class colClass = getColumnClass(getSortedColumn());
    // String columns use the case-insensitive text comparator even though String is Comparable;
    // other Comparable classes use compareTo.
    if (!colClass.equals(String.class)
        && Comparable.class.isAssignableFrom(colClass)) {
      actComp = comparableComp;
    }
    else {
      actComp = objectComp;
    }

    // The index lists are sorted before tree listeners learn of the new structure, and sort
    // listeners are told last.
    sortChildren(model.getRoot());
    fireTreeStructureChanged(this, new Object[] { getRoot() }, null, null);
    fireTableSorted();
  }
}
