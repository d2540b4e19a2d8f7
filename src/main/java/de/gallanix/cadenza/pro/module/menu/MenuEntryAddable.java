/*
 * Adapts a JMenu to the structured-item interface so a structure builder can add entries and
 * separators to it.
 */
package de.gallanix.cadenza.pro.module.menu;

import javax.swing.JMenu;

import net.gallanix.commons.core.grouped.IStructuredItemAddable;

public final class MenuEntryAddable implements IStructuredItemAddable<IMenuEntry> {

  private final JMenu menu;

  public MenuEntryAddable(JMenu menu) {
    this.menu = menu;
  }

  @Override
  public void add(IMenuEntry item) {
    // The entry inserts itself, so one IMenuEntry may add several Swing items.
    item.addTo(menu);
  }

  /**
   * Delegates to JMenu.addSeparator.
   */
  public void addSeparator() {
    menu.addSeparator();
  }
}
