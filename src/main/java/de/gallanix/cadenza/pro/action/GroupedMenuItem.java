package de.gallanix.cadenza.pro.action;

import javax.swing.JMenuItem;

import net.gallanix.commons.core.util.Ensure;

/**
 * Menu item with the group it is placed in by the ActionGroupMenuBuilder of this package.
 */
@Deprecated
public class GroupedMenuItem {

  private final JMenuItem menuItem;
  private final ActionGroupId actionGroupId;

  /**
   * Both fields are final and are set only here, after each argument has passed
   * Ensure.ensureArgumentNotNull.
   */
  public GroupedMenuItem(JMenuItem menuItem, ActionGroupId actionGroupId) {
    Ensure.ensureArgumentNotNull(menuItem);
    Ensure.ensureArgumentNotNull(actionGroupId);
    this.menuItem = menuItem;
    this.actionGroupId = actionGroupId;
  }

  public JMenuItem getMenuItem() {
    return menuItem;
  }

  public ActionGroupId getActionGroupId() {
    return actionGroupId;
  }
}
