/*
 * Places one repository item in the destination's folder tree at the same folder path it has in
 * the source, and leaves the item's content to the single dependency portable it wraps. Porting
 * walks the path and creates any missing destination folder from the matching source folder. It
 * then replaces an existing entry with the same repository name and item name, and inserts new
 * entries so their order follows the source folder. Print name, result type and icon come from the
 * dependency; identity comes from the path and the item description.
 */
package de.gallanix.cadenza.pro.export.portable;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.RepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.lib.tools.ArrayUtilities;

import java.util.Arrays;

import javax.swing.Icon;

import net.gallanix.commons.core.util.Ensure;

public class RepositoryTreeItemPortable implements IPortable {

  private final String[] path;
  private final IRepositoryItemDescription itemDesc;
  private final IPortable dependency;

  public RepositoryTreeItemPortable(
      String[] path,
      IRepositoryItemDescription itemDesc,
      IPortable dependency) {
    Ensure.ensureArgumentNotNull(dependency);
    Ensure.ensureArgumentNotNull(path);
    this.path = path;
    this.dependency = dependency;
    this.itemDesc = itemDesc;
  }

  @Override
  public String getPrintName() {
    String printName = itemDesc.getPrintName();
    // The dependency's print name, when non-null, takes precedence over the item description's.
    if ((dependency != null) && dependency.getPrintName() != null) {
      printName = dependency.getPrintName();
    }
    return printName;
  }

  @Override
  public int hashCode() {
    return ArrayUtilities.arrayHashCode(path) + itemDesc.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof RepositoryTreeItemPortable == false) {
      return false;
    }
    RepositoryTreeItemPortable other = (RepositoryTreeItemPortable) obj;
    return (Arrays.equals(path, other.path) && itemDesc.equals(other.itemDesc));
  }

  @Override
  public IPortable[] getDependencies() {
    // The wrapped portable is exposed as the only dependency; port itself changes only the folder
    // tree.
    return new IPortable[] { dependency };
  }

  @Override
  public void port(ICadenzaRepositories sourceRepository, ICadenzaRepositories destRepository) {
    IRepositoryFolderDescription sourceFolder = sourceRepository
        .getRepositoryMap()
        .getRootRepository()
        .getRepositoryTree();
    IRepositoryFolderDescription destFolder = destRepository
        .getRepositoryMap()
        .getRootRepository()
        .getRepositoryTree();
    for (String element : path) {
      RepositoryFolderDescription currentSourceFolder;
      // The cast expects each path element to name a folder in the current source folder.
      currentSourceFolder = (RepositoryFolderDescription) sourceFolder.getItem(element);
      IFolderItem subItem = destFolder.getItem(element);
      // If the destination has no folder under this name, a new one is built from the source
      // folder's name, print name and meta description and inserted in source order. A non-folder
      // item with that name stays where it is.
      if (subItem instanceof IRepositoryFolderDescription == false) {
        subItem = new RepositoryFolderDescription(
            ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME,
            currentSourceFolder.getName(),
            currentSourceFolder.getPrintName(),
            currentSourceFolder.getMetaDescription());
        addOrderedItem(sourceFolder, destFolder, subItem);
      }
      sourceFolder = currentSourceFolder;
      destFolder = (IRepositoryFolderDescription) subItem;
    }
    int itemIndex = destFolder.indexOfItem(itemDesc.getComparingRepositoryName(), itemDesc.getName());
    // Removing an existing entry first makes a repeated port replace the item instead of adding it
    // twice.
    if (itemIndex != -1) {
      destFolder.removeItem(itemIndex);
    }
    addOrderedItem(sourceFolder, destFolder, itemDesc);
  }

  private void addOrderedItem(
      IRepositoryFolderDescription sourceFolder,
      IRepositoryFolderDescription destFolder,
      IFolderItem item) {
    // Inserts before the first destination item whose index in the source folder is greater than
    // the new item's index. Example: source [a, b, c], destination [a, c], inserting b at index 1.
    // Item a has index 0, which is not greater, and c has index 2, so b goes in at position 1.
    // Destination items missing from the source get index -1 and are passed over.
    int itemIndex = sourceFolder.indexOfItem(item.getComparingRepositoryName(), item.getName());
    for (int i = 0; i < destFolder.getItemCount(); i++) {
      IFolderItem destItem = destFolder.getItem(i);
      int currentIndex =
          sourceFolder.indexOfItem(destItem.getComparingRepositoryName(), destItem.getName());
      if (currentIndex > itemIndex) {
        destFolder.insertItem(item, i);
        return;
      }
    }
    // If no destination item ranks later in the source, the item is appended at the end.
    destFolder.addItem(ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME, item);
  }

  @Override
  public ICadenzaObjectType getResultType() {
    return dependency.getResultType();
  }

  @Override
  public Icon getIcon() {
    return dependency.getIcon();
  }
}
