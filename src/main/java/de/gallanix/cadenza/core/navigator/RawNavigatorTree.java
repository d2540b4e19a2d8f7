/*
 * Maintains a Swing tree model of navigator nodes for one tree type and data source category.
 * reload swaps the root's data, removes every child and then lets each generator from the list add
 * nodes through its own DefaultRawNodeGeneratorContext, which leads back into addNode, insertNode
 * and getNode. Nodes are addressed by arrays of id names from the root; addNode and insertNode
 * create missing folders along the path, using repository folder data where the repository map
 * knows that path. Changes go through the DefaultTreeModel so listeners receive insert, remove and
 * change events.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.tools.ArrayUtilities;

import java.net.URL;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import net.gallanix.commons.core.util.Ensure;

public final class RawNavigatorTree implements IRawNavigatorTree {

  private final ICadenzaModel cadenzaModel;
  private final DefaultTreeModel treeModel;
  private final IRawNodeGeneratorList rawNodeGeneratorList;
  private final INodeDataFactory rootNodeDataFactory;
  private final DataSourceCategory dataSourceCategory;
  private final NavigatorTreeType treeType;

  public RawNavigatorTree(final ICadenzaModel cadenzaModel,
                          INodeDataFactory rootNodeDataFactory,
                          final IRawNodeGeneratorList rawNodeGeneratorList,
                          final DataSourceCategory dataSourceCategory,
                          final NavigatorTreeType treeType) {
    Ensure.ensureArgumentNotNull(treeType);
    this.rawNodeGeneratorList = rawNodeGeneratorList;
    this.cadenzaModel = cadenzaModel;
    this.dataSourceCategory = dataSourceCategory;
    this.treeType = treeType;
    // The default root is a folder node built from an empty path, which gets an empty name in
    // createFolderNodeData.
    if (rootNodeDataFactory == null) {
      rootNodeDataFactory = new INodeDataFactory() {
        @Override
        public INodeData createNodeData(final DataSourceCategory category) {
          return createFolderNodeData(new String[0]);
        }
      };
    }
    this.rootNodeDataFactory = rootNodeDataFactory;
    // The root node is created once here; reload later only swaps its user object, so listeners
    // keep seeing the same root node.
    this.treeModel =
        new DefaultTreeModel(new DefaultMutableTreeNode(
            rootNodeDataFactory.createNodeData(dataSourceCategory)));
  }

  @Override
  public TreeModel getTreeModel() {
    return treeModel;
  }

  @Override
  public void addNode(final String[] path, final IItemNodeData data) {
    Ensure.ensureNotNull(path);
    // Missing folders on the path are created first, so adding at ["a","b"] to an empty tree
    // creates folder a, then folder b under it, and puts the new node under b.
    final DefaultMutableTreeNode parent = getNode(path, true);
    // A second node with the same id name under one parent throws IllegalArgumentException before
    // the new node is inserted, though folders just created by getNode remain.
    ensureNodeNotExistent(parent, data.getId().getIdName());
    final DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(data);
    treeModel.insertNodeInto(newNode, parent, treeModel.getChildCount(parent));
  }

  @Override
  public void insertNode(final String[] path, final IItemNodeData data, final int index) {
    Ensure.ensureNotNull(path);
    final DefaultMutableTreeNode parent = getNode(path, true);
    ensureNodeNotExistent(parent, data.getId().getIdName());
    final DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(data);
    // The index goes straight to the model and must lie between 0 and the parent's child count,
    // otherwise the Swing node throws ArrayIndexOutOfBoundsException.
    treeModel.insertNodeInto(newNode, parent, index);
  }

  private void ensureNodeNotExistent(final DefaultMutableTreeNode parent, final String id) {
    if (getChild(parent, id) != null) {
      throw new IllegalArgumentException("duplicate node id: " + id);
    }
  }

  @Override
  public DefaultMutableTreeNode getNode(final String[] path, final boolean create) {
    // Walks one path element per level, matching children by id name; an empty path returns the
    // root.
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) treeModel.getRoot();
    for (int i = 0; i < path.length; i++) {
      final DefaultMutableTreeNode child = getChild(node, path[i]);
      if (child != null) {
        node = child;
      }
      else {
        // Without create an unknown element throws; with create a folder is made for the path
        // prefix ending at this element, e.g. element 1 of ["a","b","c"] gets ["a","b"].
        if (!create) {
          throw new IllegalArgumentException("unknown path: "
              + ArrayUtilities.getRepresentation(path));
        }
        final String[] currentPath = new String[i + 1];
        System.arraycopy(path, 0, currentPath, 0, i + 1);
        node = createFolder(node, currentPath);
      }
    }
    return node;
  }

  @Override
  public DefaultMutableTreeNode getChild(final DefaultMutableTreeNode parent, final String id) {
    // Linear scan returning the first child whose node data has the given id name, or null; every
    // child's user object must be INodeData.
    final Enumeration children = parent.children();
    while (children.hasMoreElements()) {
      final DefaultMutableTreeNode child = (DefaultMutableTreeNode) children.nextElement();
      if (((INodeData) child.getUserObject()).getId().getIdName().equals(id)) {
        return child;
      }
    }
    return null;
  }

  private DefaultMutableTreeNode createFolder(final DefaultMutableTreeNode parent,
                                              final String[] path) {
    final INodeData nodeData = createFolderNodeData(path);
    final DefaultMutableTreeNode child = new DefaultMutableTreeNode(nodeData);
    treeModel.insertNodeInto(child, parent, parent.getChildCount());
    return child;
  }

  @Override
  public void removeNode(final String[] path) {
    // A path that does not exist is ignored; removing a folder takes its whole subtree with it.
    if (isNodeExistent(path)) {
      treeModel.removeNodeFromParent(getNode(path, false));
    }
  }

  /**
   * Unlike getNode this never creates folders or throws; an empty path always exists as the root.
   */
  public boolean isNodeExistent(final String[] path) {
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) treeModel.getRoot();
    for (int i = 0; i < path.length; i++) {
      node = getChild(node, path[i]);
      if (node == null) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void reload() {
    final DefaultMutableTreeNode root = (DefaultMutableTreeNode) treeModel.getRoot();
    // The root's data is rebuilt from the factory and listeners are told of the change before the
    // children are removed.
    root.setUserObject(rootNodeDataFactory.createNodeData(dataSourceCategory));
    treeModel.nodeChanged(root);
    // Children are removed one at a time through the model so each removal fires its own event.
    while (root.getChildCount() > 0) {
      treeModel.removeNodeFromParent((DefaultMutableTreeNode) root.getChildAt(0));
    }
    final IRawNodeGenerator[] nodeGenerators = rawNodeGeneratorList.getRawNodeGenerators();
    // Generators run in list order, each with its own context; because addNode rejects duplicate
    // ids, two generators producing the same id under one parent make reload throw partway
    // through.
    for (final IRawNodeGenerator rawNodeGenerator : nodeGenerators) {
      rawNodeGenerator.addRawNodes(createRawNodeGeneratorContext(rawNodeGenerator));
    }
  }

  @Override
  public IRawNodeGeneratorContext createRawNodeGeneratorContext(final IRawNodeGenerator rawNodeGenerator) {
    return new DefaultRawNodeGeneratorContext(this, cadenzaModel, rawNodeGenerator);
  }

  private INodeData createFolderNodeData(final String[] path) {
    final ICadenzaRepositoryMap repositoryMap =
        cadenzaModel.getRepositoryModel().getRepository().getRepositoryMap();
    // The repository map decides the folder kind: a repository folder description at this path
    // yields repository folder data with a help URL, anything else, including null, a plain
    // folder.
    final IFolderItem item = repositoryMap.getItem(treeType, path);
    final INodeData nodeData;
    if (item != null && item instanceof IRepositoryFolderDescription) {
      final IRepositoryFolderDescription folderDescription =
          (IRepositoryFolderDescription) item;
      final String repositoryName = folderDescription.getRepositoryNameForHelp();
      final ICadenzaRepository repository = repositoryMap.getRepository(repositoryName);
      final IEnvironment environment = cadenzaModel.getPlatform().getEnvironment();
      final URL repositoryUrl =
          repository.getDescriptor().getRepositoryUrl(environment, RepositoryLocation.CENTRAL);
      // The help URL is built by FileUtilities.createUrl from the repository's central URL and
      // "Help/".
      final URL helpUrl = FileUtilities.createUrl(repositoryUrl, "Help/");
      nodeData = new RepositoryFolderNodeData(folderDescription, "RepositoryFolder", helpUrl);
    }
    else {
      // A plain folder's id is the last path element, e.g. ["a","b"] gives "b", and the empty root
      // path gives "".
      nodeData = new DefaultFolderNodeData(new NodeId(path.length == 0 ? "" : path[path.length - 1]));
    }
    return nodeData;
  }

  @Override
  public void renameNode(final String[] path, final String newName) {
    // An unknown path throws IllegalArgumentException; whether renaming works is up to the node
    // data, and DefaultFolderNodeData, DefaultNodeData and ItemNodeData each throw
    // UnsupportedOperationException.
    final DefaultMutableTreeNode node = getNode(path, false);
    final INodeData nodeData = (INodeData) node.getUserObject();
    nodeData.setPrintName(newName);
    treeModel.nodeChanged(node);
  }

  @Override
  public DataSourceCategory getDataSourceCategory() {
    return dataSourceCategory;
  }

  @Override
  public NavigatorTreeType getTreeType() {
    return treeType;
  }
}
