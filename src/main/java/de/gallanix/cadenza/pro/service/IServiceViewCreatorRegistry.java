/*
 * Gathers view creators and builds the toolbar view for a given service.
 */
package de.gallanix.cadenza.pro.service;

import de.gallanix.cadenza.core.service.ICadenzaService;

public interface IServiceViewCreatorRegistry {

  public void addServiceViewCreator(IServiceViewCreator serviceViewCreator);

  public ICadenzaServiceView createView(ICadenzaService service);
}
