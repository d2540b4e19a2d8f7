package de.gallanix.lib.server.application;

import java.io.Serializable;

/**
 * Represents the client-side API for an application server client.
 */
public interface ApplicationClient extends Serializable {
  
  /**
   * Sets the target ID the app server has to provide to be able to serve
   * the client.
   * 
   * @param id Target ID for selecting the appropiate server.
   */
  public void setTargetID( String id );

  /**
   * Gets the target ID the app server has to provide to be able to serve
   * the client.
   * 
   * @return Target ID for selecting the appropiate server.
   */
  public String getTargetID();
}
