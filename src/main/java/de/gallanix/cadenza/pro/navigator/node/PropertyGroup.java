/*
 * Labels a group of properties with a display description. GENERAL is the shared default group,
 * with a German description.
 */
package de.gallanix.cadenza.pro.navigator.node;

public class PropertyGroup {

  public static final PropertyGroup GENERAL = new PropertyGroup("Allgemein");

  /**
   * equals is not overridden, so two groups with the same description still count as different
   * groups.
   */
  private final String description;

  public PropertyGroup(String description) {
    this.description = description;
  }

  public String getDescription() {
    return description;
  }
}
