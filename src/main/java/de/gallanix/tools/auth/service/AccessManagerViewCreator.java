package de.gallanix.tools.auth.service;

import de.gallanix.cadenza.core.service.ICadenzaService;
import de.gallanix.cadenza.pro.service.ICadenzaServiceView;
import de.gallanix.cadenza.pro.service.IServiceViewCreator;

/**
 * Pairs AccessManagerService with AccessManagerView by returning that service's ID.
 */
public class AccessManagerViewCreator implements IServiceViewCreator {

    @Override
    public String getServiceId() {
        return AccessManagerService.SERVICE_ID;
    }

    @Override
    public ICadenzaServiceView createView(ICadenzaService service) {
        // The cast assumes the registry only passes services whose ID matched getServiceId.
        return new AccessManagerView((AccessManagerService) service);
    }

}
