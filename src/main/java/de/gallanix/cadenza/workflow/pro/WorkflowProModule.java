/*
 * Plugs workflows into the platform. initialize registers a navigator node factory and an icon,
 * both under the "Workflow" key. It also adds a listener that sets up each newly created model: it
 * registers workflow processings there and adds a synchronizer extension. The module declares
 * WorkflowModule as a required dependency and gives its resources and an undocumented description.
 */
package de.gallanix.cadenza.workflow.pro;

import de.gallanix.cadenza.core.businessobject.processing.IProcessingFactoryRegistry;
import de.gallanix.cadenza.core.model.AbstractCadenzaModelCreationListener;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.IModuleObject;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.core.objecttype.IObjectTypeRegistry;
import de.gallanix.cadenza.pro.AbstractProModule;
import de.gallanix.cadenza.pro.IProInitializationContext;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.navigator.INavigatorNodeFactoryRegistry;
import de.gallanix.cadenza.pro.usermanagement.synchronize.ISynchronizerExtension;
import de.gallanix.cadenza.workflow.WorkflowModule;
import de.gallanix.lib.resources.IResources;

public class WorkflowProModule extends AbstractProModule<Object, IModuleObject> {

  public WorkflowProModule() {
    super();
  }

  @Override
  public void initialize(final IProInitializationContext<Object> context) {
    final IProPlatform platform = context.getProPlatform();
    addNavigatorNodeFactories(platform.getNavigatorNodeFactoryRegistry());
    // Processings are registered per model because WorkflowProcessingFactory keeps the model it
    // was created for.
    platform.addCadenzaModelCreationListener(new AbstractCadenzaModelCreationListener() {
      @Override
      public void cadenzaModelCreated(final ICadenzaModel cadenzaModel) {
        addProcessings(cadenzaModel, cadenzaModel.getResultManagement().getProcessingFactoryRegistry());
        cadenzaModel.getExtensionRegistry().addExtension(ISynchronizerExtension.class,
            new WorkflowSynchroniserExtension());
      }
    });
    registerTypes(platform.getObjectTypeRegistry());
  }

  private void registerTypes(final IObjectTypeRegistry objectTypeRegistry) {
    // This key must match the one used in addNavigatorNodeFactories so that workflow items get
    // both their icon and their node factory.
    objectTypeRegistry.registerIcon("Workflow", WorkflowProResources.WORKFLOW_ICON);
  }

  private void addNavigatorNodeFactories(final INavigatorNodeFactoryRegistry nodeFactoryRegistry) {
    nodeFactoryRegistry.addItemNodeFactory("Workflow", new WorkflowNodeFactory());
  }

  @Override
  public String[] getRequiredDependencies() {
    // The dependency is identified by the class's fully qualified name.
    return new String[] { WorkflowModule.class.getName() };
  }

  @Override
  protected IResources getResources() {
    return WorkflowProResources.getInstance();
  }

  private void addProcessings(
      final ICadenzaModel cadenzaModel,
      final IProcessingFactoryRegistry processingFactoryRegistry) {
    // A single instance serves both roles, because the class implements both the template and the
    // root processing factory interfaces.
    final WorkflowProcessingFactory processingFactory = new WorkflowProcessingFactory(cadenzaModel);
    processingFactoryRegistry.addTemplateProcessingFactory(processingFactory);
    processingFactoryRegistry.addRootProcessingFactory(processingFactory);
  }

  @Override
  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }
}
