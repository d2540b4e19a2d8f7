/*
 * Exposes further action icons as static constants. Each is loaded once, during class
 * initialization, from the action folder through the LibGuiResources singleton. The private
 * constructor throws, so the class serves only as a constant holder.
 */
package de.gallanix.lib.gui.resources;

import javax.swing.Icon;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class ExtendedActionResources implements IDisyResources {

  private ExtendedActionResources() {
    throw new UnreachableCodeReachedException();
  }

  public static final Icon COLLAPSE = getImageIcon("collapse.gif"); //$NON-NLS-1$

  public static final Icon EXECUTE = getImageIcon("execute.gif"); //$NON-NLS-1$

  public static final Icon EXPAND = getImageIcon("expand.gif"); //$NON-NLS-1$

  public static final Icon FILTER = getImageIcon("filter.gif"); //$NON-NLS-1$

  public static final Icon IMPORT = getImageIcon("import.gif"); //$NON-NLS-1$

  public static final Icon EXPORT = getImageIcon("export.gif"); //$NON-NLS-1$

  public static final Icon SORT = getImageIcon("sort.gif"); //$NON-NLS-1$

  public static final Icon SORT_DESCENDING = getImageIcon("sort-desc.gif"); //$NON-NLS-1$

  /**
   * Works like the helper in BasicActionResources, so "sort-desc.gif" is requested as
   * "action/sort-desc.gif".
   */
  private static Icon getImageIcon(final String relativePath) {
    return LibGuiResources.getInstance().getImageIcon("action/" + relativePath); //$NON-NLS-1$
  }
}
