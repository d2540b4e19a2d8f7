/*
 * String ids for menus and for groups within a menu, used when entries are registered.
 */
package de.gallanix.cadenza.pro.module.menu;

public interface IMenuConstants {
  public static final String HELP_MENU = "help"; //$NON-NLS-1$
  public static final String FILE_MENU = "file"; //$NON-NLS-1$

  /**
   * Group ids are matched separately from menu ids, so "help" as a group id does not clash with
   * "help" as a menu id.
   */
  public static final String HELP_MENU_GROUP = "help"; //$NON-NLS-1$
  public static final String LINKS_MENU_GROUP = "links"; //$NON-NLS-1$
  public static final String ABOUT_MENU_GROUP = "about"; //$NON-NLS-1$
}
