// Stand-in for the map engine (GISterm): a listener that ignores every event unless overridden.
package de.gallanix.gis.gisterm.pro.mode;

import gis.gisterm.gcore.display.event.DisplayMouseEvent;

public class HandlerDisplayModeEventAdapter implements IHandlerDisplayModeEventListener {

  public void preMouseReleased(DisplayMouseEvent event) {
    // adapter: subclasses override what they need
  }
}
