// Stand-in for the map engine (GISterm): base of display event handlers.
package de.gallanix.gis.gisterm.pro.mode.handler;

import de.gallanix.gis.gisterm.pro.mode.IDisplayEventHandler;

import gis.gisterm.gcore.Display;

public abstract class AbstractDisplayEventHandler implements IDisplayEventHandler {

  private final Display display;

  protected AbstractDisplayEventHandler(Display display) {
    this.display = display;
  }

  public Display getDisplay() {
    return display;
  }
}
