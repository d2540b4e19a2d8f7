/*
 * Wraps another sorted tree model and requires that changes to it happen on the Swing event
 * dispatch thread. Each mutating method and both listener registration methods first call
 * GuiUtilities.ensureEventDispatchThread and then delegate. The read-only queries such as getChild
 * or getRoot pass straight through. At construction, a root of type DefaultNavigationNode is also
 * switched to check the thread itself.
 */
package de.gallanix.lfu.navigator.model;

import de.gallanix.lfu.navigator.node.DefaultNavigationNode;
import de.gallanix.lib.common.model.tree.ISortedTreeModel;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import net.gallanix.commons.swing.util.GuiUtilities;

public class EventDispatchThreadCheckingSortedTreeModel implements ISortedTreeModel {

  /**
   * The wrapped model; all tree state and events live there, and this class adds only the thread
   * checks.
   */
  final private ISortedTreeModel sortedTreeModel;

  public EventDispatchThreadCheckingSortedTreeModel(ISortedTreeModel sortedTreeModel) {
    this.sortedTreeModel = sortedTreeModel;
    // The field must be assigned first because getRoot delegates to it. Only the root present at
    // construction is switched; a root installed later is not touched here.
    if (getRoot() instanceof DefaultNavigationNode) {
      ((DefaultNavigationNode) getRoot()).enableEventDispatchThreadChecking();
    }
  }

  @Override
  public void addNodeTo(MutableTreeNode newNode, MutableTreeNode parent) {
    GuiUtilities.ensureEventDispatchThread();
    sortedTreeModel.addNodeTo(newNode, parent);
  }

  @Override
  public void insertNodeInto(MutableTreeNode newNode, MutableTreeNode parentNode, int index) {
    GuiUtilities.ensureEventDispatchThread();
    sortedTreeModel.insertNodeInto(newNode, parentNode, index);
  }

  @Override
  public void nodeChanged(TreeNode node) {
    GuiUtilities.ensureEventDispatchThread();
    sortedTreeModel.nodeChanged(node);
  }

  @Override
  public void nodeStructureChanged(TreeNode node) {
    GuiUtilities.ensureEventDispatchThread();
    sortedTreeModel.nodeStructureChanged(node);
  }

  @Override
  public void reload() {
    GuiUtilities.ensureEventDispatchThread();
    sortedTreeModel.reload();
  }

  @Override
  public void removeNodeFromParent(MutableTreeNode node) {
    GuiUtilities.ensureEventDispatchThread();
    sortedTreeModel.removeNodeFromParent(node);
  }

  @Override
  public void addTreeModelListener(TreeModelListener l) {
    GuiUtilities.ensureEventDispatchThread();
    sortedTreeModel.addTreeModelListener(l);
  }

  /**
   * Queries skip the thread check and simply delegate.
   */
  @Override
  public Object getChild(Object parent, int index) {
    return sortedTreeModel.getChild(parent, index);
  }

  @Override
  public int getChildCount(Object parent) {
    return sortedTreeModel.getChildCount(parent);
  }

  @Override
  public int getIndexOfChild(Object parent, Object child) {
    return sortedTreeModel.getIndexOfChild(parent, child);
  }

  @Override
  public Object getRoot() {
    return sortedTreeModel.getRoot();
  }

  @Override
  public boolean isLeaf(Object node) {
    return sortedTreeModel.isLeaf(node);
  }

  @Override
  public void removeTreeModelListener(TreeModelListener l) {
    GuiUtilities.ensureEventDispatchThread();
    sortedTreeModel.removeTreeModelListener(l);
  }

  @Override
  public void valueForPathChanged(TreePath path, Object newValue) {
    GuiUtilities.ensureEventDispatchThread();
    sortedTreeModel.valueForPathChanged(path, newValue);
  }
}
