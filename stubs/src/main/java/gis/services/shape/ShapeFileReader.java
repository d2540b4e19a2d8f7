// Stand-in for the map engine (GISterm): reads the polygons of a plain ESRI shapefile (.shp).
package gis.services.shape;

import com.vividsolutions.jts.algorithm.CGAlgorithms;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LinearRing;
import com.vividsolutions.jts.geom.Polygon;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The main file of a shapefile: a header of 100 bytes, then records (number and length big endian,
 * content little endian). Of the shape types only polygons (5) are read: each record's rings, the
 * clockwise ones outer rings, the counter-clockwise ones holes of the outer ring before them, give
 * one polygon (or multi polygon); null shapes are skipped.
 */
public class ShapeFileReader {

  private static final int FILE_CODE = 9994;
  private static final int NULL_SHAPE = 0;
  private static final int POLYGON = 5;

  private final GeometryFactory geometryFactory = new GeometryFactory();

  public List<Geometry> readPolygons(File file) throws IOException {
    ByteBuffer buffer = ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
    if (buffer.limit() < 100 || buffer.order(ByteOrder.BIG_ENDIAN).getInt(0) != FILE_CODE) {
      throw new IOException("Keine Shape-Datei: " + file);
    }
    int shapeType = buffer.order(ByteOrder.LITTLE_ENDIAN).getInt(32);
    if (shapeType != POLYGON) {
      throw new IOException("Die Shape-Datei " + file + " enthält keine Flächen (Typ " + shapeType + ").");
    }
    List<Geometry> polygons = new ArrayList<Geometry>();
    int position = 100;
    try {
      while (position + 8 <= buffer.limit()) {
        int contentLength = buffer.order(ByteOrder.BIG_ENDIAN).getInt(position + 4) * 2;
        buffer.order(ByteOrder.LITTLE_ENDIAN).position(position + 8);
        int recordType = buffer.getInt();
        if (recordType == POLYGON) {
          polygons.add(readPolygon(buffer));
        }
        else if (recordType != NULL_SHAPE) {
          throw new IOException("Unerwarteter Typ im Satz bei Byte " + position + " in " + file);
        }
        position += 8 + contentLength;
      }
    }
    catch (IndexOutOfBoundsException | IllegalArgumentException e) {
      throw new IOException("Die Shape-Datei " + file + " ist unvollständig.", e);
    }
    return polygons;
  }

  /** Reads the rest of a polygon record: box, part and point counts, part starts, points. */
  private Geometry readPolygon(ByteBuffer buffer) {
    buffer.position(buffer.position() + 32);
    int partCount = buffer.getInt();
    int pointCount = buffer.getInt();
    int[] starts = new int[partCount + 1];
    for (int i = 0; i < partCount; i++) {
      starts[i] = buffer.getInt();
    }
    starts[partCount] = pointCount;
    List<LinearRing> shells = new ArrayList<LinearRing>();
    List<List<LinearRing>> holes = new ArrayList<List<LinearRing>>();
    for (int part = 0; part < partCount; part++) {
      Coordinate[] coordinates = new Coordinate[starts[part + 1] - starts[part]];
      for (int i = 0; i < coordinates.length; i++) {
        coordinates[i] = new Coordinate(buffer.getDouble(), buffer.getDouble());
      }
      LinearRing ring = geometryFactory.createLinearRing(coordinates);
      if (shells.isEmpty() || !CGAlgorithms.isCCW(coordinates)) {
        shells.add(ring);
        holes.add(new ArrayList<LinearRing>());
      }
      else {
        holes.get(holes.size() - 1).add(ring);
      }
    }
    Polygon[] polygons = new Polygon[shells.size()];
    for (int i = 0; i < polygons.length; i++) {
      polygons[i] = geometryFactory.createPolygon(shells.get(i), holes.get(i).toArray(new LinearRing[0]));
    }
    return polygons.length == 1 ? polygons[0] : geometryFactory.createMultiPolygon(polygons);
  }
}
