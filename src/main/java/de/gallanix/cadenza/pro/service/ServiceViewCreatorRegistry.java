/*
 * Keeps one view creator per service id and builds views by looking up the creator registered
 * under the service's id and delegating to it. Creators must be added before a view is requested
 * for their service.
 */
package de.gallanix.cadenza.pro.service;

import de.gallanix.cadenza.core.service.ICadenzaService;

import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public class ServiceViewCreatorRegistry implements IServiceViewCreatorRegistry {

  private final Map<String, IServiceViewCreator> creatorMap = new HashMap<String, IServiceViewCreator>();

  @Override
  public void addServiceViewCreator(IServiceViewCreator creator) {
    String serviceId = creator.getServiceId();
    // A second creator for an id that is already registered fails this argument check instead of
    // replacing the first one.
    Ensure.ensureArgumentFalse("No two services with the same id should be registered.", creatorMap.containsKey(serviceId)); //$NON-NLS-1$
    creatorMap.put(serviceId, creator);
  }

  @Override
  public ICadenzaServiceView createView(ICadenzaService service) {
    IServiceViewCreator creator = creatorMap.get(service.getId());
    // A service whose id has no registered creator fails here, before any creator is called.
    Ensure.ensureNotNull(creator);
    return creator.createView(service);
  }
  
}
