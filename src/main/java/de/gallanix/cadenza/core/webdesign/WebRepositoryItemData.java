/*
 * Carries the web design name attached to a repository item; WebItemDataPersister loads and saves
 * it, and null stands for no design.
 */
package de.gallanix.cadenza.core.webdesign;

import de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData;

public class WebRepositoryItemData implements IRepositoryItemData {

  private final String webDesignName;

  public WebRepositoryItemData(String webDesignName) {
    this.webDesignName = webDesignName;
  }

  public String getWebDesignName() {
    return webDesignName;
  }
}
