/*
 * Describes a single repository item as a leaf in the folder tree: it holds no child items, takes
 * its name and repository from its item key, and carries a changeable print name, attached data
 * and a set of category names. The category filter is built once over that same category set, so
 * categories added later through addCategory change what the filter accepts.
 */
package de.gallanix.cadenza.core.repository;

import de.gallanix.cadenza.core.repository.categories.DefaultCategoryFilter;
import de.gallanix.cadenza.core.repository.categories.ICategoryFilter;
import de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

import java.util.Collections;
import java.util.LinkedHashSet;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.util.Ensure;

public final class RepositoryItemDescription implements IRepositoryItemDescription, Cloneable {

  private final String type;
  private String printName;
  /**
   * LinkedHashSet keeps categories in insertion order without duplicates, so getCategoryNames
   * returns them in the order they were first added.
   */
  private LinkedHashSet<String> categories = new LinkedHashSet<String>();
  private IRepositoryItemData data;
  private final IRepositoryItemKey itemKey;
  private final String id;
  private final String visibleType;
  private final ICategoryFilter categoryFilter;

  public RepositoryItemDescription(
      String type,
      IRepositoryItemKey itemKey,
      String printName,
      String id,
      String visibleType) {
    super();
    Ensure.ensureArgumentNotNull(type);
    Ensure.ensureArgumentNotNull(itemKey);
    this.type = type;
    this.itemKey = itemKey;
    this.printName = printName;
    this.id = id;
    this.visibleType = visibleType;
    // The filter reads this set directly; while the set stays empty, every category is accepted.
    this.categoryFilter = new DefaultCategoryFilter(categories);
  }

  @Override
  public IRepositoryItemKey getItemKey() {
    return itemKey;
  }

  @Override
  public String getName() {
    return itemKey.getItemName();
  }

  @Override
  public String getComparingRepositoryName() {
    return itemKey.getRepositoryReference().getRepositoryName();
  }

  @Override
  public int getItemCount() {
    return 0;
  }

  /**
   * As a leaf, getItemCount is 0, so every index is out of range and is rejected.
   */
  @Override
  public IFolderItem getItem(final int index) {
    throw new IllegalArgumentException("no Items");
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public String getPrintName() {
    return printName;
  }

  /**
   * Falls back to the key's item name when no print name is set; e.g. key name "sales" with
   * printName null displays "sales".
   */
  @Override
  public String getDisplayName() {
    if (printName == null) {
      return getName();
    }
    return printName;
  }

  @Override
  public void accept(final IFolderItemVisitor visitor) {
    visitor.visit(this);
  }

  @Deprecated
  public RepositoryLocation getRepositoryLocation() {
    return itemKey.getRepositoryReference().getRepositoryLocation();
  }

  @Override
  public void setPrintName(final String newName) {
    printName = newName;
  }

  @Override
  public IRepositoryItemData getData() {
    return data;
  }

  @Override
  public void setData(final IRepositoryItemData data) {
    this.data = data;
  }

  public void addCategory(final String categoryName) {
    this.categories.add(categoryName);
  }

  @Override
  public String[] getCategoryNames() {
    return categories.toArray(new String[categories.size()]);
  }

  @Override
  public ICategoryFilter getCategoryFilter() {
    return categoryFilter;
  }

  @Override
  public String toString() {
    return "RepositoryItemDescription{name=\""
        + getName()
        + "\" printName=\""
        + getPrintName()
        + "\" type=\""
        + getType()
        + "\""
        + "}";
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getVisibleType() {
    return visibleType;
  }

  @Override
  public Iterable<IFolderItem> getItems() {
    return Collections.emptyList();
  }

  /**
   * Object.clone copies fields shallowly, so the key and data are shared with the original; only
   * the category set is copied, so adding a category to one item leaves the other's category names
   * unchanged. The class implements Cloneable, so CloneNotSupportedException cannot occur.
   */
  @Override
  public IFolderItem getClone() {
    try {
      RepositoryItemDescription item = (RepositoryItemDescription) this.clone();
      item.categories = (LinkedHashSet<String>) this.categories.clone();
      return item;
    } catch (final CloneNotSupportedException e) {
      throw new UnreachableCodeReachedException();
    }
  }
}
