/*
 * A menu item, or a set of items, that knows how to insert itself into a given JMenu.
 */
package de.gallanix.cadenza.pro.module.menu;

import javax.swing.JMenu;

public interface IMenuEntry {

  void addTo(JMenu menu);
}
