package de.gallanix.cadenza.pro.ui;

import de.gallanix.cadenza.pro.module.CadenzaProResources;

import javax.swing.Icon;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.swing.resources.IIconResources;

/**
 * Loads five zoom icons once, when the class is initialized, from the shared CadenzaProResources
 * instance. The constructor throws, so the class has no instances.
 */
public class ZoomIconResources implements IIconResources {

  /**
   * Each path already carries the zoom/ folder, because getImageIcon passes its argument on
   * unchanged.
   */
  public static final Icon ZOOM_TO_EXTENT_ICON = getImageIcon("zoom/zoom_to_extent.gif"); //$NON-NLS-1$
  public static final Icon ZOOM_IN_ICON = getImageIcon("zoom/zoom_in.gif"); //$NON-NLS-1$
  public static final Icon ZOOM_LAST_ICON = getImageIcon("zoom/zoom_last.gif"); //$NON-NLS-1$
  public static final Icon ZOOM_OUT_ICON = getImageIcon("zoom/zoom_out.gif"); //$NON-NLS-1$
  public static final Icon ZOOM_TO_100 = getImageIcon("zoom/zoom_to_100.gif"); //$NON-NLS-1$

  private ZoomIconResources() {
    throw new UnreachableCodeReachedException();
  }

  private static Icon getImageIcon(final String relativePath) {
    return CadenzaProResources.getInstance().getImageIcon(relativePath);
  }
}
