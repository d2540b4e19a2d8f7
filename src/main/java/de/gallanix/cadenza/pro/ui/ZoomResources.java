/*
 * Supplies the zoom icons for extent, zoom in, last zoom and zoom out as static constants, each
 * loaded once from the shared resource bundle when the class initializes.
 */
package de.gallanix.cadenza.pro.ui;

import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.lib.gui.resources.IDisyResources;

import javax.swing.Icon;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class ZoomResources implements IDisyResources {

  /**
   * Each path names the zoom subfolder itself, because getImageIcon adds no prefix.
   */
  public static final Icon ZOOM_TO_EXTENT_ICON = ZoomResources
      .getImageIcon("zoom/zoom_to_extent.gif"); //$NON-NLS-1$
  public static final Icon ZOOM_IN_ICON = ZoomResources.getImageIcon("zoom/zoom_in.gif"); //$NON-NLS-1$
  public static final Icon ZOOM_LAST_ICON = ZoomResources.getImageIcon("zoom/zoom_last.gif"); //$NON-NLS-1$
  public static final Icon ZOOM_OUT_ICON = ZoomResources.getImageIcon("zoom/zoom_out.gif"); //$NON-NLS-1$

  /**
   * Throws on every call, so the class acts only as a holder of static icons.
   */
  private ZoomResources() {
    throw new UnreachableCodeReachedException();
  }

  private static Icon getImageIcon(String relativePath) {
    return CadenzaProResources.getInstance().getImageIcon(relativePath);
  }
}
