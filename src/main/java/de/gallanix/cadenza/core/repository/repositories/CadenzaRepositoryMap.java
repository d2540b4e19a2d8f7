/*
 * Resolves, adds and removes items in navigator trees that span several named repositories, where
 * a folder entry of type "Repository" stands for another repository whose tree is merged into that
 * folder. A lookup starts at the root of a repository's tree, chosen by the NavigatorTreeType, and
 * walks the path one name at a time through getFolder and getItem. Each folder it reaches is
 * replaced by its merged view from getMergedFolderDescription. addItem reuses the same walk with a
 * handler that creates missing folders, while lookups use NULL_FOLDER_HANDLER so a missing folder
 * yields null. Searches by path or by id hand a recording node handler to RepositoryTreeWalker.
 */
package de.gallanix.cadenza.core.repository.repositories;

import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.extensions.ExtensionRegistry;
import de.gallanix.cadenza.core.repository.CompositeRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.RepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.RepositoryItemDescription;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData;
import de.gallanix.cadenza.core.repository.walk.IRepositoryNodeHandler;
import de.gallanix.cadenza.core.repository.walk.RepositoryTreeWalker;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;
import de.gallanix.lib.tools.path.PathUtilities;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class CadenzaRepositoryMap implements ICadenzaRepositoryMap {

  /**
   * Called by getFolder when a path element is absent or is not a folder; pathIndex is the index
   * of the first element that could not be resolved, and the returned folder becomes getFolder's
   * result.
   */
  private interface IMissingFolderHandler {

    IRepositoryFolderDescription handleMissingFolder(
        IRepositoryFolderDescription parent,
        String[] path,
        int pathIndex,
        String repositoryName);
  }

  /**
   * Handler for plain lookups: a missing folder ends the walk with null.
   */
  private static IMissingFolderHandler NULL_FOLDER_HANDLER = new IMissingFolderHandler() {
    @Override
    public IRepositoryFolderDescription handleMissingFolder(
        IRepositoryFolderDescription parent,
        String[] path,
        int pathIndex,
        String repositoryName) {
      return null;
    }
  };

  /**
   * Keyed by repository name; the root repository is stored under ROOT_REPOSITORY_NAME, which is
   * null, so this map must accept a null key.
   */
  private final Map<String, ICadenzaRepository> repositories;
  private final RepositoryLocation repositoryLocation;

  public CadenzaRepositoryMap(Map<String, ICadenzaRepository> repositories, RepositoryLocation location) {
    this.repositories = repositories;
    this.repositoryLocation = location;
  }

  @Override
  public ICadenzaRepository getRootRepository() {
    // ROOT_REPOSITORY_NAME is null, so this looks up the null key.
    return getRepository(ROOT_REPOSITORY_NAME);
  }

  @Override
  public ICadenzaRepository getRepository(String name) {
    // Unknown names fail through Ensure instead of returning null; containsKey is checked because
    // get alone cannot tell a missing key from a key mapped to null.
    Ensure.ensureTrue("unknown repository: " + name, repositories.containsKey(name));
    return repositories.get(name);
  }

  @Override
  public IFolderItem getItem(NavigatorTreeType treeId, String[] path) {
    // Paths given only as names are always resolved in the root repository.
    return getItem(new RepositoryItemPath(treeId, ROOT_REPOSITORY_NAME, path));
  }

  @Override
  public IFolderItem getItem(RepositoryItemPath itemPath) {
    // An empty path addresses the root folder itself, which has no parent to search in.
    if (itemPath.getPath().length == 0) {
      return getRootFolder(itemPath);
    }

    // Resolves the parent folder first, then looks up the last name in it; for path {"a","b","c"}
    // it walks to "a"/"b" and searches that folder for "c".
    final IRepositoryFolderDescription folderDesc = getFolder(itemPath.removeLast());
    if (folderDesc == null) {
      return null;
    }
    return getItem(folderDesc, itemPath.getLastItemName());
  }

  private IRepositoryFolderDescription getFolder(RepositoryItemPath path) {
    return getFolder(path, NULL_FOLDER_HANDLER);
  }

  /**
   * Starting at the merged root, each element must name a folder; the first one that is missing or
   * is a plain item passes control to folderHandler with the folder reached so far, so for
   * {"a","b"} with "b" absent the handler gets parent "a" and pathIndex 1.
   */
  private IRepositoryFolderDescription getFolder(RepositoryItemPath itemPath, IMissingFolderHandler folderHandler) {
    IRepositoryFolderDescription folderDesc = getRootFolder(itemPath);

    String[] path = itemPath.getPath();
    for (int i = 0; i < path.length; i++) {
      final IFolderItem itemDesc = getItem(folderDesc, path[i]);
      if (itemDesc == null || !(itemDesc instanceof IRepositoryFolderDescription)) {
        return folderHandler.handleMissingFolder(folderDesc, path, i, itemPath.getRepositoryName());
      }
      folderDesc = (IRepositoryFolderDescription) itemDesc;
    }
    return folderDesc;
  }

  private IRepositoryFolderDescription getRootFolder(RepositoryItemPath itemPath) {
    final ICadenzaRepository repository = getRepository(itemPath.getRepositoryName());
    // The tree type picks which tree of the repository is used; BOOKMARKS_TREE and the other
    // unsupported types throw UnsupportedOperationException here.
    final IRepositoryTreeDescription repositoryTree = itemPath.getTreeId().getRepositoryTree(repository);
    return getMergedFolderDescription(repositoryTree);
  }

  /**
   * Scans the children in order and returns the first whose name matches. Sub-repository entries
   * are skipped, so their own name never matches. A matched folder is returned merged, so the next
   * step also sees its sub-repositories.
   */
  private IFolderItem getItem(IFolderItem node, String name) {
    Ensure.ensureArgumentNotNull(node);
    for (int i = 0; i < node.getItemCount(); i++) {
      final IFolderItem actNode = node.getItem(i);
      if (isSubRepository(actNode)) {
        continue;
      }
      if (getItemName(actNode).equals(name)) {
        if (actNode instanceof IRepositoryFolderDescription) {
          return getMergedFolderDescription((IRepositoryFolderDescription) actNode);
        }
        return actNode;
      }
    }
    return null;
  }

  @Override
  public IRepositoryFolderDescription getMergedFolderDescription(IRepositoryFolderDescription node) {
    final List<IRepositoryFolderDescription> folderNodes = new ArrayList<IRepositoryFolderDescription>();
    folderNodes.add(node);
    for (IFolderItem subNode : node.getItems()) {
      if (isSubRepository(subNode)) {
        final IRepositoryItemDescription itemDesc = (IRepositoryItemDescription) subNode;
        // The entry's name serves as the repository key, so an entry naming an unknown repository
        // fails in getRepository.
        final ICadenzaRepository repository = getRepository(itemDesc.getName());
        folderNodes.add(getMergedFolderDescription(repository.getRepositoryTree()));
      }
    }
    final IRepositoryFolderDescription[] folderDescriptions = folderNodes.toArray(
        new IRepositoryFolderDescription[folderNodes.size()]);
    if (folderDescriptions.length == 1) {
      return folderDescriptions[0];
    }
    return new CompositeRepositoryFolderDescription(folderDescriptions);
  }

  /**
   * Entries of type "Repository" reference another repository instead of holding content.
   */
  private boolean isSubRepository(final IFolderItem actNode) {
    return actNode instanceof IRepositoryItemDescription
        && ((IRepositoryItemDescription) actNode).getType().equals("Repository");
  }

  /**
   * For a sub-repository entry the name comes from that repository's tree root, not from the
   * entry, whose name is the repository key.
   */
  private String getItemName(IFolderItem node) {
    if (node instanceof IRepositoryItemDescription) {
      final IRepositoryItemDescription itemDesc = (IRepositoryItemDescription) node;
      if (itemDesc.getType().equals("Repository")) {
        final ICadenzaRepository repository = getRepository(itemDesc.getName());
        node = repository.getRepositoryTree();
      }
    }
    return node.getName();
  }

  @Override
  public RepositoryItemPath getRepositoryItemPath(
      final NavigatorTreeType treeId,
      final String[] path,
      final String repositoryNameToSearchFor) {
    // Local handler capturing treeId, path and repositoryNameToSearchFor; it starts with the root
    // repository's empty path, which is what the method returns when nothing matches.
    class RepositoryItemPathProvider implements IRepositoryNodeHandler {
      private RepositoryItemPath itemPath = new RepositoryItemPath(
          treeId, ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME, new String[0]);

      @Override
      public void handleRepositoryNode(
          final String walkerRepositoryName,
          final String[] fullPath,
          final String[] pathInRepository,
          final IRepositoryItemDescription itemDesc) {
        handleNode(walkerRepositoryName, fullPath, pathInRepository, itemDesc);
      }

      @Override
      public void handleRepositoryNode(
          final String walkerRepositoryName,
          final String[] fullPath,
          final String[] pathInRepository,
          final IRepositoryFolderDescription folderDesc) {
        handleNode(walkerRepositoryName, fullPath, pathInRepository, folderDesc);
      }

      private void handleNode(
          final String walkerRepositoryName,
          final String[] fullPath,
          final String[] pathInRepository,
          final IFolderItem itemDesc) {
        // Only nodes visited while the walker is inside the requested repository are considered.
        if (!ObjectUtilities.equals(walkerRepositoryName, repositoryNameToSearchFor)) {
          return;
        }
        // fullPath is the parent's path in the combined tree, so appending the node's own name
        // gives the node's full path; on a match the path inside its repository is recorded, and a
        // later match overwrites an earlier one.
        final String[] fullItemPath = PathUtilities.append(fullPath, itemDesc.getName());
        if (Arrays.equals(path, fullItemPath)) {
          final String[] itemPathInRepository = PathUtilities.append(pathInRepository, itemDesc.getName());
          itemPath = new RepositoryItemPath(
              treeId, walkerRepositoryName, itemPathInRepository);
        }
      }

      public RepositoryItemPath getItemPath() {
        return itemPath;
      }
    }
    final RepositoryItemPathProvider nodeHandler = new RepositoryItemPathProvider();
    // A new registry with nothing registered is handed to the walker.
    final ExtensionRegistry emptyExtensionPointRegistry = new ExtensionRegistry();
    new RepositoryTreeWalker(emptyExtensionPointRegistry, this).walk(nodeHandler, treeId);
    return nodeHandler.getItemPath();
  }

  /**
   * Creates any folders of itemPath that do not exist yet, then adds a new item keyed by the
   * path's repository name and itemName; the repository reference uses the location given to the
   * constructor, not one passed per call.
   */
  @Override
  public void addItem(RepositoryItemPath itemPath, String type, String itemName, String printName, IRepositoryItemData itemData) {
    final IRepositoryFolderDescription folder = createFolder(itemPath);
    final RepositoryReference repositoryReference = new RepositoryReference(itemPath.getRepositoryName(), repositoryLocation);
    final IRepositoryItemKey itemKey = new RepositoryItemKey(repositoryReference, itemName);
    final RepositoryItemDescription itemDescription = new RepositoryItemDescription(
        type,
        itemKey,
        printName, null, null);
    itemDescription.setData(itemData);
    folder.addItem(itemKey.getRepositoryReference().getRepositoryName(), itemDescription);
  }

  /**
   * Same walk as a lookup, except that the first missing folder and all deeper path elements are
   * created.
   */
  private IRepositoryFolderDescription createFolder(RepositoryItemPath itemPath) {
    return getFolder(itemPath, new IMissingFolderHandler() {
      @Override
      public IRepositoryFolderDescription handleMissingFolder(
          IRepositoryFolderDescription parent,
          String[] path,
          int pathIndex,
          String repositoryName) {
        return createMissingFolder(parent, path, pathIndex, repositoryName);
      }
    });
  }

  private IRepositoryFolderDescription createMissingFolder(
      IRepositoryFolderDescription parent,
      String[] path,
      int pathIndex,
      String repositoryName) {
    IRepositoryFolderDescription folder = parent;
    // Creates one folder per remaining element, each nested in the previous one; for path
    // {"a","b","c"} with pathIndex 1 under an existing "a", it adds "b" to "a" and "c" to "b" and
    // returns "c". Name and print name both come from the element.
    for (int i = pathIndex; i < path.length; i++) {
      final RepositoryFolderDescription newFolder = new RepositoryFolderDescription(repositoryName, path[i], path[i], null);
      folder.addItem(repositoryName, newFolder);
      folder = newFolder;
    }
    return folder;
  }

  @Override
  public boolean removeItem(RepositoryItemPath itemPath) {
    // Removes only the first child whose name equals the last element and returns false when the
    // parent folder or the item is absent; unlike getItem, names are compared directly and
    // sub-repository entries are not skipped.
    final IRepositoryFolderDescription parent = getFolder(itemPath.removeLast());
    if (parent != null) {
      for (int i = 0; i < parent.getItemCount(); i++) {
        if (parent.getItem(i).getName().equals(itemPath.getLastItemName())) {
          parent.removeItem(i);
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public ICadenzaRepository[] getRepositories() {
    // Order follows the iteration order of the map passed to the constructor.
    return repositories.values().toArray(new ICadenzaRepository[repositories.size()]);
  }

  @Override
  public String[] getRepositoryNames() {
    return repositories.keySet().toArray(new String[repositories.size()]);
  }

  @Override
  public URL getRepositoryUrl(
      String repositoryName,
      RepositoryLocation location,
      IEnvironment environment) {
    final ICadenzaRepository repository = getRepository(repositoryName);
    // The URL is built by the repository's descriptor from the given environment and location, not
    // from the location held by this map.
    return repository.getDescriptor().getRepositoryUrl(environment, location);
  }

  @Override
  public IRepositoryItemDescription getRepositoryItemDescription(String itemId, NavigatorTreeType treeType) {
    // Walks the whole tree of the given type; the handler keeps the last item with a matching id,
    // and null is returned when none matched.
    final RepositoryTreeWalker treeWalker = new RepositoryTreeWalker(new ExtensionRegistry(), this);
    final ItemIdSearchNodeHandler nodeHandler = new ItemIdSearchNodeHandler(itemId);
    treeWalker.walk(nodeHandler, treeType);
    if (nodeHandler.hasFoundDescription()) {
      return nodeHandler.getDescription();
    }
    return null;
  }
}
