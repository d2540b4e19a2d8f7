/*
 * Callback that builds the extra context-menu items for the tab at a given index of a pane.
 */
package de.gallanix.cadenza.pro.view.tabbedpane;

import net.gallanix.commons.swing.action.GroupedMenuItem;

public interface ITabContextMenuItemFactory<T> {

  static final GroupedMenuItem[] EMPTY = new GroupedMenuItem[0];

  GroupedMenuItem[] createMenuItems(ITabbedPane<T> tabbedPane, int index);
}
