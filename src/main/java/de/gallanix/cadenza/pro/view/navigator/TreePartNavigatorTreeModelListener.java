/*
 * Forwards Swing tree-model events from a raw navigator tree to an INavigatorTreePart, adding the
 * navigator model, raw tree and navigation root node fixed at construction. Change and removal
 * events become a raw node path that ends at the affected node, while an insertion passes the
 * parent's id path and the inserted raw node. Structure-change events are ignored.
 */
package de.gallanix.cadenza.pro.view.navigator;

import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.pro.navigator.node.INavigationRootNode;
import de.gallanix.cadenza.pro.view.navigator.treeparts.INavigatorTreePart;
import de.gallanix.cadenza.pro.view.navigator.treeparts.TreePartUtilities;
import de.gallanix.lfu.navigator.model.NavigatorModel;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;

import net.gallanix.commons.core.util.Ensure;

public class TreePartNavigatorTreeModelListener implements TreeModelListener {

  private final NavigatorModel navigatorModel;
  private final INavigationRootNode rootNode;
  private final IRawNavigatorTree rawNavigatorTree;
  private final INavigatorTreePart treePart;

  public TreePartNavigatorTreeModelListener(
      NavigatorModel navigatorModel,
      INavigatorTreePart treePart,
      IRawNavigatorTree rawNavigatorTree,
      INavigationRootNode rootNode) {
    // All four collaborators are required, so a null argument fails at construction rather than on
    // the first event.
    Ensure.ensureArgumentNotNull(treePart);
    Ensure.ensureArgumentNotNull(rawNavigatorTree);
    Ensure.ensureArgumentNotNull(rootNode);
    Ensure.ensureArgumentNotNull(navigatorModel);
    this.navigatorModel = navigatorModel;
    this.rawNavigatorTree = rawNavigatorTree;
    this.rootNode = rootNode;
    this.treePart = treePart;
  }

  @Override
  public void treeNodesChanged(TreeModelEvent e) {
    Object[] rawNodePath = getNodePath(e);
    treePart.handleTreeNodesChanged(navigatorModel, rawNavigatorTree, rootNode, rawNodePath);
  }

  @Override
  public void treeStructureChanged(TreeModelEvent e) {
    // Structure changes are ignored.
  }

  @Override
  public void treeNodesInserted(TreeModelEvent e) {
    String[] parentPath = TreePartUtilities.getIdPath(e.getPath());
    // Only the first entry of the event's children is forwarded, so each event is treated as a
    // single insertion.
    DefaultMutableTreeNode rawNode = (DefaultMutableTreeNode) e.getChildren()[0];
    treePart.handleTreeNodesInserted(navigatorModel, rawNavigatorTree, rootNode, parentPath, rawNode);
  }

  @Override
  public void treeNodesRemoved(TreeModelEvent e) {
    // The event path ends at the parent, and getNodePath appends the removed child so the tree
    // part can find its navigation counterpart.
    Object[] rawChildPath = getNodePath(e);
    treePart.handleTreeNodesRemoved(navigatorModel, rawNavigatorTree, rootNode, rawChildPath);
  }

  private Object[] getNodePath(TreeModelEvent event) {
    // Swing reports null children when the changed node is the root, and in that case the event
    // path already ends at the node itself.
    if (event.getChildren() == null) {
      return event.getPath();
    }

    Object[] rawParentPath = event.getPath();
    DefaultMutableTreeNode rawChild = (DefaultMutableTreeNode) event.getChildren()[0];

    // Example: a parent path [root, A] with child B gives a new array of length 2 + 1 = 3 holding
    // [root, A, B].
    Object[] rawChildPath = new Object[rawParentPath.length + 1];
    System.arraycopy(rawParentPath, 0, rawChildPath, 0, rawParentPath.length);

    rawChildPath[rawParentPath.length] = rawChild;

    return rawChildPath;
  }
}
