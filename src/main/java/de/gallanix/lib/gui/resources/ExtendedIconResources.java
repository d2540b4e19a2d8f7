/*
 * Provides more action icons as static constants, loaded once at class initialization from the
 * same action/ folder of LibGuiResources that the basic action icons use.
 */
package de.gallanix.lib.gui.resources;

import javax.swing.Icon;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.swing.resources.IIconResources;

public class ExtendedIconResources implements IIconResources {

  public static final Icon COLLAPSE = getImageIcon("collapse.gif"); //$NON-NLS-1$
  public static final Icon EXECUTE = getImageIcon("execute.gif"); //$NON-NLS-1$
  public static final Icon EXPAND = getImageIcon("expand.gif"); //$NON-NLS-1$
  public static final Icon FILTER = getImageIcon("filter.gif"); //$NON-NLS-1$
  public static final Icon IMPORT = getImageIcon("import.gif"); //$NON-NLS-1$
  public static final Icon EXPORT = getImageIcon("export.gif"); //$NON-NLS-1$
  public static final Icon SORT = getImageIcon("sort.gif"); //$NON-NLS-1$
  public static final Icon SORT_DESCENDING = getImageIcon("sort-desc.gif"); //$NON-NLS-1$
  public static final Icon SELECT_FROM_TABLE = getImageIcon("select_from_table.gif");

  /**
   * Private and always throwing, so the class is used only through its static fields.
   */
  private ExtendedIconResources() {
    throw new UnreachableCodeReachedException();
  }

  /**
   * Example: sort-desc.gif becomes the lookup path action/sort-desc.gif.
   */
  private static Icon getImageIcon(String relativePath) {
    return LibGuiResources.getInstance().getImageIcon("action/" + relativePath); //$NON-NLS-1$
  }
}
