/*
 * Core module that adds workflow support to the platform when initialized. It registers the
 * "Workflow" navigator object type and a raw node generator that builds workflow nodes. It adds a
 * model creation listener that puts an OldWorkflowEditableResultSourceFactory into each new
 * model's editable result source registry. It also adds a web item data persister for the same
 * type string.
 */
package de.gallanix.cadenza.workflow;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.ICadenzaModelCreationListener;
import de.gallanix.cadenza.core.module.AbstractCoreModule;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.core.objecttype.IObjectTypeRegistry;
import de.gallanix.cadenza.core.objecttype.NavigatorObjectType;
import de.gallanix.cadenza.core.webdesign.persistence.WebItemDataPersister;

public class WorkflowModule extends AbstractCoreModule {

  private static final String DIRECTORY_WORKFLOW = "Workflows";

  @Override
  public void initialize(IInitializationContext context) {
    ICadenzaPlatform platform = context.getPlatform();
    registerTypes(platform.getObjectTypeRegistry());
    addRawNodeGenerators(platform);

    // The listener binds a separate factory to each model created after this point. Models created
    // earlier do not get one from here.
    platform.addCadenzaModelCreationListener(new ICadenzaModelCreationListener() {
      @Override
      public void cadenzaModelCreated(ICadenzaModel cadenzaModel) {
        cadenzaModel
            .getResultRegistryManagement()
            .getEditableResultSourceFactoryRegistry()
            .addResultSourceFactory(new OldWorkflowEditableResultSourceFactory(cadenzaModel));
      }

      @Override
      public void addAdditionalCadenzaModelData(ICadenzaModel cadenzaModel) {
      }
    });

    // Uses the same "Workflow" type string as the object type, the generator and the node data.
    platform.getRepositoryItemDataPersisterRegistry().addPersister(
        new WebItemDataPersister("Workflow"));
  }

  private void registerTypes(IObjectTypeRegistry objectTypeRegistry) {
    // "Workflow" is the type name used elsewhere in this module, and DIRECTORY_WORKFLOW is the
    // directory name for these items.
    objectTypeRegistry.registerType(new NavigatorObjectType("Workflow", DIRECTORY_WORKFLOW,
        "workflow", "cwf"));
  }

  private void addRawNodeGenerators(ICadenzaPlatform platform) {
    platform.addPlatformRawNodeGenerator(new WorkflowRawNodeGenerator());
  }

  @Override
  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }

}
