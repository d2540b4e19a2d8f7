/*
 * Loads a fixed set of icons from the package's image folder once, when the class is first used,
 * and exposes them as shared constants. A missing or unreadable image turns into an
 * IllegalStateException during static initialisation, so the class itself fails to initialise.
 */
package net.gallanix.commons.swing.icon;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import net.gallanix.commons.swing.image.ImageLoadingException;
import net.gallanix.commons.swing.image.ImageProvider;

/** Icons used throughout the applications. */
public class CommonIcons {

  public static final Icon DELETE = load("delete.png"); //$NON-NLS-1$
  public static final Icon REFRESH = load("refresh.png"); //$NON-NLS-1$
  public static final Icon HELP = load("help.png"); //$NON-NLS-1$

  private CommonIcons() {
  }

  private static Icon load(String name) {
    try {
      // A new provider is built for each icon, and names are relative to this root path.
      return new ImageIcon(new ImageProvider("net/gallanix/commons/swing/icon").getImage(name)); //$NON-NLS-1$
    }
    catch (ImageLoadingException e) {
      throw new IllegalStateException(e);
    }
  }
}
