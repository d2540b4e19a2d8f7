// Stand-in for the map engine (GISterm): hears the mouse actions of a handler display mode.
package de.gallanix.gis.gisterm.pro.mode;

import gis.gisterm.gcore.display.event.DisplayMouseEvent;

public interface IHandlerDisplayModeEventListener {

  /** Called when the mouse is released, before the mode's handler acts. */
  public void preMouseReleased(DisplayMouseEvent event);
}
