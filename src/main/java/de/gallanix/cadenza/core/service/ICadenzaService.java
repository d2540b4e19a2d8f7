package de.gallanix.cadenza.core.service;

/**
 * Identifies a service by its id.
 */
public interface ICadenzaService {

  /**
   * A unique identifier for this service.
   */
  public String getId();
}
