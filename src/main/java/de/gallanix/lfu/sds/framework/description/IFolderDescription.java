/*
 * Repository folder description that supplies an explicit item order and compares two items given
 * by path and name.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.cadenza.core.repository.IDescription;

public interface IFolderDescription extends IDescription {

  public String[] getOrderedItems();

  public int compareItems(String path1, String name1, String path2,
      String name2);
}
