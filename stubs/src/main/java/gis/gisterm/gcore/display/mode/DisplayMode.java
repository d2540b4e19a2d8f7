// Stand-in for the map engine (GISterm): what mouse actions on a display do (pan, select, edit ...).
package gis.gisterm.gcore.display.mode;

import gis.gisterm.gcore.DeviceTransformation;
import gis.gisterm.gcore.Display;
import gis.gisterm.gcore.display.event.DisplayMouseEvent;

public abstract class DisplayMode {

  private final Display display;

  protected DisplayMode(Display display) {
    this.display = display;
  }

  public Display getDisplay() {
    return display;
  }

  public DeviceTransformation getDeviceTransformation() {
    return display.getDeviceTransformation();
  }

  public void activate() {
    // most modes need no preparation
  }

  public void deactivate() {
    // most modes hold nothing to release
  }

  public void mousePressed(DisplayMouseEvent event) {
    // not every mode reacts on every mouse action
  }

  public void mouseDragged(DisplayMouseEvent event) {
    // not every mode reacts on every mouse action
  }

  public void mouseReleased(DisplayMouseEvent event) {
    // not every mode reacts on every mouse action
  }
}
