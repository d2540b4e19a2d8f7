// Stand-in for the map engine (GISterm): world box conversions.
package de.gallanix.gis.gisterm.gfx.util;

import de.gallanix.gis.gisterm.gfx.common.IWorldBox;

public class WorldBoxUtilities {

  /** minx, miny, maxx, maxy as strings. */
  public static String[] getBoundingBoxFromWorldBox(IWorldBox worldBox) {
    return new String[] {
        String.valueOf(worldBox.getMinX()),
        String.valueOf(worldBox.getMinY()),
        String.valueOf(worldBox.getMaxX()),
        String.valueOf(worldBox.getMaxY()) };
  }
}
