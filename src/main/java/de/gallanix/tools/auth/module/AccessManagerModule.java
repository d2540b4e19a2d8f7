/*
 * Plugs the access manager into the platform during initialize. It registers a view creator for
 * the service, then listens for each new Cadenza model. It adds an AccessManagerService to a model
 * only when that model's user data is DefaultAccessManagerUserData and marks an administrator.
 * Models of other users therefore get no service, and so no view.
 */
package de.gallanix.tools.auth.module;

import de.gallanix.cadenza.core.model.AbstractCadenzaModelCreationListener;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.IModuleObject;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.core.usermanagement.DefaultAccessManagerUserData;
import de.gallanix.cadenza.pro.AbstractProModule;
import de.gallanix.cadenza.pro.IProInitializationContext;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.lib.resources.IResources;
import de.gallanix.tools.auth.service.AccessManagerService;
import de.gallanix.tools.auth.service.AccessManagerViewCreator;

public class AccessManagerModule extends AbstractProModule<Object, IModuleObject> {

    @Override
    protected IResources getResources() {
        return AccessManagerResources.getInstance();
    }

    @Override
    public void initialize(IProInitializationContext<Object> context) {
        IProPlatform proPlatform = context.getProPlatform();

        proPlatform.getServiceViewCreatorRegistry().addServiceViewCreator(new AccessManagerViewCreator());

        proPlatform.addCadenzaModelCreationListener(new AbstractCadenzaModelCreationListener() {

            @Override
            public void cadenzaModelCreated(ICadenzaModel cadenzaModel) {
                // The instanceof test guards the cast below; models with any other user data type
                // are skipped.
                if (!(cadenzaModel.getUserData() instanceof DefaultAccessManagerUserData)) {
                    return;
                }
                DefaultAccessManagerUserData userData
                        = (DefaultAccessManagerUserData) cadenzaModel.getUserData();

                if (userData.isAdministrator()) {
                    cadenzaModel.addService(new AccessManagerService(cadenzaModel));
                }
            }
        });
    }

    @Override
    public IModuleDescription getModuleDescription() {
        return new UndocumentedModuleDescription();
    }

}
