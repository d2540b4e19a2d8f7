// Stand-in for the map engine (GISterm): scale arithmetic between device size and world extent.
package gis.gisterm.gcore.display.algorithm;

import com.vividsolutions.jts.geom.Point;

import de.gallanix.gis.gisterm.gfx.common.IWorldBox;

import gis.gisterm.gcore.WorldBox;

import java.awt.Dimension;

public class DisplayScaleUtilities {

  private static final double METERS_PER_INCH = 0.0254;

  /** A box around center that shows the map at 1:scale on a device of the given size and dpi. */
  public static IWorldBox createWorldBoxWithScale(Dimension size, int dpi, Point center, double scale) {
    double halfWidth = size.width / (double) dpi * METERS_PER_INCH * scale / 2;
    double halfHeight = size.height / (double) dpi * METERS_PER_INCH * scale / 2;
    return new WorldBox(center.getX() - halfWidth, center.getY() + halfHeight, center.getX() + halfWidth,
        center.getY() - halfHeight);
  }

  /** The scale denominator at which the box fills the given device width. */
  public static double getScale(IWorldBox worldBox, Dimension size, int dpi) {
    return worldBox.getWidth() / (size.width / (double) dpi * METERS_PER_INCH);
  }
}
