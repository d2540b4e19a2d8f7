/*
 * Loads five zoom icons at class initialization, each from the "zoom" folder of the module
 * resources, and keeps them as constants; the private constructor throws, so no instance is ever
 * made.
 */
package de.gallanix.cadenza.pro.icon;

import de.gallanix.cadenza.pro.module.CadenzaProResources;

import javax.swing.Icon;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.swing.resources.IIconResources;

public class ZoomIconResources implements IIconResources {

  public static final Icon ZOOM_TO_EXTENT_ICON = getImageIcon("zoom/zoom_to_extent.gif");
  public static final Icon ZOOM_IN_ICON = getImageIcon("zoom/zoom_in.gif");
  public static final Icon ZOOM_LAST_ICON = getImageIcon("zoom/zoom_last.gif");
  public static final Icon ZOOM_OUT_ICON = getImageIcon("zoom/zoom_out.gif");
  public static final Icon ZOOM_TO_100 = getImageIcon("zoom/zoom_to_100.gif");

  private ZoomIconResources() {
    throw new UnreachableCodeReachedException();
  }

  /**
   * The path is passed on unchanged, so each constant carries its own folder in its path string.
   */
  private static Icon getImageIcon(String relativePath) {
    return CadenzaProResources.getInstance().getImageIcon(relativePath);
  }
}
