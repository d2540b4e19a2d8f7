/*
 * Holds repository item data as a single unparsed String.
 */
package de.gallanix.cadenza.core.repository.itemdata;

public class GenericItemData implements IRepositoryItemData {

  private final String itemData;

  public GenericItemData(String itemData) {
    this.itemData = itemData;
  }

  public String getItemData() {
    return itemData;
  }
}
