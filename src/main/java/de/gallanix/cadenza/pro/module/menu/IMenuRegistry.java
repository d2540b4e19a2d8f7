/*
 * Collects menu entries tagged with menu and group ids, plus the factories that turn them into
 * menus.
 */
package de.gallanix.cadenza.pro.module.menu;

public interface IMenuRegistry {

  Iterable<GroupedMenuEntry> getEntries(String menuId);

  Iterable<IMenuFactory> getMenuFactories();

  void add(String menuId, String groupId, IMenuEntry menuEntry);

  void add(IMenuFactory menuFactory);
}
