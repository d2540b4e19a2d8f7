// Stand-in for the map engine (GISterm): the handler a display mode delegates its work to.
package de.gallanix.gis.gisterm.pro.mode;

public interface IDisplayEventHandler {

  /** Drops an action under way, e.g. when the mode is left. */
  public void cancel();
}
