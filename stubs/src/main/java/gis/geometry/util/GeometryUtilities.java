// Stand-in for the map engine (GISterm): geometry helpers.
package gis.geometry.util;

import com.vividsolutions.jts.geom.Geometry;

public class GeometryUtilities {

  public static boolean isWithinDistance(Geometry first, Geometry second, double distance) {
    return first.isWithinDistance(second, distance);
  }
}
