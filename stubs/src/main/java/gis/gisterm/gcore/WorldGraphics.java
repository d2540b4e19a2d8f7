// Stand-in for the map engine (GISterm): world drawing on a Graphics2D through a device transformation.
package gis.gisterm.gcore;

import com.vividsolutions.jts.geom.Point;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import javax.swing.Icon;

public class WorldGraphics implements IWorldGraphics {

  private final Graphics2D graphics;
  private final DeviceTransformation transformation;

  public WorldGraphics(Graphics2D graphics, DeviceTransformation transformation) {
    this.graphics = graphics;
    this.transformation = transformation;
  }

  public void drawIcon(Icon icon, Point worldPoint, java.awt.Point hotspot) {
    Point2D device = transformation.toDevice(worldPoint.getX(), worldPoint.getY());
    icon.paintIcon(null, graphics, (int) Math.round(device.getX()) - hotspot.x, (int) Math.round(device.getY()) - hotspot.y);
  }
}
