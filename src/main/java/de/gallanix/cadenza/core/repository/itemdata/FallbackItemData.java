/*
 * Holds the raw XML string of item data whose type has no registered persister.
 */
package de.gallanix.cadenza.core.repository.itemdata;

public class FallbackItemData implements IRepositoryItemData {

  private final String xml;

  public FallbackItemData(String xml) {
    this.xml = xml;
  }

  public String getXml() {
    return xml;
  }

}
