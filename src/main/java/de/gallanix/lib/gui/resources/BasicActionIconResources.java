/*
 * Holds a fixed set of Swing icons for common actions as static constants, each loaded once when
 * the class is initialized. Every constant goes through getImageIcon, which puts action/ in front
 * of the file name and asks the shared LibGuiResources instance for the icon, so all these files
 * are looked up in one action folder.
 */
package de.gallanix.lib.gui.resources;

import javax.swing.Icon;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.swing.resources.IIconResources;

public class BasicActionIconResources implements IIconResources {

  public static final Icon ABOUT = getImageIcon("about.gif"); //$NON-NLS-1$

  public static final Icon COPY = getImageIcon("copy.gif"); //$NON-NLS-1$

  public static final Icon DERIVE = getImageIcon("derive.gif"); //$NON-NLS-1$

  public static final Icon IMAGE = getImageIcon("image.gif"); //$NON-NLS-1$

  public static final Icon NEW = getImageIcon("new.gif"); //$NON-NLS-1$

  public static final Icon OPEN = getImageIcon("open.gif"); //$NON-NLS-1$

  public static final Icon OPEN_FROM_REPOSITORY = getImageIcon("open_from_repository.gif"); //$NON-NLS-1$

  public static final Icon REFRESH_REPOSITORY = getImageIcon("refresh_repository.gif"); //$NON-NLS-1$

  public static final Icon REPOSITORY = getImageIcon("repository.gif"); //$NON-NLS-1$

  public static final Icon SAVE = getImageIcon("save.gif"); //$NON-NLS-1$

  public static final Icon SAVE_TO_REPOSITORY = getImageIcon("save_to_repository.gif"); //$NON-NLS-1$

  public static final Icon SAVE_AS = getImageIcon("save_as.gif"); //$NON-NLS-1$

  public static final Icon SAVE_AS_DEFAULT = getImageIcon("save_as_default.gif");

  public static final Icon EXIT = getImageIcon("exit.gif"); //$NON-NLS-1$

  public static final Icon SEARCH = getImageIcon("search.gif"); //$NON-NLS-1$

  public static final Icon PROPERTIES_ICON = getImageIcon("properties.gif"); //$NON-NLS-1$

  /**
   * Always throws, so no instance can be created, not even through a subclass, whose constructor
   * must call this one; the icons are reached only through the static fields.
   */
  protected BasicActionIconResources() {
    throw new UnreachableCodeReachedException();
  }

  /**
   * Example: about.gif is requested as action/about.gif.
   */
  private static Icon getImageIcon(String relativePath) {
    return LibGuiResources.getInstance().getImageIcon("action/" + relativePath); //$NON-NLS-1$
  }
}
