package de.gallanix.cadenza.pro.service;

import de.gallanix.cadenza.core.service.ICadenzaService;

/**
 * Creator for service views.
 */
public interface IServiceViewCreator {

  /**
   * @return The id of the service.
   */
  public String getServiceId();

  /**
   * Create a new view for the given service.
   */
  public ICadenzaServiceView createView(ICadenzaService service);
}
