/*
 * Governs in-place renaming of repository tree nodes. Every new name is accepted, and the edited
 * text starts from the node's print name and is stored back into it, so the underlying name stays
 * unchanged. Folders may always be renamed. An item may be renamed only if the edit registry's
 * info for its type allows it, which is decided through a visitor in the same way as the icon
 * lookup.
 */
package de.gallanix.cadenza.repositorymanager.smarttree;

import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.IFolderItemVisitor;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.repositorymanager.RepositoryManagerEditRegistry;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.tree.ISmartTreeRenameStrategy;

public class RepositoryItemSmartTreeRenameStrategy implements ISmartTreeRenameStrategy<IFolderItem> {

  private final RepositoryManagerEditRegistry editRegistry;

  public RepositoryItemSmartTreeRenameStrategy(RepositoryManagerEditRegistry editRegistry) {
    Ensure.ensureArgumentNotNull(editRegistry);
    this.editRegistry = editRegistry;
  }

  @Override
  public boolean isValidNewName(IFolderItem node, String newName) {
    // Any node name inside a folder item may be used.
    return true;
  }

  @Override
  public String getOriginalName(IFolderItem node) {
    // The print name may be null, and nothing here substitutes the plain name.
    return node.getPrintName();
  }

  @Override
  public void renameTo(IFolderItem node, String newName) {
    node.setPrintName(newName);
  }

  @Override
  public boolean isRenameable(final IFolderItem node) {
    final class RenameableVisitor implements IFolderItemVisitor {
      private boolean renameable;

      @Override
      public void visit(IRepositoryFolderDescription folderDesc) {
        renameable = true;
      }

      @Override
      public void visit(IRepositoryItemDescription itemDesc) {
        // The edit info is looked up anew on each check, so registry changes take effect at once.
        renameable = editRegistry.getEditInfo(itemDesc.getType()).isRenameable();
      }

      public boolean finish() {
        return renameable;
      }
    }
    final RenameableVisitor visitor = new RenameableVisitor();
    node.accept(visitor);
    return visitor.finish();
  }
}
