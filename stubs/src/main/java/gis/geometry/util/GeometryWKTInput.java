// Stand-in for the map engine (GISterm): reads a geometry from well-known text.
package gis.geometry.util;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

public class GeometryWKTInput {

  private final String wkt;

  public GeometryWKTInput(String wkt) {
    this.wkt = wkt;
  }

  public Geometry readGeometry() {
    try {
      return new WKTReader().read(wkt);
    }
    catch (ParseException e) {
      throw new IllegalArgumentException("Keine gültige Geometrie: " + wkt, e);
    }
  }
}
