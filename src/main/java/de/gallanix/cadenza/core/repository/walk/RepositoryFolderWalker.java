/*
 * Walks a single repository folder tree depth-first and calls the handler for each folder and item
 * it meets, passing the path of print names from the root folder. Each folder is reported before
 * its contents are visited, and items are visited in index order.
 */
package de.gallanix.cadenza.core.repository.walk;

import de.gallanix.cadenza.core.exception.InvocationTargetRuntimeException;
import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.IFolderItemVisitor;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.lib.tools.path.PathUtilities;

public class RepositoryFolderWalker {
  private final IRepositoryFolderDescription rootFolder;

  public RepositoryFolderWalker(IRepositoryFolderDescription rootFolder) {
    this.rootFolder = rootFolder;
  }

  public void walk(IRepositoryFolderItemHandler handler) throws InvocationTargetRuntimeException {
    walkRepositoryNodes(new String[0], rootFolder, handler);
  }

  private void walkRepositoryNodes(String[] path, IRepositoryFolderDescription folder,
      IRepositoryFolderItemHandler handler) throws InvocationTargetRuntimeException {
    IFolderItemVisitor visitor = createVisitor(handler, path);

    // A null folder yields no visits, so walking a missing root does nothing.
    for (int i = 0; folder != null && i < folder.getItemCount(); i++) {
      IFolderItem item = folder.getItem(i);
      item.accept(visitor);
    }
  }

  private IFolderItemVisitor createVisitor(final IRepositoryFolderItemHandler handler, final String[] path) {
    return new IFolderItemVisitor() {
      @Override
      public void visit(IRepositoryFolderDescription folderDesc) {
        handler.handleRepositoryNode(path, folderDesc);
        IRepositoryFolderDescription childFolder = folderDesc;
        // The child path appends the folder's print name, so path [a] with child b gives [a, b],
        // while the folder itself was reported with its parent's path.
        String[] childPath = PathUtilities.append(path, childFolder.getPrintName());
        walkRepositoryNodes(childPath, childFolder, handler);
      }

      @Override
      public void visit(IRepositoryItemDescription itemDesc) {
        handler.handleRepositoryNode(path, itemDesc);
      }
    };
  }
}
