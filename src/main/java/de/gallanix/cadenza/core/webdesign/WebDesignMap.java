/*
 * Maps repository item keys to web designs in a hash map. Adding under an existing key replaces
 * the earlier design, and a key that was never added yields null.
 */
package de.gallanix.cadenza.core.webdesign;

import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

import java.util.HashMap;
import java.util.Map;

public class WebDesignMap {

  private final Map<IRepositoryItemKey, WebDesign> designs = new HashMap<>();

  public void addDesign(IRepositoryItemKey itemKey, WebDesign webDesign) {
    designs.put(itemKey, webDesign);
  }

  public WebDesign getDesign(IRepositoryItemKey itemKey) {
    return designs.get(itemKey);
  }
}
