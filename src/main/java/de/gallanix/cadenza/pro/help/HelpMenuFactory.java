/*
 * Creates the help menu, with its items grouped as help, links and about, in that order, and the
 * insert position set before the about group.
 */
package de.gallanix.cadenza.pro.help;

import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.module.menu.IMenuFactory;
import de.gallanix.cadenza.pro.module.menu.MenuFactory;

import javax.swing.JMenu;

import net.gallanix.commons.core.grouped.IGroupHandler;
import net.gallanix.commons.core.grouped.PredefinedOrderGroupHandler;

public class HelpMenuFactory implements IMenuFactory {

  private static IGroupHandler<String> createHelpGroupHandler() {
    PredefinedOrderGroupHandler<String> groupHandler = new PredefinedOrderGroupHandler<String>("help", "links", "about"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    groupHandler.setGroupInsertPositionBefore("about"); //$NON-NLS-1$
    return groupHandler;
  }

  @Override
  public JMenu createMenu(IProPlatform platform) {
    // A new group handler is built for every menu, so no handler state is shared between menus.
    return new MenuFactory("help", createHelpGroupHandler(), "Hilfe", 'H').createMenu(platform); //$NON-NLS-1$ //$NON-NLS-2$
  }
}
