/*
 * Holds a required name and an optional icon for an action or menu as an immutable
 * IActionConfiguration that never supplies a tool tip.
 */
package net.gallanix.commons.swing.action;

import javax.swing.Icon;

import net.gallanix.commons.core.util.Ensure;

public class ActionConfiguration implements IActionConfiguration {

  private final String name;
  private final Icon icon;

  public ActionConfiguration(String name) {
    this(name, null);
  }

  public ActionConfiguration(String name, Icon icon) {
    Ensure.ensureArgumentNotNull(name);
    this.name = name;
    this.icon = icon;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Icon getIcon() {
    return icon;
  }

  @Override
  public String getToolTipText() {
    // Always null, so menus built from this configuration get no tool tip.
    return null;
  }
}
