/*
 * Represents one node of a navigator tree on top of Swing's mutable tree nodes. Its identity comes
 * from a node id plus its parent, and its label and icons come from a configuration object.
 * Subclasses fill in lazy child loading, updates, actions and detail views. The node joins a
 * recursive text search, where each node asks its children first and then puts itself in front of
 * their hits. It can find its enclosing root and its id path, and it passes modification handling
 * up to its parent.
 */
package de.gallanix.lfu.navigator.node;

import de.gallanix.cadenza.core.navigator.INodeId;
import de.gallanix.cadenza.core.operation.progress.IRunnableContextFactory;
import de.gallanix.cadenza.core.operation.progress.NullRunnableContextFactory;
import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.navigator.INavigatorNodeActionData;
import de.gallanix.cadenza.pro.navigator.node.DetailDescription;
import de.gallanix.cadenza.pro.navigator.node.GroupedProperty;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.navigator.node.INavigationNodeModificationHandler;
import de.gallanix.cadenza.pro.navigator.node.INavigationRootNode;
import de.gallanix.cadenza.pro.navigator.node.info.INodeInfoData;
import de.gallanix.cadenza.pro.navigator.view.DetailDescriptionView;
import de.gallanix.cadenza.pro.navigator.view.IDetailDescriptionView;
import de.gallanix.lfu.navigator.DisyNavigatorAction;
import de.gallanix.lfu.navigator.search.TextPatternMatching;
import de.gallanix.lib.tools.path.PathUtilities;

import java.awt.Component;
import java.util.LinkedList;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;
import net.gallanix.commons.swing.action.ActionGroupId;
import net.gallanix.commons.swing.util.GuiUtilities;

public class DefaultNavigationNode extends NavigationNode {

  private static final INavigatorAction[] EMPTY_ACTION_ARRAY = new INavigatorAction[0];

  private final INodeId nodeID;
  private String description;
  private Icon defaultIcon;
  /**
   * Holds either a DetailDescription or a plain object; getDetailDescription tells the two apart
   * when it reads the field.
   */
  private Object detail;
  /**
   * Taken from the configuration once and never changed; when it is non-null it hides whatever
   * default icon is set.
   */
  private final Icon actualIcon;
  private boolean emptyFolderVisible;
  private boolean eventDispatchThreadChecking;
  /**
   * The default factory returns an empty array, and the setter refuses null, so
   * getAdditionalProperties always has a factory to call.
   */
  private INodePropertiesFactory nodePropertiesFactory = new INodePropertiesFactory() {
    public GroupedProperty[] createNodeProperties() {
      return new GroupedProperty[0];
    }
  };

  public DefaultNavigationNode(INavigationNodeConfiguration configuration) {
    nodeID = configuration.getNodeId();
    actualIcon = configuration.getActualIcon();
    setDescription(configuration.getDescription());
    setDefaultIcon(configuration.getDefaultIcon());
  }

  /**
   * From now on children of this node may be added or removed only on the event dispatch thread.
   */
  public void enableEventDispatchThreadChecking() {
    eventDispatchThreadChecking = true;
  }

  @Override
  public void insert(MutableTreeNode newChild, int childIndex) {
    if (eventDispatchThreadChecking) {
      GuiUtilities.ensureEventDispatchThread();
    }
    super.insert(newChild, childIndex);
  }

  @Override
  public void remove(int childIndex) {
    if (eventDispatchThreadChecking) {
      GuiUtilities.ensureEventDispatchThread();
    }
    super.remove(childIndex);
  }

  @Override
  public final INodeId getNodeID() {
    return nodeID;
  }

  @Override
  @Deprecated
  public void initChildren() {
    // The deprecated form passes a context factory that reports no progress.
    initChildren(new NullRunnableContextFactory());
  }

  public void initChildren(IRunnableContextFactory runnableContextFactory) {
    // Implement in subclasses to do lazy loading
  }

  @Override
  public void update() {
    // Implement in subclasses to update node content.
  }

  @Override
  public void setDescription(String description) {
    this.description = description;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String toString() {
    return getDescription();
  }

  public final void setDefaultIcon(Icon icon) {
    defaultIcon = icon;
  }

  public Icon getDefaultIcon() {
    return defaultIcon;
  }

  @Override
  public final Icon getIcon() {
    // Example: with actualIcon null and a default icon set, the default icon is returned; with
    // actualIcon set, setDefaultIcon has no visible effect.
    if (actualIcon != null) {
      return actualIcon;
    }
    return getDefaultIcon();
  }

  @Override
  public int hashCode() {
    // Parent equality is itself equals on the parent node, so the hash and equality depend on the
    // whole chain of ids up to the top. Moving a node to another parent changes its hash, so it
    // should not be moved while it sits in a hash-based collection.
    return getNodeID().hashCode() + ObjectUtilities.getHashCode(getParent());
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof DefaultNavigationNode)) {
      return false;
    }
    final DefaultNavigationNode other = (DefaultNavigationNode) obj;
    return getNodeID().equals(other.getNodeID())
        && ObjectUtilities.equals(getParent(), other.getParent());
  }

  @Override
  @Deprecated
  public Object getDetail() {
    return detail;
  }

  @Deprecated
  protected void setDetail(Object detail) {
    this.detail = detail;
  }

  protected void setDetailDescription(DetailDescription detail) {
    this.detail = detail;
  }

  @Override
  @Deprecated
  public final DetailDescription getDetailDescription() {
    final Object detailObject = getDetail();
    if (detailObject == null) {
      return null;
    }
    if (detailObject instanceof DetailDescription) {
      return (DetailDescription) detailObject;
    }
    // Any other detail object is wrapped on the assumption that it is a JComponent; the cast only
    // happens when getContent is called, so a wrong type fails there and not here.
    return new DetailDescription(description) {
      @Override
      public DetailDescriptionView getView() {
        return new DetailDescriptionView() {
          @Override
          public JComponent getContent() {
            return (JComponent) detailObject;
          }
        };
      }
    };
  }

  public INavigationNode[] search(String searchTerm) {
    INavigationNode[] rvalue = null;

    int cc = getChildCount();

    // Each child's hits are kept in a separate slot so they can be copied out in child order once
    // the total length is known; a child that returns null, such as an unselected root, adds
    // nothing.
    final INavigationNode[][] childrenFound = new INavigationNode[cc][];
    int childrenFoundCount = 0;

    for (int i = 0; i < cc; i++) {
      final INavigationNode child = (INavigationNode) getChildAt(i);
      childrenFound[i] = child.search(searchTerm);

      if (childrenFound[i] != null) {
        childrenFoundCount += childrenFound[i].length;
      }
    }

    int pos = 0;
    // The term is wrapped in asterisks before it is matched against the description; a node with
    // no description never matches itself.
    final TextPatternMatching tpm = new TextPatternMatching("*" + searchTerm + "*"); //$NON-NLS-1$ //$NON-NLS-2$

    if (getDescription() != null && tpm.patternContained(getDescription()) == true) {
      // Example: two children returning one and two hits, and this node matching, give an array of
      // four with this node at index 0, the first child's hit at 1 and the second child's hits at
      // 2 and 3.
      rvalue = new INavigationNode[childrenFoundCount + 1];
      rvalue[0] = this;
      pos++;
    } else {
      rvalue = new INavigationNode[childrenFoundCount];
    }

    for (int i = 0; i < cc; i++) {
      if (childrenFound[i] != null) {
        System.arraycopy(childrenFound[i], 0, rvalue, pos, childrenFound[i].length);
        pos += childrenFound[i].length;
      }
    }
    return rvalue;

  }

  @Override
  public INavigatorAction[] getActions() {
    return EMPTY_ACTION_ARRAY;
  }

  @Override
  public INavigatorAction getDefaultAction() {
    return null;
  }

  @Override
  public boolean isDeletable() {
    return false;
  }

  @Override
  public void delete() {
  }

  @Override
  public String[] getIdPathToRoot() {
    // Ids are prepended while walking upward, so the list runs from the topmost node down to this
    // node, and removing the first entry drops the topmost node. Example: for C in A > B > C the
    // result is [B, C]. The list is never empty, because this node's id is always added.
    final LinkedList idList = new LinkedList();
    INavigationNode node = this;
    while (node != null) {
      idList.addFirst(node.getNodeID().getIdName());
      node = (INavigationNode) node.getParent();
    }
    idList.removeFirst();
    final String[] path = new String[idList.size()];
    return (String[]) idList.toArray(path);
  }

  public String[] getIdPathWithoutRoot() {
    return PathUtilities.removeFirst(getIdPathToRoot());
  }

  public INavigationRootNode getNavigationRootNode() {
    TreeNode node = this;
    // Stops at the first ancestor, or this node itself, that is a root node; returns null when
    // none is found before the top.
    while (node != null && !(node instanceof INavigationRootNode)) {
      node = node.getParent();
    }
    return (INavigationRootNode) node;
  }

  @Override
  public INavigationNodeModificationHandler getModificationHandler() {
    // Each node passes the request to its parent, so the handler of the nearest ancestor that
    // overrides this method is used; a node without a parent yields the null handler.
    final INavigationNode node = (INavigationNode) getParent();
    if (node == null) {
      return INavigationNodeModificationHandler.NULL_HANDLER;
    }
    return node.getModificationHandler();
  }

  public final boolean hasExecutionAction() {
    return hasNodeEditDescription() || getDefaultAction() != null;
  }

  public INavigatorAction getExecutionAction(final IDetailDescriptionView view) {
    // A default action wins over the edit description; the edit description is only shown in the
    // given view when there is no default action.
    final INavigatorAction defaultAction = getDefaultAction();
    if (defaultAction != null) {
      return defaultAction;
    }
    if (!hasNodeEditDescription()) {
      return null;
    }
    return new DisyNavigatorAction(ActionGroupId.EXECUTE) {
      protected void execute(Component parentComponent) {
        view.showDetailDescription(DefaultNavigationNode.this.getNodeEditDescription());
      }
    };
  }

  public boolean hasNodeEditDescription() {
    return getNodeEditDescription() != null;
  }

  public DetailDescription getNodeEditDescription() {
    return getDetailDescription();
  }

  public INodeInfoData getNodeInfo() {
    return null;
  }

  public INavigatorNodeActionData getActionData() {
    return null;
  }

  public boolean isEmptyFolderVisible() {
    return emptyFolderVisible;
  }

  public void setEmptyFolderVisible(boolean emptyFolderVisible) {
    this.emptyFolderVisible = emptyFolderVisible;
  }

  public void setNodePropertiesFactory(INodePropertiesFactory nodePropertiesFactory) {
    Ensure.ensureArgumentNotNull(nodePropertiesFactory);
    this.nodePropertiesFactory = nodePropertiesFactory;
  }

  public final GroupedProperty[] getAdditionalProperties() {
    return nodePropertiesFactory.createNodeProperties();
  }
}
