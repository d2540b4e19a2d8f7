/*
 * Exposes arrow icons for single-step and all-items moves as static constants, each loaded once at
 * class initialization from the navigation folder through LibGuiResources.
 */
package de.gallanix.lib.gui.resources;

import javax.swing.Icon;

public class NavigationResources implements IDisyResources {

  /**
   * An empty private constructor blocks outside instantiation, but unlike the action holders it
   * does not throw.
   */
  private NavigationResources() {}

  public static final Icon ALL_DOWN = getImageIcon("allDown.gif"); //$NON-NLS-1$

  public static final Icon ALL_LEFT = getImageIcon("allLeft.gif"); //$NON-NLS-1$

  public static final Icon ALL_RIGHT = getImageIcon("allRight.gif"); //$NON-NLS-1$

  public static final Icon ALL_UP = getImageIcon("allUp.gif"); //$NON-NLS-1$

  public static final Icon DOWN = getImageIcon("down.gif"); //$NON-NLS-1$

  public static final Icon LEFT = getImageIcon("left.gif"); //$NON-NLS-1$

  public static final Icon RIGHT = getImageIcon("right.gif"); //$NON-NLS-1$

  public static final Icon UP = getImageIcon("up.gif"); //$NON-NLS-1$

  /**
   * "up.gif" is requested as "navigation/up.gif".
   */
  private static Icon getImageIcon(final String relativePath) {
    return LibGuiResources.getInstance().getImageIcon("navigation/" + relativePath); //$NON-NLS-1$
  }
}
