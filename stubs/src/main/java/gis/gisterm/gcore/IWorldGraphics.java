// Stand-in for the map engine (GISterm): drawing in world coordinates.
package gis.gisterm.gcore;

import com.vividsolutions.jts.geom.Point;

import javax.swing.Icon;

public interface IWorldGraphics {

  /** Draws the icon so that its hotspot lies on the world point. */
  public void drawIcon(Icon icon, Point worldPoint, java.awt.Point hotspot);
}
