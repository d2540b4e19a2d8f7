/*
 * The contract for a node in the navigator tree. It extends MutableTreeNode and IconedTreeNode, so
 * nodes work as Swing tree nodes with icons. On top of that it adds an id, child loading, deletion
 * and update, actions, description and edit texts, search, paths to the root, and a handler for
 * reporting structure changes.
 */
package de.gallanix.lfu.navigator.node;

import de.gallanix.cadenza.core.navigator.INodeId;
import de.gallanix.cadenza.core.operation.progress.IRunnableContextFactory;
import de.gallanix.lfu.navigator.INavigatorAction;
import de.gallanix.lfu.navigator.INavigatorNodeActionData;
import de.gallanix.lfu.navigator.node.info.INodeInfoData;
import de.gallanix.lfu.navigator.view.IDetailDescriptionView;
import de.gallanix.lib.gui.tree.IconedTreeNode;
import de.gallanix.lib.tools.NameValuePair;

import java.util.List;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

public interface INavigationNode extends MutableTreeNode, IconedTreeNode {

  public INodeId getNodeID();

  @Deprecated
  public void initChildren();

  /**
   * Loads the children with a runnable context factory; the no-argument form is deprecated.
   */
  public void initChildren(IRunnableContextFactory runnableContextFactory);

  /**
   * Takes a raw List, so the element type is not enforced at compile time.
   */
  public void setChildren(List children);

  public boolean isDeletable();

  public void delete();

  public void update();

  public INavigatorAction[] getActions();

  /**
   * The action depends on the detail view passed in; hasExecutionAction tells whether one exists.
   */
  public INavigatorAction getExecutionAction(IDetailDescriptionView view);

  public boolean hasExecutionAction();

  public INavigatorAction getDefaultAction();

  @Deprecated
  public Object getDetail();

  @Deprecated
  public DetailDescription getDetailDescription();

  /**
   * Pairs with hasNodeEditDescription, which reports whether this description is available.
   */
  public DetailDescription getNodeEditDescription();

  @Deprecated
  public INodeInfoData getNodeInfo();

  public boolean hasNodeEditDescription();

  /**
   * Returns the matching nodes as an array for the given search mask.
   */
  public INavigationNode[] search(String searchMask);

  public String getDescription();

  public void setDescription(String description);

  public TreeNode[] getPath();

  /**
   * Returns ids as strings, unlike getPath, which returns the tree nodes themselves.
   */
  public String[] getIdPathToRoot();

  public boolean isNodeAncestor(TreeNode ancestor);

  public INavigationRootNode getNavigationRootNode();

  public INavigationNodeModificationHandler getModificationHandler();

  public INavigatorNodeActionData getActionData();

  public boolean isEmptyFolderVisible();

  public NameValuePair[] getAdditionalInfo();

}
