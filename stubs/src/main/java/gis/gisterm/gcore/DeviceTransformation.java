// Stand-in for the map engine (GISterm): maps a world box onto a device area (uniform scale, centred).
package gis.gisterm.gcore;

import com.vividsolutions.jts.geom.Coordinate;

import de.gallanix.gis.gisterm.gfx.common.IWorldBox;

import java.awt.Dimension;
import java.awt.geom.Point2D;

public class DeviceTransformation {

  private final double pixelsPerUnit;
  private final double originX;
  private final double originY;
  private final Dimension size;

  public DeviceTransformation(IWorldBox worldBox, Dimension size) {
    this.size = new Dimension(size);
    double width = worldBox.getWidth() > 0 ? worldBox.getWidth() : 1;
    double height = worldBox.getHeight() > 0 ? worldBox.getHeight() : 1;
    pixelsPerUnit = Math.min(size.width / width, size.height / height);
    // centre the box in the device area
    originX = worldBox.getMinX() - (size.width / pixelsPerUnit - worldBox.getWidth()) / 2;
    originY = worldBox.getMaxY() + (size.height / pixelsPerUnit - worldBox.getHeight()) / 2;
  }

  public Point2D toDevice(double x, double y) {
    return new Point2D.Double((x - originX) * pixelsPerUnit, (originY - y) * pixelsPerUnit);
  }

  public Coordinate toWorld(double deviceX, double deviceY) {
    return new Coordinate(originX + deviceX / pixelsPerUnit, originY - deviceY / pixelsPerUnit);
  }

  public double getWorldPerPixel() {
    return 1 / pixelsPerUnit;
  }

  public WorldBox getVisibleWorldBox() {
    Coordinate topLeft = toWorld(0, 0);
    Coordinate bottomRight = toWorld(size.width, size.height);
    return new WorldBox(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y);
  }
}
