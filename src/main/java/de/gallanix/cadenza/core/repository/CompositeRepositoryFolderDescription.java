/*
 * Presents several folder descriptions as one folder whose items are the items of each part laid
 * end to end, in array order. A composite index is mapped to a part and a local index by
 * subtracting the item counts of the earlier parts; removeItem, insertItem and getItem(int) share
 * that lookup. Lookup by name merges folders: a non-folder item is returned as soon as a part has
 * it, while same-named subfolders from several parts are wrapped in a new composite. Internal
 * name, name, print name, meta description and help repository name come from the first part.
 */
package de.gallanix.cadenza.core.repository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CompositeRepositoryFolderDescription implements IRepositoryFolderDescription {

  /**
   * Expected to be non-empty: methods reading the first or last element rely on it.
   */
  private final IRepositoryFolderDescription[] folderDescriptions;

  /**
   * @param folderDescriptions is not null and must have at least one element.
   */
  public CompositeRepositoryFolderDescription(
      IRepositoryFolderDescription[] folderDescriptions) {
    this.folderDescriptions = folderDescriptions;
  }

  @Override
  public boolean addItem(String repositoryName, IFolderItem item) {
    // Offers the item to each part in order, and the first part that accepts it stops the loop, so
    // later parts never see it.
    for (IRepositoryFolderDescription element : folderDescriptions) {
      if (element.addItem(repositoryName, item)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void removeItem(int index) {
    handleIndex(index, new IFolderIndexHandler() {
      @Override
      public void handle(
          IRepositoryFolderDescription folderDescription,
          int indexInFolder) {
        folderDescription.removeItem(indexInFolder);
      }
    });
  }

  private void handleIndex(int index, IFolderIndexHandler handler) {
    // Example: parts holding 3 and 4 items with index 5. Since 5 is not below 3, 5-3=2 goes to the
    // second part. An index at or past the total matches no part, and the handler is not called.
    int actIndex = index;
    for (IRepositoryFolderDescription folderDescription : folderDescriptions) {
      if (actIndex < folderDescription.getItemCount()) {
        handler.handle(folderDescription, actIndex);
        break;
      }
      actIndex -= folderDescription.getItemCount();
    }
  }

  @Override
  public int compareItems(
      RepositoryItemCompareKey compareKey1,
      RepositoryItemCompareKey compareKey2) {
    // Orders by the composite's own indices, since the shared comparison calls this object's
    // indexOfItem.
    return RepositoryFolderDescription.compareItems(this, compareKey1, compareKey2);
  }

  @Override
  public IFolderItem getItem(String name) {
    // Collects every subfolder with this name across all parts, since one folder may exist in
    // several of them.
    List<IRepositoryFolderDescription> folderList = new ArrayList<IRepositoryFolderDescription>();
    for (IRepositoryFolderDescription element : folderDescriptions) {
      IFolderItem item = element.getItem(name);
      if (item != null) {
        // A non-folder item returns at once, even if an earlier part already supplied a folder of
        // the same name.
        if (!(item instanceof IRepositoryFolderDescription)) {
          return item;
        }
        folderList.add((IRepositoryFolderDescription) item);
      }
    }
    if (!folderList.isEmpty()) {
      IRepositoryFolderDescription[] folders = folderList
          .toArray(new IRepositoryFolderDescription[folderList.size()]);
      // A single match is returned as it is, without wrapping.
      if (folders.length == 1) {
        return folders[0];
      }
      return new CompositeRepositoryFolderDescription(folders);
    }
    return null;
  }

  @Override
  public int indexOfItem(String repositoryName, String itemName) {
    // The offset grows by each earlier part's count, so the result is a composite index that fits
    // handleIndex.
    int offset = 0;
    for (IRepositoryFolderDescription folderDescription : folderDescriptions) {
      int itemIndex = folderDescription.indexOfItem(repositoryName, itemName);
      if (itemIndex != -1) {
        return itemIndex + offset;
      }
      offset += folderDescription.getItemCount();
    }
    return -1;
  }

  @Override
  public void insertItem(final IFolderItem item, int index) {
    // With index equal to the total count, handleIndex would find no part, so the item is appended
    // to the last part instead.
    if (index == getItemCount()) {
      IRepositoryFolderDescription last = folderDescriptions[folderDescriptions.length - 1];
      last.insertItem(item, last.getItemCount());
      return;
    }
    handleIndex(index, new IFolderIndexHandler() {
      @Override
      public void handle(
          IRepositoryFolderDescription folderDescription,
          int indexInFolder) {
        folderDescription.insertItem(item, indexInFolder);
      }
    });
  }

  @Override
  public String getInternalName() {
    return folderDescriptions[0].getInternalName();
  }

  @Override
  public String getPrintName() {
    return folderDescriptions[0].getPrintName();
  }

  @Override
  public IMetaDescription getMetaDescription() {
    return folderDescriptions[0].getMetaDescription();
  }

  @Override
  public String getName() {
    return folderDescriptions[0].getName();
  }

  @Override
  public int getItemCount() {
    int itemCount = 0;
    for (IRepositoryFolderDescription element : folderDescriptions) {
      itemCount += element.getItemCount();
    }
    return itemCount;
  }

  @Override
  public IFolderItem getItem(int index) {
    // A one-element array lets the anonymous handler pass the item back out.
    final IFolderItem[] itemHolder = new IFolderItem[1];
    handleIndex(index, new IFolderIndexHandler() {
      @Override
      public void handle(
          IRepositoryFolderDescription folderDescription,
          int indexInFolder) {
        itemHolder[0] = folderDescription.getItem(indexInFolder);
      }
    });
    // Looks the item up again by name, so a subfolder comes back merged with same-named folders
    // from other parts.
    return getItem(itemHolder[0].getName());
  }

  @Override
  public void accept(IFolderItemVisitor visitor) {
    visitor.visit(this);
  }

  @Override
  public void setPrintName(String newName) {
    // Renames every part, not only the first one that getPrintName reads.
    for (IRepositoryFolderDescription element : folderDescriptions) {
      element.setPrintName(newName);
    }
  }

  @Override
  public String getComparingRepositoryName() {
    // Null, like a single folder, so a parent's indexOfItem matches this folder only for a null
    // repository name.
    return null;
  }

  @Override
  public String getRepositoryNameForHelp() {
    return folderDescriptions[0].getRepositoryNameForHelp();
  }

  /**
   * Callback receiving the part that holds a composite index and the index inside that part.
   */
  private interface IFolderIndexHandler {

    public void handle(
        IRepositoryFolderDescription folderDescription,
        int indexInFolder);
  }

  @Override
  public Iterable<IFolderItem> getItems() {
    // The count is taken once, when getItems is called, not on each hasNext.
    final int itemCount = getItemCount();
    return new Iterable<IFolderItem>() {

      @Override
      public Iterator<IFolderItem> iterator() {
        return new Iterator<IFolderItem>() {

          private int index = 0;

          @Override
          public void remove() {
            throw new UnsupportedOperationException();
          }

          @Override
          public IFolderItem next() {
            // Each step goes through getItem(int), so subfolders come back merged.
            return getItem(index++);
          }

          @Override
          public boolean hasNext() {
            return index < itemCount;
          }
        };
      }
    };
  }

  @Override
  public IFolderItem getClone() {
    throw new UnsupportedOperationException("Not implemented");
  }

}
