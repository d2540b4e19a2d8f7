/*
 * Gives tree table models their shared tree plumbing: a fixed root, child lookup built on the
 * subclass's getChild and getChildCount, and a listener list. Subclasses report changes through
 * the protected fire methods. Each fire method wraps its arguments in one TreeModelEvent and
 * passes it to the private fire, which calls the matching listener method on every registered
 * listener. Edits arrive through setValueAt, which here discards the value, so a subclass must
 * override it to keep edits.
 */
package de.gallanix.lib.common.model.treetable;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * Base of tree table models: root, listeners and events; only the tree column is editable (so the
 * tree gets the mouse events).
 */
public abstract class AbstractTreeTableModel implements TreeTableModel {

  protected Object root;
  /**
   * Holds listeners keyed by their class, so getListeners in fire returns only the
   * TreeModelListeners.
   */
  protected EventListenerList listenerList = new EventListenerList();

  protected AbstractTreeTableModel(Object root) {
    this.root = root;
  }

  @Override
  public Object getRoot() {
    return root;
  }

  @Override
  public boolean isLeaf(Object node) {
    // A node is a leaf exactly when it has no children, so a subclass decides leaves through
    // getChildCount alone.
    return getChildCount(node) == 0;
  }

  @Override
  public void valueForPathChanged(TreePath path, Object newValue) {
    // Edits from the tree editor are written into column 0 of the last node on the path.
    setValueAt(newValue, path.getLastPathComponent(), 0);
  }

  @Override
  public int getIndexOfChild(Object parent, Object child) {
    // Linear search by equals, which asks getChildCount again on each pass; -1 means the child is
    // not under this parent.
    for (int i = 0; i < getChildCount(parent); i++) {
      if (getChild(parent, i).equals(child)) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public void addTreeModelListener(TreeModelListener listener) {
    listenerList.add(TreeModelListener.class, listener);
  }

  @Override
  public void removeTreeModelListener(TreeModelListener listener) {
    listenerList.remove(TreeModelListener.class, listener);
  }

  @Override
  public Class getColumnClass(int column) {
    return Object.class;
  }

  @Override
  public boolean isCellEditable(Object node, int column) {
    // With the default Object column class no cell is editable; a subclass that reports
    // TreeTableModel.class for its tree column makes only that column editable.
    return getColumnClass(column) == TreeTableModel.class;
  }

  @Override
  public void setValueAt(Object value, Object node, int column) {
    // values are read-only unless a subclass stores them
  }

  protected void fireTreeNodesChanged(Object source, Object[] path, int[] childIndices, Object[] children) {
    fire(0, new TreeModelEvent(source, path, childIndices, children));
  }

  protected void fireTreeNodesInserted(Object source, Object[] path, int[] childIndices, Object[] children) {
    fire(1, new TreeModelEvent(source, path, childIndices, children));
  }

  protected void fireTreeNodesRemoved(Object source, Object[] path, int[] childIndices, Object[] children) {
    fire(2, new TreeModelEvent(source, path, childIndices, children));
  }

  protected void fireTreeStructureChanged(Object source, Object[] path, int[] childIndices, Object[] children) {
    fire(3, new TreeModelEvent(source, path, childIndices, children));
  }

  private void fire(int type, TreeModelEvent event) {
    final TreeModelListener[] listeners = listenerList.getListeners(TreeModelListener.class);
    // Listeners are called from the last registered to the first.
    for (int i = listeners.length - 1; i >= 0; i--) {
      // Type codes: 0 changed, 1 inserted, 2 removed; any other value, including the 3 from
      // fireTreeStructureChanged, becomes treeStructureChanged.
      switch (type) {
        case 0:
          listeners[i].treeNodesChanged(event);
          break;
        case 1:
          listeners[i].treeNodesInserted(event);
          break;
        case 2:
          listeners[i].treeNodesRemoved(event);
          break;
        default:
          listeners[i].treeStructureChanged(event);
      }
    }
  }
}
