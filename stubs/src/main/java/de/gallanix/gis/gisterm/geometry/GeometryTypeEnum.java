// Stand-in for the map engine (GISterm): the geometry kind of a feature layer.
package de.gallanix.gis.gisterm.geometry;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.Lineal;
import com.vividsolutions.jts.geom.Polygonal;

public enum GeometryTypeEnum {
  POINT, LINE, SURFACE;

  public static GeometryTypeEnum of(Geometry geometry) {
    if (geometry instanceof Polygonal) {
      return SURFACE;
    }
    return geometry instanceof Lineal ? LINE : POINT;
  }
}
