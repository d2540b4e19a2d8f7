package de.gallanix.lib.gui;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class MenuUtitilies implements IMenuConstants {

  /**
   * Creates a JMenuItem for the action and adds it to the menu received as parameter
   */
  public static JMenuItem addMenuItem(final JMenu menu, final Action action) {
    final JMenuItem menuItem = createMenuItem(action);
    menu.add(menuItem);
    return menuItem;
  }

  /**
   * Creates a menu item
   * Initialise MenuItem / handle null icon/ handle tooltip
   */
  public static JMenuItem createMenuItem(final Action action) {
    final JMenuItem menuItem = new JMenuItem();
    menuItem.setAction(action);
    // Items without an icon get the empty icon, so every item takes up icon space.
    if (menuItem.getIcon() == null) {
      menuItem.setIcon(EMPTY_ICON);
    }
    // A tooltip identical to the item text only repeats it, so it is removed.
    if ((menuItem.getText() != null) && (menuItem.getText().equals(menuItem.getToolTipText()))) {
      menuItem.setToolTipText(null);
    }
    return menuItem;
  }

  /**
   * Sets the "Plastic.is3D" client property of the menu bar
   */
  public static void setMenuBarProperties(final JMenuBar menuBar) {
    // The client property is set to TRUE on the menu bar; only a look and feel that reads this key
    // reacts to it.
    menuBar.putClientProperty("Plastic.is3D", Boolean.TRUE);
  }

}
