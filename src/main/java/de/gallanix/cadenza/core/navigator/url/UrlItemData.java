/*
 * Holds a target string and a flag marking it internal, both fixed when constructed and exposed by
 * getters.
 */
package de.gallanix.cadenza.core.navigator.url;

public class UrlItemData implements IUrlRepositoryItemData {

  private final String target;
  private final boolean internal;

  public UrlItemData(String target, boolean internal) {
    this.target = target;
    this.internal = internal;
  }

  public String getTarget() {
    return target;
  }

  public boolean isInternal() {
    return internal;
  }
}
