// Stand-in for the map engine (GISterm): a JTS point built from plain coordinates.
package de.gallanix.gis.gisterm.geometry;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;

public class BasicPoint extends Point {

  private static final GeometryFactory FACTORY = new GeometryFactory();

  public BasicPoint(Coordinate coordinate) {
    super(FACTORY.getCoordinateSequenceFactory().create(new Coordinate[] { new Coordinate(coordinate) }), FACTORY);
  }

  public BasicPoint(double x, double y) {
    this(new Coordinate(x, y));
  }
}
