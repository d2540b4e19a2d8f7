/*
 * Holds shared action icons and one label text as static constants. Each icon is loaded once, at
 * class initialization, through the LibGuiResources singleton from its action folder, except
 * DELETE and REFRESH, which reuse CommonIcons. Callers read the constants directly, since no
 * instance can be created.
 */
package de.gallanix.lib.gui.resources;

import javax.swing.Icon;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.swing.icon.CommonIcons;

public class BasicActionResources implements IDisyResources {

  /**
   * Protected so BasicActionUi can extend it, but the throw means neither class can be
   * instantiated.
   */
  protected BasicActionResources() {
    throw new UnreachableCodeReachedException();
  }

  public static final Icon ABOUT = getImageIcon("about.gif"); //$NON-NLS-1$

  public static final Icon COPY = getImageIcon("copy.gif"); //$NON-NLS-1$

  public static final Icon DELETE = CommonIcons.DELETE;

  public static final Icon DERIVE = getImageIcon("derive.gif"); //$NON-NLS-1$

  public static final Icon NEW = getImageIcon("new.gif"); //$NON-NLS-1$

  public static final Icon OPEN = getImageIcon("open.gif"); //$NON-NLS-1$

  public static final Icon REFRESH = CommonIcons.REFRESH;

  public static final Icon SAVE = getImageIcon("save.gif"); //$NON-NLS-1$

  public static final Icon SAVE_AS = getImageIcon("save_as.gif"); //$NON-NLS-1$

  public static final Icon UNDO = getImageIcon("undo.gif"); //$NON-NLS-1$

  public static final Icon EXIT = getImageIcon("exit.gif"); //$NON-NLS-1$

  public static final Icon SEARCH = getImageIcon("search.gif"); //$NON-NLS-1$

  public static final Icon PROPERTIES_ICON = getImageIcon("properties.gif"); //$NON-NLS-1$

  /**
   * Localized label looked up by key in the LibGui text files when the class initializes.
   */
  public static final String PROPERTIES_TEXT = LibGuiResources.getInstance().getString(
      "BasicActionUi.propertiesText"); //$NON-NLS-1$

  /**
   * Prefixes the action folder, so "copy.gif" is requested from LibGuiResources as
   * "action/copy.gif".
   */
  private static Icon getImageIcon(final String relativePath) {
    return LibGuiResources.getInstance().getImageIcon("action/" + relativePath); //$NON-NLS-1$
  }

}
