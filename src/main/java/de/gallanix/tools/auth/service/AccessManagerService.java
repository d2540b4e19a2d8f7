/*
 * Cadenza service that owns one AccessManagerModel per Cadenza model. It is built from auth
 * properties derived from the platform configuration.
 */
package de.gallanix.tools.auth.service;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.properties.configured.AuthPropertyUtilities;
import de.gallanix.cadenza.core.service.ICadenzaService;
import de.gallanix.tools.auth.model.AccessManagerModel;

import java.util.Properties;

public class AccessManagerService implements ICadenzaService {

    private final ICadenzaModel cadenzaModel;
    private final AccessManagerModel accessManagerModel;

    /**
     * Matched by AccessManagerViewCreator.getServiceId to pair this service with its view.
     */
    public static final String SERVICE_ID = AccessManagerService.class.getName();

    public AccessManagerService(ICadenzaModel cadenzaModel) {
        this.cadenzaModel = cadenzaModel;

        ICadenzaPlatform platform = cadenzaModel.getPlatform();
        Properties props = AuthPropertyUtilities.createAuthProperties(platform.getConfiguration());

        this.accessManagerModel = new AccessManagerModel(props, cadenzaModel);
    }

    @Override
    public String getId() {
        // Equal to SERVICE_ID for this class; a subclass would return its own class name instead.
        return getClass().getName();
    }

    public ICadenzaModel getCadenzaModel() {
        return this.cadenzaModel;
    }

    protected AccessManagerModel getAccessManagerModel() {
        return accessManagerModel;
    }

}
