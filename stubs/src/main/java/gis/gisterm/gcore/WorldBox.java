// Stand-in for the map engine (GISterm): a field-backed world box.
package gis.gisterm.gcore;

import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Point;

import de.gallanix.gis.gisterm.geometry.BasicPoint;
import de.gallanix.gis.gisterm.gfx.common.IWorldBox;

public class WorldBox implements IWorldBox {

  private final double minX;
  private final double minY;
  private final double maxX;
  private final double maxY;

  /** Corners in the order left, top, right, bottom. */
  public WorldBox(double left, double top, double right, double bottom) {
    this.minX = Math.min(left, right);
    this.maxX = Math.max(left, right);
    this.minY = Math.min(top, bottom);
    this.maxY = Math.max(top, bottom);
  }

  public WorldBox(Envelope envelope) {
    this(envelope.getMinX(), envelope.getMaxY(), envelope.getMaxX(), envelope.getMinY());
  }

  public double getMinX() {
    return minX;
  }

  public double getMinY() {
    return minY;
  }

  public double getMaxX() {
    return maxX;
  }

  public double getMaxY() {
    return maxY;
  }

  public double getWidth() {
    return maxX - minX;
  }

  public double getHeight() {
    return maxY - minY;
  }

  public Point getCenter() {
    return new BasicPoint((minX + maxX) / 2, (minY + maxY) / 2);
  }

  public boolean isEmpty() {
    return Double.isNaN(minX) || Double.isNaN(minY) || Double.isNaN(maxX) || Double.isNaN(maxY);
  }
}
