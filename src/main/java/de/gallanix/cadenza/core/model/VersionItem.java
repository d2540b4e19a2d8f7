package de.gallanix.cadenza.core.model;

import java.io.Serializable;

/**
 * Name and version of one component, as shown in the about dialog.
 */
public class VersionItem implements Serializable {

  /**
   * Both values are fixed at construction, and null is accepted for either.
   */
  private final String name;
  private final String version;

  public VersionItem(String name, String version) {
    this.name = name;
    this.version = version;
  }

  public String getName() {
    return name;
  }

  public String getVersion() {
    return version;
  }
}
