// Stand-in for the map engine (GISterm): a rectangle in world coordinates.
package de.gallanix.gis.gisterm.gfx.common;

import com.vividsolutions.jts.geom.Point;

public interface IWorldBox {

  public double getMinX();

  public double getMinY();

  public double getMaxX();

  public double getMaxY();

  public double getWidth();

  public double getHeight();

  public Point getCenter();

  public boolean isEmpty();
}
