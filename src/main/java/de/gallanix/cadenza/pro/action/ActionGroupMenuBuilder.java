/*
 * Forwards every call to one commons ActionGroupMenuBuilder created with this object. On the way
 * in, it converts each wrapped ActionGroupId and GroupedMenuItem into its commons counterpart.
 * Items collected by the add calls live only in that delegate, from which the menus are then
 * built.
 */
package de.gallanix.cadenza.pro.action;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.IActionConfiguration;

@Deprecated
public class ActionGroupMenuBuilder {

  private final net.gallanix.commons.swing.action.ActionGroupMenuBuilder builder = new net.gallanix.commons.swing.action.ActionGroupMenuBuilder();

  public JPopupMenu createPopupMenu() {
    return builder.createPopupMenu();
  }

  public JMenu createMenu(IActionConfiguration menuConfiguration) {
    return builder.createMenu(menuConfiguration);
  }

  public void add(ActionGroupId groupId, Action action) {
    builder.add(groupId.getActionGroupId(), action);
  }

  public void add(ActionGroupId groupId, JMenuItem menuItem) {
    builder.add(groupId.getActionGroupId(), menuItem);
  }

  public void add(GroupedMenuItem menuItem) {
    Ensure.ensureArgumentNotNull(menuItem);
    // Rebuilds the item as a commons GroupedMenuItem, keeping the menu item and unwrapping its
    // group id.
    builder.add(new net.gallanix.commons.swing.action.GroupedMenuItem(menuItem.getMenuItem(), menuItem
        .getActionGroupId().getActionGroupId()));
  }

  public void add(GroupedMenuItem[] menuItems) {
    Ensure.ensureArgumentNotNull(menuItems);
    // Both checks run before the loop, so a null entry rejects the array before any item is added.
    Ensure.ensureArgumentArrayContentsNotNull(menuItems);
    for (GroupedMenuItem menuItem : menuItems) {
      add(menuItem);
    }
  }

  public boolean isEmpty() {
    return builder.isEmpty();
  }

}
