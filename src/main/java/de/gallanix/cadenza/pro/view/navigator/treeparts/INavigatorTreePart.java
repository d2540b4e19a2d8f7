/*
 * Contract for turning raw navigator trees into navigation nodes and keeping them in step with
 * raw-tree events. createNavigationRootNode builds the root for the raw tree at an index, and
 * addFactoryNodes fills it. The three handle methods react to inserts, removals and changes
 * forwarded by TreePartNavigatorTreeModelListener.
 */
package de.gallanix.cadenza.pro.view.navigator.treeparts;

import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTreeList;
import de.gallanix.cadenza.pro.navigator.CadenzaProNavigator;
import de.gallanix.cadenza.pro.navigator.node.INavigationRootNode;
import de.gallanix.lfu.navigator.model.NavigatorModel;

import javax.swing.tree.DefaultMutableTreeNode;

public interface INavigatorTreePart {

  IRawNavigatorTreeList getRawNavigatorTreeList();

  /**
   * The index selects a raw tree from getRawNavigatorTreeList, and DefaultNavigatorTreePart
   * returns null when that tree has no root.
   */
  INavigationRootNode createNavigationRootNode(int index);

  /**
   * Add nodes according to the information from the raw tree model.
   */
  void addFactoryNodes(
      NavigatorModel navigatorModel,
      IRawNavigatorTree rawNavigatorTree,
      INavigationRootNode navigatorRoot);

  /**
   * parentPath is the id path of the inserted node's parent, and rawNode is the inserted node with
   * its subtree.
   */
  void handleTreeNodesInserted(
      NavigatorModel navigatorModel,
      IRawNavigatorTree rawNavigatorTree,
      INavigationRootNode rootNode,
      String[] parentPath,
      DefaultMutableTreeNode rawNode);

  /**
   * rawNodePath is a path of raw nodes that ends at the removed node itself.
   */
  void handleTreeNodesRemoved(
      NavigatorModel navigatorModel,
      IRawNavigatorTree rawNavigatorTree,
      INavigationRootNode rootNode,
      Object[] rawNodePath);

  void setCadenzaProNavigator(CadenzaProNavigator cadenzaProNavigator);

  /**
   * rawNodePath ends at the changed node, or is the event path alone when the root changed.
   */
  void handleTreeNodesChanged(
      NavigatorModel navigatorModel,
      IRawNavigatorTree rawNavigatorTree,
      INavigationRootNode rootNode,
      Object[] rawNodePath);

}
