/*
 * A single folder in the repository tree, holding an ordered list of child items for one
 * repository. addItem accepts an item only for that repository name and refuses duplicate child
 * names, while insertItem places an item at an index without either check. The static compareItems
 * orders two items by their position in a folder: listed items come before unlisted ones, and
 * otherwise case-insensitive print names decide. The composite folder uses that comparison too.
 * getClone copies the folder and clones each child.
 */
package de.gallanix.cadenza.core.repository;

import java.util.ArrayList;
import java.util.Collections;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.util.ObjectUtilities;

public class RepositoryFolderDescription extends Desc implements IRepositoryFolderDescription, Cloneable {

  /**
   * Not final, so getClone can give the copy its own list instead of sharing this one.
   */
  private ArrayList<IFolderItem> items;
  private final String repositoryName;

  public RepositoryFolderDescription(
      String repositoryName,
      String name,
      String printName,
      IMetaDescription meta) {
    super(name, printName, meta);
    this.repositoryName = repositoryName;
    items = new ArrayList<IFolderItem>();
  }

  @Override
  public String getName() {
    return getInternalName();
  }

  @Override
  public String getComparingRepositoryName() {
    return null;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public IFolderItem getItem(int index) {
    return items.get(index);
  }

  @Override
  public IFolderItem getItem(String name) {
    for (int i = 0; i < getItemCount(); i++) {
      IFolderItem childNode = getItem(i);
      if (childNode.getName().equals(name)) {
        return childNode;
      }
    }
    return null;
  }

  @Override
  public boolean addItem(String repositoryName, IFolderItem item) {
    // A mismatch returns false so a composite parent can try its next part; two null names count
    // as equal.
    if (!ObjectUtilities.equals(repositoryName, this.repositoryName)) {
      return false;
    }
    // Checked before adding, so a duplicate throws and leaves the list unchanged.
    ensureItemNameNotAlreadyExists(item);
    items.add(item);
    return true;
  }

  private void ensureItemNameNotAlreadyExists(IFolderItem item) {
    for (int i = 0; i < getItemCount(); i++) {
      // Names are compared null-aware, so two children with null names also count as duplicates.
      if (ObjectUtilities.equals(getItem(i).getName(), item.getName())) {
        throw new IllegalArgumentException("Item having equal name '"
            + item.getName()
            + "' already exists in this folder '"
            + getName()
            + "'");
      }
    }
  }

  @Override
  public void insertItem(IFolderItem item, int index) {
    // No repository or duplicate check; the index must lie between 0 and the current count, or
    // ArrayList throws.
    items.add(index, item);
  }

  @Override
  public void removeItem(int index) {
    items.remove(index);
  }

  @Override
  public int compareItems(
      RepositoryItemCompareKey compareKey1,
      RepositoryItemCompareKey compareKey2) {
    return compareItems(this, compareKey1, compareKey2);
  }

  public static int compareItems(
      IRepositoryFolderDescription folderDescription,
      RepositoryItemCompareKey compareKey1,
      RepositoryItemCompareKey compareKey2) {
    // Example: positions 2 and 5 give 2-5=-3, so the first key sorts first. If only the second key
    // is found, the result is 1.
    int order1 = folderDescription.indexOfItem(compareKey1.getRepositoryName(), compareKey1.getItemName());
    int order2 = folderDescription.indexOfItem(compareKey2.getRepositoryName(), compareKey2.getItemName());

    if (order1 != -1 && order2 != -1) {
      return order1 - order2;
    }
    if (order1 != -1) {
      return -1;
    }
    if (order2 != -1) {
      return 1;
    }
    // Reached only when neither item is listed in the folder.
    return compareKey1.getPrintName().compareToIgnoreCase(compareKey2.getPrintName());
  }

  @Override
  public int indexOfItem(String repositoryName, String itemName) {
    for (int i = 0; i < items.size(); i++) {
      IFolderItem folderItem = items.get(i);
      // An item matches only if its comparing repository name equals the given one. Folders report
      // null, so they match only a null name.
      if (ObjectUtilities.equals(repositoryName, folderItem.getComparingRepositoryName())
          && folderItem.getName().equals(itemName)) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public void accept(IFolderItemVisitor visitor) {
    visitor.visit(this);
  }

  @Override
  public String getRepositoryNameForHelp() {
    return repositoryName;
  }

  @Override
  public Iterable<IFolderItem> getItems() {
    // Read-only view of the live list: its iterator refuses remove, and later changes to the
    // folder show through it.
    return Collections.unmodifiableCollection(items);
  }

  @Override
  public IFolderItem getClone() {
    try {
      // super.clone copies the name, print name, meta reference and repository name; the list is
      // then replaced so the clone shares no children.
      RepositoryFolderDescription description = (RepositoryFolderDescription) super.clone();
      description.items = new ArrayList<IFolderItem>();
      for (IFolderItem item : items) {
        description.items.add(item.getClone());
      }
      return description;
    } catch (CloneNotSupportedException e) {
      // The class implements Cloneable, so this catch is not expected to run.
      throw new UnreachableCodeReachedException();
    }
  }

}
