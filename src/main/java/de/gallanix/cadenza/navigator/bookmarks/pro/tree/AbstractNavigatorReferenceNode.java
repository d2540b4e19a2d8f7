/*
 * Base for navigator nodes that stand in for another navigator node, returned by the subclass's
 * getOriginalNode. Children are loaded lazily by wrapping the original node's children, so
 * bookmarked subtrees mirror the real tree one level per expansion. Actions, info, icon and edit
 * description are passed on to the original node. When no original is found, each of these methods
 * returns null, false or a broken-link icon, and executing shows an information message instead.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro.tree;

import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.core.navigator.INodeId;
import de.gallanix.cadenza.core.operation.progress.IRunnableContextFactory;
import de.gallanix.cadenza.navigator.bookmarks.pro.BookmarksProResources;
import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.navigator.INavigatorNodeActionData;
import de.gallanix.cadenza.pro.navigator.node.DetailDescription;
import de.gallanix.cadenza.pro.navigator.node.IDelegatingNavigationNode;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.navigator.node.INavigationNodeModificationHandler;
import de.gallanix.cadenza.pro.navigator.node.info.INodeInfoData;
import de.gallanix.cadenza.pro.navigator.view.IDetailDescriptionView;
import de.gallanix.lfu.navigator.DisyNavigatorAction;
import de.gallanix.lfu.navigator.node.DefaultNavigationNodeConfiguration;
import de.gallanix.lfu.navigator.node.LazyChildrenNavigationNode;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Enumeration;

import javax.swing.Icon;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.action.ActionGroupId;

public abstract class AbstractNavigatorReferenceNode extends LazyChildrenNavigationNode implements
    IDelegatingNavigationNode {

  /**
   * Shown instead of the original's icon when the referenced node cannot be found.
   */
  private static final Icon LINK_NOT_FOUND_ICON = BookmarksProResources.getInstance().getImageIcon(
      "link_not_found.gif");

  public AbstractNavigatorReferenceNode(INodeId id) {
    super(new DefaultNavigationNodeConfiguration(id));
  }

  @Override
  protected void createChildren(IRunnableContextFactory runnableContextFactory) {
    INavigationNode node = getOriginalNode();
    if (node == null) {
      return;
    }
    setChildrenInitialized();
    // The original's own children must be loaded before they can be enumerated and wrapped.
    node.initChildren(runnableContextFactory);
    for (Enumeration originalChildren = node.children(); originalChildren.hasMoreElements();) {
      INavigationNode originalNode = (INavigationNode) originalChildren.nextElement();
      // Each wrapper holds a fixed original child, so its own children are again built lazily from
      // that child on expansion.
      add(new DynamicBookmarkNode(originalNode));
    }
    // Tells the modification handler that this node's children were replaced, so views can refresh
    // the subtree.
    final INavigationNodeModificationHandler handler = getModificationHandler();
    handler.nodeStructureChanged(this);
  }

  @Override
  public INavigatorAction getExecutionAction(final IDetailDescriptionView view) {
    // The action resolves the original at execution time, not when the action is created, so a
    // link that breaks or recovers in between is handled.
    return new DisyNavigatorAction("", ActionGroupId.EXECUTE) { //$NON-NLS-1$
      @Override
      protected void execute(Component parentComponent) {
        INavigationNode node = AbstractNavigatorReferenceNode.this.getOriginalNode();
        if (node == null) {
          BookmarksProResources resources = BookmarksProResources.getInstance();
          String title = resources.getString("BookmarkBrokenPane.title"); //$NON-NLS-1$
          String text = resources.getString("BookmarkBrokenPane.text"); //$NON-NLS-1$
          SwingMessageIndicator.showMessage(parentComponent, new Message(title, text, MessageType.INFORMATION));
        }
        else {
          INavigatorAction executionAction = node.getExecutionAction(view);
          if (executionAction != null) {
            // Runs the original's execution action synchronously with an event whose source is the
            // parent component, id 0 and no command string.
            executionAction.actionPerformed(new ActionEvent(parentComponent, 0, null));
          }
        }
      }
    };
  }

  @Override
  public INavigatorAction getDefaultAction() {
    INavigationNode node = getOriginalNode();
    return node == null ? null : node.getDefaultAction();
  }

  @Override
  public INodeInfoData getNodeInfo() {
    INavigationNode node = getOriginalNode();
    return node == null ? null : node.getNodeInfo();
  }

  @Override
  public DetailDescription getNodeEditDescription() {
    INavigationNode node = getOriginalNode();
    return node == null ? null : node.getNodeEditDescription();
  }

  @Override
  public boolean hasNodeEditDescription() {
    INavigationNode node = getOriginalNode();
    // A missing original has no edit description.
    return node == null ? false : node.hasNodeEditDescription();
  }

  @Override
  public Icon getDefaultIcon() {
    INavigationNode bookmarkedNode = getOriginalNode();
    return bookmarkedNode == null ? LINK_NOT_FOUND_ICON : bookmarkedNode.getIcon();
  }

  @Override
  public INavigatorNodeActionData getActionData() {
    INavigationNode bookmarkedNode = getOriginalNode();
    return bookmarkedNode == null ? null : bookmarkedNode.getActionData();
  }
}
