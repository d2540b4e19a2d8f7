/*
 * Fills a model's bookmark navigator tree from the saved bookmarks. addRawNodes fetches the
 * model's BookmarksCadenzaModelData and reloads its repository tree from disk. It then walks that
 * tree with a handler that turns each folder into a folder node and each item into a bookmark
 * node, both added under their walked paths.
 */
package de.gallanix.cadenza.navigator.bookmarks;

import de.gallanix.cadenza.core.navigator.IRawNodeGenerator;
import de.gallanix.cadenza.core.navigator.IRawNodeGeneratorContext;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.walk.IRepositoryFolderItemHandler;
import de.gallanix.cadenza.core.repository.walk.RepositoryFolderWalker;

import net.gallanix.commons.core.util.Ensure;

public class BookmarksRawNodeGenerator implements IRawNodeGenerator {

  /**
   * Walker callback that forwards each visited folder or item, together with its path, to the
   * bookmark data's addFolder or addBookmark.
   */
  private static class BookmarkNodeAdder implements IRepositoryFolderItemHandler {
    private final BookmarksCadenzaModelData additionalData;

    private BookmarkNodeAdder(BookmarksCadenzaModelData additionalData) {
      this.additionalData = additionalData;
    }

    @Override
    public void handleRepositoryNode(String[] path, IRepositoryItemDescription itemDesc) {
      // Every item in the bookmarks tree must have the type "Bookmark"; an item of any other type
      // fails this Ensure check instead of being added.
      Ensure.ensureTrue(
                        "Type must be 'Bookmark'.", itemDesc.getType().equals("Bookmark")); //$NON-NLS-1$ //$NON-NLS-2$
      additionalData.addBookmark(path, itemDesc);
    }

    @Override
    public void handleRepositoryNode(String[] path, IRepositoryFolderDescription folderDesc) {
      additionalData.addFolder(path, folderDesc);
    }
  }

  @Override
  public String[] getObjectTypes() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void addRawNodes(IRawNodeGeneratorContext context) {
    final BookmarksCadenzaModelData additionalData =
        context.getAdditionalCadenzaModelData(BookmarksCadenzaModelData.class);
    // Reloading first means the walk sees the current file contents; if nothing can be read, the
    // tree already held is walked.
    additionalData.reloadRepositoryTree();
    final IRepositoryTreeDescription treeDescription = additionalData.getBookmarksRepositoryTree();
    new RepositoryFolderWalker(treeDescription).walk(new BookmarkNodeAdder(additionalData));
  }
}
