// Stand-in for the map engine (GISterm): a mouse event on a map display.
package gis.gisterm.gcore.display.event;

import com.vividsolutions.jts.geom.Point;

import de.gallanix.gis.gisterm.geometry.BasicPoint;

import gis.gisterm.gcore.DeviceTransformation;

import java.awt.event.MouseEvent;

public class DisplayMouseEvent {

  private final MouseEvent mouseEvent;

  public DisplayMouseEvent(MouseEvent mouseEvent) {
    this.mouseEvent = mouseEvent;
  }

  public MouseEvent getMouseEvent() {
    return mouseEvent;
  }

  public Point getWorldPoint(DeviceTransformation transformation) {
    return new BasicPoint(transformation.toWorld(mouseEvent.getX(), mouseEvent.getY()));
  }
}
