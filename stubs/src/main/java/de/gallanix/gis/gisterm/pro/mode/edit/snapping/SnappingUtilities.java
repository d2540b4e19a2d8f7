// Stand-in for the map engine (GISterm): snapping distances.
package de.gallanix.gis.gisterm.pro.mode.edit.snapping;

import gis.gisterm.gcore.DeviceTransformation;

public class SnappingUtilities {

  /** The world distance that a number of pixels covers on the display. */
  public static double getWorldDistance(DeviceTransformation transformation, int pixels) {
    return pixels * transformation.getWorldPerPixel();
  }
}
