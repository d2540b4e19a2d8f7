/*
 * Asks the user for a name and creates a bookmark folder with that name under the given folder
 * node. The folder is added to the repository tree and to the bookmark data, and then the tree is
 * written.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro.actions;

import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.MetaDesc;
import de.gallanix.cadenza.core.repository.RepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.navigator.bookmarks.pro.BookmarksProResources;
import de.gallanix.cadenza.navigator.bookmarks.pro.dialogs.AbstractChooseBookmarkNameDialogPage;
import de.gallanix.cadenza.navigator.bookmarks.pro.dialogs.AddBookmarkFolderDialogPage;
import de.gallanix.cadenza.navigator.bookmarks.pro.tree.AbstractBookmarkFolderNode;

import java.util.UUID;

public class AddBookmarkFolderAction extends AbstractBookmarkNameDialogAction {

  private final AbstractBookmarkFolderNode node;

  public AddBookmarkFolderAction(AbstractBookmarkFolderNode node) {
    super(BookmarksProResources.getInstance().getString("AddBookmarkFolderAction.name"));
    this.node = node;
  }

  @Override
  protected AbstractChooseBookmarkNameDialogPage createDialogPage() {
    return new AddBookmarkFolderDialogPage(node);
  }

  @Override
  protected void execute(String newName) {
    // The path without the root locates the parent folder in the bookmarks repository tree; the
    // same path is passed to addFolder so both structures receive the folder at the same place.
    String[] path = node.getIdPathWithoutRoot();
    IRepositoryFolderDescription folder = node.getBookmarkData().getBookmarksRepositoryTree().getFolder(path);
    // The new folder gets an empty meta description.
    MetaDesc metaDesc = MetaDesc.createEmptyMetaDesc();
    // The entered name serves as the print name; a generated id keeps two folders with the same
    // name in one parent apart.
    RepositoryFolderDescription folderDesc = new RepositoryFolderDescription(ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME, UUID.randomUUID().toString(), newName, metaDesc);
    // The folder is added to the repository folder and to the bookmark data before the tree is
    // written, so the write includes it.
    folder.addItem(ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME, folderDesc);
    node.getBookmarkData().addFolder(path, folderDesc);
    node.getBookmarkData().writeBookmarksRepositoryTree();
  }
}
