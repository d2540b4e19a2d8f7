/*
 * Keeps one model's bookmarks in two linked forms: a repository tree saved locally as
 * bookmarks.xml, and a navigator tree built from it. The constructor loads the saved tree, or
 * creates an empty one, and then builds the navigator tree, whose root node is made from the
 * current repository tree. BookmarksRawNodeGenerator reloads the file and calls addFolder and
 * addBookmark while walking it. deleteNode and renameNode change the navigator tree, deleteNode
 * also removes the item from its repository folder, and both then save the repository tree.
 */
package de.gallanix.cadenza.navigator.bookmarks;

import de.gallanix.cadenza.core.model.IAdditionalCadenzaModelData;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.INodeData;
import de.gallanix.cadenza.core.navigator.INodeDataFactory;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.core.navigator.IRawNodeGeneratorList;
import de.gallanix.cadenza.core.navigator.RawNavigatorTree;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.MetaDesc;
import de.gallanix.cadenza.core.repository.RepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.persistence.LocalRepositoryTreePersister;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.path.PathUtilities;

import java.io.IOException;

public class BookmarksCadenzaModelData implements IAdditionalCadenzaModelData {

  private static final Logger logger = Logging.getLogger(BookmarksCadenzaModelData.class);

  /**
   * Not final because reloadRepositoryTree replaces it with each tree it reads; it is never null
   * once the constructor has finished.
   */
  private IRepositoryTreeDescription repositoryTree;

  private final IRawNavigatorTree bookmarkTree;
  private final ICadenzaModel cadenzaModel;

  public BookmarksCadenzaModelData(ICadenzaModel cadenzaModel, final IRawNodeGeneratorList rawNodeGeneratorList) {
    this.cadenzaModel = cadenzaModel;
    // Reading first lets a saved bookmarks file take precedence; the empty tree below, named from
    // the localized root node resource, is created only when nothing was loaded.
    reloadRepositoryTree();

    if (repositoryTree == null) {
      final String printName = BookmarksResources.getInstance().getString("NavigatorBookmarksRootNode.name");
      repositoryTree = new RepositoryTreeDescription(ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME,
                                                     printName,
                                                     MetaDesc.createEmptyMetaDesc());
    }
    // The factory reads the repositoryTree field each time it runs, not when it is created, so the
    // root node follows the tree most recently loaded by reloadRepositoryTree.
    final INodeDataFactory rootNodeFactory = new INodeDataFactory() {
      @Override
      public INodeData createNodeData(DataSourceCategory dataSourceCategory) {
        return new BookmarkFolderNodeData(repositoryTree, BookmarksCadenzaModelData.this);
      }
    };

    bookmarkTree = new RawNavigatorTree(cadenzaModel,
                                        rootNodeFactory,
                                        rawNodeGeneratorList,
                                        DataSourceCategory.NONE,
                                        NavigatorTreeType.BOOKMARKS_TREE);
  }

  /**
   * IO failures are logged and reported to the caller, so a lost save does not go unnoticed.
   */
  public void writeBookmarksRepositoryTree() {
    try {
      getPersister().writeRepositoryTree(repositoryTree);
    }
    catch (final IOException e) {
      logger.error("Unable to save bookmarks file", e); //$NON-NLS-1$
      throw new IllegalStateException("Unable to save bookmarks file", e); //$NON-NLS-1$
    }
  }

  public IRawNavigatorTree getBookmarksRawNavigatorTree() {
    return bookmarkTree;
  }

  /**
   * Adds to the navigator tree only and writes nothing; BookmarksRawNodeGenerator passes folders
   * taken from the repository tree it is walking.
   */
  public void addFolder(String[] path, IRepositoryFolderDescription folderDesc) {
    bookmarkTree.addNode(path, new BookmarkFolderNodeData(folderDesc, this));
  }

  public void reloadRepositoryTree() {
    final LocalRepositoryTreePersister persister = getPersister();
    // A null result leaves the current tree in place rather than clearing it.
    final IRepositoryTreeDescription loadedTree = persister.readRepositoryTree();
    if (loadedTree != null) {
      repositoryTree = loadedTree;
    }
  }

  private LocalRepositoryTreePersister getPersister() {
    // A new persister is created on every call from the model's platform, so reads and writes
    // always use the same bookmarks/bookmarks.xml settings under the root repository name.
    return new LocalRepositoryTreePersister(cadenzaModel.getPlatform(),
                                            "bookmarks", //$NON-NLS-1$
                                            "bookmarks.xml", //$NON-NLS-1$
                                            ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME);
  }

  public IRepositoryTreeDescription getBookmarksRepositoryTree() {
    return repositoryTree;
  }

  public void deleteNode(String[] path) {
    bookmarkTree.removeNode(path);
    // The last path element is the item's name and the rest is its parent folder. For example,
    // {"Reports", "Q1"} removes item "Q1" from folder {"Reports"}, so the path needs at least one
    // element.
    final String[] folderPath = PathUtilities.removeLast(path);
    final IRepositoryFolderDescription folder = repositoryTree.getFolder(folderPath);
    // The item is found by its index in the parent folder, matched on the root repository name and
    // the item name, and the updated tree is then saved.
    folder.removeItem(folder.indexOfItem(ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME, path[path.length - 1]));
    writeBookmarksRepositoryTree();
  }

  /**
   * The navigator tree's nodes hold the repository tree's own folders and items, so renaming the
   * node renames them too before the repository tree is saved.
   */
  public void renameNode(String[] path, String newName) {
    bookmarkTree.renameNode(path, newName);
    writeBookmarksRepositoryTree();
  }

  public void addBookmark(String[] path, IRepositoryItemDescription itemDesc) {
    // Like addFolder, this changes only the navigator tree and does not save.
    bookmarkTree.addNode(path, new BookmarkNodeData(itemDesc, BookmarksCadenzaModelData.this));
  }
}
