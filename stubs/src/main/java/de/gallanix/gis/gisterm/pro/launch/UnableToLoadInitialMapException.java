// Stand-in for the map engine (GISterm): the start map can't be loaded.
package de.gallanix.gis.gisterm.pro.launch;

public class UnableToLoadInitialMapException extends Exception {

  public UnableToLoadInitialMapException(String message) {
    super(message);
  }

  public UnableToLoadInitialMapException(Throwable cause) {
    super(cause);
  }
}
