/*
 * Mirrors raw navigator trees, whose DefaultMutableTreeNodes carry INodeData, into navigation
 * nodes in the navigator model's original sorted tree model. A root factory chosen by the root
 * data's type builds each navigation root. addFactoryNodes then walks the raw tree depth-first,
 * creates a node for each item, and attaches it under the navigation folder at its id path,
 * creating missing folders on the way. Inserts reuse that walk, while removals and changes only
 * look up existing nodes by id path, which needs setCadenzaProNavigator to have been called first.
 */
package de.gallanix.cadenza.pro.view.navigator.treeparts;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.core.navigator.INodeData;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTreeList;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTreeProvider;
import de.gallanix.cadenza.pro.navigator.CadenzaProNavigator;
import de.gallanix.cadenza.pro.navigator.INavigatorNodeFactoryRegistry;
import de.gallanix.cadenza.pro.navigator.INavigatorRootNodeFactory;
import de.gallanix.cadenza.pro.navigator.NavigatorNodeFactoryRegistry;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.navigator.node.INavigationRootNode;
import de.gallanix.lfu.navigator.model.NavigatorModel;
import de.gallanix.lib.common.model.tree.SortedTreeModel;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.path.PathUtilities;

import javax.swing.tree.DefaultMutableTreeNode;

import net.gallanix.commons.core.string.StringConcatenationBuilder;
import net.gallanix.commons.core.util.Ensure;

public class DefaultNavigatorTreePart implements INavigatorTreePart {

  private final static Logger logger = Logging
      .getLogger(DefaultNavigatorTreePart.class);

  /**
   * Set only through setCadenzaProNavigator and null until then; the removal and change handlers
   * dereference it.
   */
  private CadenzaProNavigator navigator;

  /**
   * Not null-checked in the constructor, so a null provider fails only when the tree list or a
   * root node is requested.
   */
  private final IRawNavigatorTreeProvider treeProvider;
  private final ICadenzaModel cadenzaModel;
  private final INavigatorNodeFactoryRegistry nodeFactoryRegistry;

  public DefaultNavigatorTreePart(
      ICadenzaModel cadenzaModel,
      IRawNavigatorTreeProvider treeProvider,
      INavigatorNodeFactoryRegistry nodeFactoryRegistry) {
    Ensure.ensureArgumentNotNull(cadenzaModel);
    Ensure.ensureArgumentNotNull(nodeFactoryRegistry);
    this.nodeFactoryRegistry = nodeFactoryRegistry;
    this.cadenzaModel = cadenzaModel;
    this.treeProvider = treeProvider;
  }

  @Override
  public void addFactoryNodes(
      NavigatorModel navigatorModel,
      IRawNavigatorTree rawNavigatorTree,
      INavigationRootNode navigatorRoot) {
    // The walk starts below the raw root with an empty id path; the root itself is mirrored by
    // createNavigationRootNode, not here.
    convertNodes(
                        navigatorModel,
        rawNavigatorTree,
                        (DefaultMutableTreeNode)rawNavigatorTree.getTreeModel().getRoot(),
                        navigatorRoot,
                        new String[0]);
                    }

  private void convertNodes(
                        NavigatorModel navigatorModel,
      IRawNavigatorTree rawNavigatorTree,
                        DefaultMutableTreeNode rawParent,
                        INavigationNode navigatorRoot,
                        String[] parentPath) {

    // Children are visited in raw order, and each child's whole subtree is handled before its next
    // sibling.
    for (int i = 0; i < rawParent.getChildCount(); i++) {
      DefaultMutableTreeNode rawNode = (DefaultMutableTreeNode)rawParent.getChildAt(i);
      handleNode(navigatorModel, rawNavigatorTree, navigatorRoot, parentPath, rawNode);
        }
      }

  @Override
  public final IRawNavigatorTreeList getRawNavigatorTreeList() {
    return treeProvider.getRawNavigatorTreeList();
    }
    
  @Override
  public final INavigationRootNode createNavigationRootNode(int index) {
    // The empty id path addresses the raw tree's root node.
    DefaultMutableTreeNode rootNode = treeProvider.getRawNavigatorTreeList()
        .getRawNavigatorTree(index)
        .getNode(new String[0], false);
    // A raw tree without a root node yields no navigation root instead of an exception.
    if (rootNode == null) {
      return null;
    }
    INodeData nodeData = (INodeData)rootNode.getUserObject();
    // The factory is chosen by the root data's type, and a type with no registered factory is
    // treated as a setup error.
    INavigatorRootNodeFactory factory = nodeFactoryRegistry.getRootNodeFactory(nodeData.getType());
    if (factory == null) {
      throw new IllegalStateException("No node factory for root node '" + nodeData.getType() //$NON-NLS-1$
          + "'"); //$NON-NLS-1$
    }
    return factory.createRootNode(cadenzaModel, nodeData);
  }

  private void handleNode(NavigatorModel navigatorModel, IRawNavigatorTree rawNavigatorTree,
      INavigationNode navigatorRoot,
      String[] parentPath,
      DefaultMutableTreeNode rawNode) {
        // Every raw user object is expected to be an INodeData, and any other type fails this
        // cast.
        INodeData nodeData = (INodeData)rawNode.getUserObject();
    // Only item data gets a navigation node here; plain folder nodes are created later by
    // createFolder, when an item below them needs a parent.
    if (nodeData instanceof IItemNodeData) {
      addNode(navigatorModel, rawNavigatorTree, navigatorRoot, parentPath, (IItemNodeData)nodeData);
        }
    // Example: a node with id name "reports" under the empty path recurses with the path
    // ["reports"] for its children.
    if (rawNode.getChildCount() > 0) {
      String[] nodePath = PathUtilities.append(parentPath, nodeData.getId().getIdName());
      convertNodes(navigatorModel, rawNavigatorTree, rawNode, navigatorRoot, nodePath);
    }
  }

  private void addNode(
        NavigatorModel navigatorModel,
      IRawNavigatorTree rawNavigatorTree,
        INavigationNode navigatorRoot,
      String[] parentPath,
      IItemNodeData nodeData) {

    // The failure message joins the parent path with ", " so the failing location can be
    // identified.
    Ensure.ensureNotNull("NodeData may not be null, was parentPath: " //$NON-NLS-1$
        + StringConcatenationBuilder.createConcatenatedString(", ", parentPath), nodeData); //$NON-NLS-1$
    INavigationNode newChildNode = null;
        // A factory failure is logged and only this item is skipped, so the rest of the walk
        // continues.
        try {
          newChildNode = NavigatorNodeFactoryRegistry.createItemNode(
            nodeFactoryRegistry,
            parentPath,
            nodeData,
            cadenzaModel);
        }
        catch (Exception exception) {
          logger.error("Couldn't create navigator node " + nodeData.getId(), exception); //$NON-NLS-1$
        }

    if (newChildNode != null) {
      // The parent is resolved or created only after the child node exists, so an item that fails
      // to build never causes folders to be created for it.
      INavigationNode navigatorParent = createFolder(
            navigatorModel, rawNavigatorTree, navigatorRoot, parentPath, nodeFactoryRegistry);
      // A null parent means folder creation failed, and the already built child is then dropped.
      if (navigatorParent != null) {
        SortedTreeModel treeModel = navigatorModel.getOrigTreeModel();
        treeModel.addNodeTo(newChildNode, navigatorParent);
            }
          }
        }

  private INavigationNode createFolder(
          final NavigatorModel navigatorModel,
      final IRawNavigatorTree rawNavigatorTree,
              final INavigationNode navigatorRoot,
          String[] parentPath,
      final INavigatorNodeFactoryRegistry factoryRegistry) {

    // The anonymous handler turns a missing path segment into folder creation, starting at the
    // first segment with no navigation node.
    return getNavigationNodeForIdPath(rawNavigatorTree, navigatorRoot, parentPath,
            new IMissingFolderHandler() {
              @Override
              public INavigationNode handleMissingFolder(
                      IRawNavigatorTree navigatorTree,
                        INavigationNode parent,
                        String[] parentPath, int pathIndex) {
                  return createFolder(navigatorModel, navigatorTree, parent, parentPath, pathIndex, factoryRegistry);
              }
    });
  }

  /**
   * Builds navigation nodes for path[pathIndex] to the end under navigatorParent, which must be
   * the node matching the path's first pathIndex segments. Example: path [a, b, c] with pathIndex
   * 1 creates b under navigatorParent with parent path [a], then c under b with [a, b], and
   * returns c.
   */
  private INavigationNode createFolder(
          NavigatorModel navigatorModel,
      IRawNavigatorTree rawNavigatorTree,
              INavigationNode navigatorParent,
          String[] path,
          int pathIndex,
      INavigatorNodeFactoryRegistry nodeFactoryRegistry) {

    // First get node that does exist
    INavigationNode folder = navigatorParent;

    // The raw walk starts from the raw node that matches navigatorParent, so raw and navigation
    // levels advance together.
    String[] parentPath = PathUtilities.leadingPath(path, pathIndex);
    DefaultMutableTreeNode rawNode = rawNavigatorTree.getNode(parentPath, false);

    // create (missing) folders
            for (int i = pathIndex; i < path.length; i++) {
      // Each step descends one raw level by id name, so every remaining segment must exist in the
      // raw tree.
      rawNode = rawNavigatorTree.getChild(rawNode, path[i]);

      INodeData nodeData = (INodeData)rawNode.getUserObject();
      INavigationNode newFolder;
      try {
        // A raw node on the path that is itself an item gets an item node, so items with children
        // act as folders.
        if (nodeData instanceof IItemNodeData) {
          newFolder = NavigatorNodeFactoryRegistry.createItemNode(
            nodeFactoryRegistry,
            parentPath,
            (IItemNodeData)nodeData,
            cadenzaModel);
        }
        else {
          newFolder = NavigatorNodeFactoryRegistry.createFolderNode(
            nodeFactoryRegistry,
            parentPath,
            nodeData,
            cadenzaModel);
        }
      }
      catch (Exception e) {
        logger.error("Couldn't create navigator node " + nodeData.getId(), e); //$NON-NLS-1$
        // Folders added earlier in this loop stay in the model, and null tells the caller to drop
        // the child.
        return null;
      }

      navigatorModel.getOrigTreeModel()
          .addNodeTo(newFolder, folder);

      folder = newFolder;
      // parentPath advances together with folder, so each new node is created with its own
      // parent's path.
      parentPath = PathUtilities.append(parentPath, path[i]);
          }

          return folder;
        }

  private INavigationNode getNavigationNodeForIdPath(IRawNavigatorTree rawNavigatorTree,
                INavigationNode navigatorRoot,
      String[] idPath,
          IMissingFolderHandler folderHandler) {

    // Matches one id name per level from the root, and hands the first missing index to the
    // handler. An empty path returns the root itself.
    INavigationNode parent = navigatorRoot;
    for (int i = 0; i < idPath.length; i++) {
      INavigationNode child = getNavigationNode(parent, idPath[i]);
      if (child == null) {
        return folderHandler.handleMissingFolder(rawNavigatorTree, parent, idPath, i);
      }
      else {
        parent = child;
      }
    }
    return parent;
  }

  private INavigationNode getNavigationNode(INavigationNode parent, String idName) {
    // A linear scan over the children, where the first child with a matching id name wins.
    for (int i = 0; i < parent.getChildCount(); i++) {
      INavigationNode node = (INavigationNode)parent.getChildAt(i);
      if (node.getNodeID()
            .getIdName()
          .equals(idName)) {
        return node;
      }
    }
    return null;
  }

  /**
   * A lookup-only variant whose handler returns null, so any missing segment makes the whole
   * lookup return null.
   */
  private final INavigationNode getNavigationNodeForIdPath(IRawNavigatorTree rawNavigatorTree,
      INavigationRootNode rootNode, String[] idPath) {
    return getNavigationNodeForIdPath(rawNavigatorTree, rootNode, idPath, new IMissingFolderHandler() {

      @Override
      public INavigationNode handleMissingFolder(
          IRawNavigatorTree navigatorTree,
          INavigationNode parent,
          String[] path, int pathIndex) {
        return null;
    }
    });
  }

  @Override
  public void setCadenzaProNavigator(CadenzaProNavigator navigator) {
    this.navigator = navigator;
  }

  @Override
  public final void handleTreeNodesInserted(
      NavigatorModel navigatorModel,
      IRawNavigatorTree rawNavigatorTree,
      INavigationRootNode rootNode,
      String[] parentPath,
      DefaultMutableTreeNode rawNode) {
    // An inserted raw subtree is mirrored through the same handleNode walk used for the initial
    // load.
    handleNode(navigatorModel, rawNavigatorTree, rootNode, parentPath, rawNode);
    }

  @Override
  public final void handleTreeNodesRemoved(
      NavigatorModel navigatorModel,
      IRawNavigatorTree rawNavigatorTree,
      INavigationRootNode rootNode,
      Object[] rawNodePath) {
    // The removed node is located by the id path of its raw path. If nothing matches, nothing
    // happens, and a match is removed through the search result view.
    INavigationNode navigationNode = getNavigationNodeForIdPath(
        rawNavigatorTree,
        rootNode,
        TreePartUtilities.getIdPath(rawNodePath));
    if (navigationNode != null) {
      navigator.getNavigatorMainView()
          .getNavigationSearchResultView()
          .removeNode(navigationNode);
    }
    }

  @Override
  public final void handleTreeNodesChanged(
      NavigatorModel navigatorModel,
      IRawNavigatorTree rawNavigatorTree,
      INavigationRootNode rootNode,
      Object[] rawNodePath) {
    INavigationNode navigationNode = getNavigationNodeForIdPath(
        rawNavigatorTree,
        rootNode,
        TreePartUtilities.getIdPath(rawNodePath));
    if (navigationNode != null) {
      // The change is signalled on the navigator's own model, not on the navigatorModel argument.
      SortedTreeModel origTreeModel = navigator.getNavigatorModel()
          .getOrigTreeModel();
      origTreeModel.nodeChanged(navigationNode);
    }
  }

}
