// Stand-in for the map engine (GISterm): switches a display to the mode of a tool bar button.
package de.gallanix.gis.gisterm.pro.toolbar;

public interface IDisplayModeController {

  public void activateDisplayMode();
}
