/*
 * Provides eight direction icons as static constants, loaded once at class initialization from the
 * navigation/ folder of LibGuiResources rather than the action/ folder used by the other icon
 * classes.
 */
package de.gallanix.lib.gui.resources;

import javax.swing.Icon;

import net.gallanix.commons.swing.resources.IIconResources;

public class NavigationIconResources implements IIconResources {

  public static final Icon ALL_DOWN = getImageIcon("allDown.gif"); //$NON-NLS-1$
  public static final Icon ALL_LEFT = getImageIcon("allLeft.gif"); //$NON-NLS-1$
  public static final Icon ALL_RIGHT = getImageIcon("allRight.gif"); //$NON-NLS-1$
  public static final Icon ALL_UP = getImageIcon("allUp.gif"); //$NON-NLS-1$
  public static final Icon DOWN = getImageIcon("down.gif"); //$NON-NLS-1$
  public static final Icon LEFT = getImageIcon("left.gif"); //$NON-NLS-1$
  public static final Icon RIGHT = getImageIcon("right.gif"); //$NON-NLS-1$
  public static final Icon UP = getImageIcon("up.gif"); //$NON-NLS-1$

  /**
   * Unlike the constructors of the action icon classes, this one does not throw.
   */
  private NavigationIconResources() {
  // We don't allow instances of this class.
  }

  /**
   * Example: up.gif is requested as navigation/up.gif.
   */
  private static Icon getImageIcon(String relativePath) {
    return LibGuiResources.getInstance().getImageIcon("navigation/" + relativePath); //$NON-NLS-1$
  }
}
