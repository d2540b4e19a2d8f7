/*
 * Pairs a menu item with its group so that ActionGroupMenuBuilder.add can file it under that
 * group. Both parts are required and fixed after construction.
 */
package net.gallanix.commons.swing.action;

import javax.swing.Action;
import javax.swing.JMenuItem;

import net.gallanix.commons.core.util.Ensure;

/** A menu item together with the group it belongs to in a menu. */
public class GroupedMenuItem {

  private final JMenuItem menuItem;
  private final ActionGroupId actionGroupId;

  public GroupedMenuItem(Action action, ActionGroupId actionGroupId) {
    // Wraps the action in a new JMenuItem, which takes its text and icon from the action.
    this(new JMenuItem(action), actionGroupId);
  }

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
