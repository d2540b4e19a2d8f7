/*
 * Contract for a node of the navigator tree: a mutable Swing tree node with an icon that also
 * carries an id, children, actions, descriptions and search. Children are filled by one of two
 * initChildren variants, one deprecated, or set directly with setChildren. Structure changes are
 * reported through the node's modification handler, and the node can reach its navigation root.
 * Extra display properties come as GroupedProperty entries.
 */
package de.gallanix.cadenza.pro.navigator.node;

import de.gallanix.cadenza.core.navigator.INodeId;
import de.gallanix.cadenza.core.operation.progress.IRunnableContextFactory;
import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.navigator.INavigatorNodeActionData;
import de.gallanix.cadenza.pro.navigator.node.info.INodeInfoData;
import de.gallanix.cadenza.pro.navigator.view.IDetailDescriptionView;
import de.gallanix.lib.gui.tree.IconedTreeNode;

import java.util.List;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

public interface INavigationNode extends MutableTreeNode, IconedTreeNode {

  public INodeId getNodeID();

  /**
   * Initializes the children of this node.
   */
  @Deprecated
  public void initChildren();

  public void initChildren(IRunnableContextFactory runnableContextFactory);

  /**
   * Takes a raw List, so element types are not checked at compile time.
   */
  public void setChildren(List navigatorNodes);

  public boolean isDeletable();

  public void delete();

  public void update();

  public INavigatorAction[] getActions();

  /**
   * The execution action depends on the given description view, unlike the argument-free
   * getDefaultAction.
   */
  public INavigatorAction getExecutionAction(IDetailDescriptionView descriptionView);

  
  /**
   * Lets callers check whether an execution action exists before asking getExecutionAction for
   * one.
   */
  public boolean hasExecutionAction();

  public INavigatorAction getDefaultAction();

  
  @Deprecated
  public Object getDetail();

  @Deprecated
  public DetailDescription getDetailDescription();

  public DetailDescription getNodeEditDescription();

  @Deprecated
  public INodeInfoData getNodeInfo();

  public boolean hasNodeEditDescription();

  /**
   * Plain-term search from this node; the root node interface adds an overload taking a
   * SearchParameter.
   */
  public INavigationNode[] search(String searchTerm);

  public String getDescription();

  public void setDescription(String description);

  public TreeNode[] getPath();

  /**
   * String ids along the path, alongside getPath, which returns the tree nodes themselves.
   */
  public String[] getIdPathToRoot();

  public boolean isNodeAncestor(TreeNode node);

  public INavigationRootNode getNavigationRootNode();

  /**
   * Callers report structure changes through this handler; NULL_HANDLER is available as a
   * do-nothing handler.
   */
  public INavigationNodeModificationHandler getModificationHandler();

  public INavigatorNodeActionData getActionData();

  public boolean isEmptyFolderVisible();

  /**
   * Each property carries the PropertyGroup it is shown under.
   */
  public GroupedProperty[] getAdditionalProperties();
}
