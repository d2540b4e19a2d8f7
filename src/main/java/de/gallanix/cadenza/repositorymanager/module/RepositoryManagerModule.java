/*
 * Wires the repository manager into the platform when the module initializes. It registers a
 * listener that gives every newly created model its own RepositoryManagerService. It also
 * registers a service view factory that draws tree item actions from the module object's registry.
 * Exactly one module object exists per module instance, and all services and the view factory
 * share it, so registries filled through getModuleObject reach all of them.
 */
package de.gallanix.cadenza.repositorymanager.module;

import de.gallanix.cadenza.core.model.AbstractCadenzaModelCreationListener;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.pro.AbstractProModule;
import de.gallanix.cadenza.pro.IProInitializationContext;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.repositorymanager.RepositoryManagerService;
import de.gallanix.cadenza.repositorymanager.RepositoryManagerServiceViewFactory;

public class RepositoryManagerModule extends AbstractProModule<Object, RepositoryManagerModuleObject> {

    /**
     * This single instance is shared by every service the listener creates and by the view
     * factory, so it must never be replaced.
     */
    private final RepositoryManagerModuleObject moduleObject = new RepositoryManagerModuleObject();

    @Override
    public void initialize(final IProInitializationContext<Object> context) {
        final IProPlatform platform = context.getProPlatform();
        platform.addCadenzaModelCreationListener(new AbstractCadenzaModelCreationListener() {
            @Override
            public void cadenzaModelCreated(final ICadenzaModel cadenzaModel) {
                // Each created model gets a separate service, but all those services receive the
                // same moduleObject and so see the same registries.
                cadenzaModel.addService(new RepositoryManagerService(cadenzaModel, moduleObject));
            }
        });
        platform.getServiceViewCreatorRegistry().addServiceViewCreator(
                new RepositoryManagerServiceViewFactory(moduleObject.getItemActionFactoryRegistry()));
    }

    @Override
    public IModuleDescription getModuleDescription() {
        return new RepositoryManagerModuleDescription();
    }

    @Override
    public RepositoryManagerModuleObject getModuleObject() {
        return moduleObject;
    }
}
