package de.gallanix.gis.webmapserver.core.error;

/**
 * A map server request that can't be served, reported to the client as service exception.
 */
public class ServiceException extends Exception {

  /**
   * Takes a message only, with no cause; this text is what the client is shown.
   */
  public ServiceException(String message) {
    super(message);
  }
}
