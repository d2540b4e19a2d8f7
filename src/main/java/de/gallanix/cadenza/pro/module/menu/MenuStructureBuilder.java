/*
 * Fills a menu registry with the standard entries; create currently registers only help-menu
 * entries.
 */
package de.gallanix.cadenza.pro.module.menu;

import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.help.AboutMenuEntry;
import de.gallanix.cadenza.pro.help.HighlightsMenuEntry;
import de.gallanix.cadenza.pro.help.OnlineHelpMenuEntries;
import de.gallanix.cadenza.pro.help.TreffpunktMenuEntry;

public class MenuStructureBuilder {

  public void create(IProPlatform platform, IMenuRegistry menuRegistry) {
    addHelpMenuEntries(platform, menuRegistry);
  }

  private void addHelpMenuEntries(IProPlatform platform, IMenuRegistry menuRegistry) {
    // Registration order is help, about, links, links; the order groups take in the finished menu
    // is decided by the group handler of the help menu's factory.
    menuRegistry.add(
        IMenuConstants.HELP_MENU,
        IMenuConstants.HELP_MENU_GROUP,
        new OnlineHelpMenuEntries(platform));
    menuRegistry.add(
        IMenuConstants.HELP_MENU,
        IMenuConstants.ABOUT_MENU_GROUP,
        new AboutMenuEntry(platform));
    // Both link entries share one group, so they end up next to each other in the same group.
    menuRegistry.add(
        IMenuConstants.HELP_MENU,
        IMenuConstants.LINKS_MENU_GROUP,
        new TreffpunktMenuEntry(platform));
    menuRegistry.add(
        IMenuConstants.HELP_MENU,
        IMenuConstants.LINKS_MENU_GROUP,
        new HighlightsMenuEntry(platform));
  }

}
