package de.gallanix.cadenza.core.businessobject.mapping;

import net.gallanix.commons.core.util.Ensure;

import java.io.Serializable;

/**
 * Names the selector a mapped result is chained to automatically.
 */
public class AutoChainingDescription implements Serializable {

  /**
   * Never null: the constructor checks it and it cannot change afterwards.
   */
  private final String selectorName;

  public AutoChainingDescription(String selectorName) {
    Ensure.ensureArgumentNotNull(selectorName);
    this.selectorName = selectorName;
  }

  public String getSelectorName() {
    return selectorName;
  }
}
