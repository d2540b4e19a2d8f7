/*
 * Immutable record pairing a menu entry with the id of the menu it belongs to and the group it
 * sits in within that menu.
 */
package de.gallanix.cadenza.pro.module.menu;

/**
 * MenuRegistry creates these and filters them by menu id, and MenuFactory passes the group id and
 * entry on to its structure builder.
 */
public class GroupedMenuEntry {
  private final String menuId;
  private final String groupId;
  private final IMenuEntry menuEntry;

  public GroupedMenuEntry(String menuId, String groupId, IMenuEntry menuEntry) {
    this.menuId = menuId;
    this.groupId = groupId;
    this.menuEntry = menuEntry;
  }

  public String getGroupId() {
    return this.groupId;
  }

  public String getMenuId() {
    return menuId;
  }

  public IMenuEntry getMenuEntry() {
    return this.menuEntry;
  }

}
