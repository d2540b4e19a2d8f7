/*
 * Supplies the label and icon shown for each repository tree node. Labels prefer the node's print
 * name and fall back to its plain name. Icons are chosen by double dispatch: the node's accept
 * call picks the matching visit method of a local visitor, and the method then reads back what
 * that visit stored.
 */
package de.gallanix.cadenza.repositorymanager.smarttree;

import de.gallanix.cadenza.core.objecttype.IObjectTypeRegistry;
import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.IFolderItemVisitor;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;

import javax.swing.Icon;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.ui.AbstractObjectUi;

public class RepositoryItemObjectUi extends AbstractObjectUi<IFolderItem> {

  private final IObjectTypeRegistry objectTypeRegistry;

  public RepositoryItemObjectUi(IObjectTypeRegistry objectTypeRegistry) {
    this.objectTypeRegistry = objectTypeRegistry;
    Ensure.ensureArgumentNotNull(objectTypeRegistry);
  }

  @Override
  public String getLabel(IFolderItem value) {
    // Only null falls back to getName; an empty print name is still shown as is.
    return value.getPrintName() != null ? value.getPrintName() : value.getName();
  }

  @Override
  public Icon getIcon(IFolderItem value) {
    final class IconVisitor implements IFolderItemVisitor {
      private Icon icon;

      @Override
      public void visit(IRepositoryItemDescription itemDesc) {
        // Item icons come from the object type registry, keyed by the item's type.
        icon = objectTypeRegistry.getIcon(itemDesc.getType());
      }

      @Override
      public void visit(IRepositoryFolderDescription folderDesc) {
        icon = null; // Use the default icon.
      }

      public Icon finish() {
        return icon;
      }
    }
    final IconVisitor visitor = new IconVisitor();
    value.accept(visitor);
    return visitor.finish();
  }
}
