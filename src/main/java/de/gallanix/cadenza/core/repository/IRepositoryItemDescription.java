/*
 * A folder item that is a repository entry. It adds a key, a type and visible type, a display
 * name, category names and a category filter, an id, and data that can be replaced through
 * setData.
 */
package de.gallanix.cadenza.core.repository;

import de.gallanix.cadenza.core.repository.categories.ICategoryFilter;
import de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

public interface IRepositoryItemDescription extends IFolderItem {

  IRepositoryItemKey getItemKey();
  
  String getType();

  @Override
  String getPrintName();

  String getDisplayName();

  String[] getCategoryNames();

  ICategoryFilter getCategoryFilter();

  IRepositoryItemData getData();

  void setData(IRepositoryItemData data);

  String getId();

  String getVisibleType();
}
