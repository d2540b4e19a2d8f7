/*
 * Plugs the measured flowing water condition into the platform when initialize runs. It registers
 * a map display mode factory globally, then looks up three registries from the platform's
 * extension provider and adds a model factory, a view factory and a settings linker to them. All
 * three use the same key "MeasuredFlowingWater", which is how a condition of that type gets its
 * model, its view and its SQL linking to match. The view factory and the linker depend on the
 * model type that the model factory creates.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater;

import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.pro.AbstractProModule;
import de.gallanix.cadenza.pro.IProInitializationContext;
import de.gallanix.cadenza.selection.condition.measuredflowingwater.condition.MeasuredFlowingWaterConditionModel;
import de.gallanix.cadenza.selection.condition.measuredflowingwater.condition.MeasuredFlowingWaterConditionSettingsLinker;
import de.gallanix.cadenza.selection.condition.measuredflowingwater.condition.MeasuredFlowingWaterConditionView;
import de.gallanix.cadenza.selection.condition.measuredflowingwater.view.display.MeasuredFlowingWaterConditionDisplayModeFactory;
import de.gallanix.cadenza.selection.pro.view.condition.ConditionViewFactoryRegistry;
import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.client.model.condition.IConditionModelFactory;
import de.gallanix.lfu.sds.client.model.condition.IConditionModelFactoryRegistryExtension;
import de.gallanix.lfu.sds.client.model.selector.IConditionContainerModel;
import de.gallanix.lfu.sds.client.view.IConditionView;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;
import de.gallanix.lfu.sds.client.view.condition.IConditionViewFactory;
import de.gallanix.lfu.sds.client.view.condition.IConditionViewFactoryRegistryExtension;
import de.gallanix.lfu.sds.factory.statementbuilder.conditionlinker.IConditionLinkerRegistryExtension;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lib.resources.IResources;

import gis.gisterm.gcore.display.mode.DisplayModeFactory;

public class MeasuredFlowingWaterConditionModule extends AbstractProModule {

  @Override
  public void initialize(IProInitializationContext context) {
    // The display mode factory goes to the static DisplayModeFactory and not to an extension
    // registry, so this step does not need the context.
    addDisplayModeFactory();

    final IExtensionProvider extensionPointRegistry = context.getPlatform().getExtensionProvider();

    // Each registry comes from getRequiredExtension as a plain object and is cast to the type the
    // following add method needs.
    final IConditionModelFactoryRegistryExtension conditionModelFactoryRegistry = (IConditionModelFactoryRegistryExtension)extensionPointRegistry.getRequiredExtension(IConditionModelFactoryRegistryExtension.class);
    addConditionModelFactories(conditionModelFactoryRegistry);

    // Cast to the concrete ConditionViewFactoryRegistry, not to the interface it was requested by,
    // so the registered extension must be that class or a subclass, or a ClassCastException
    // follows.
    final ConditionViewFactoryRegistry conditionViewFactoryRegistry = (ConditionViewFactoryRegistry)extensionPointRegistry.getRequiredExtension(IConditionViewFactoryRegistryExtension.class);
    addConditionViewFactories(conditionViewFactoryRegistry);

    final IConditionLinkerRegistryExtension conditionLinkerRegistry = (IConditionLinkerRegistryExtension)extensionPointRegistry.getRequiredExtension(IConditionLinkerRegistryExtension.class);
    addConditionLinkers(conditionLinkerRegistry);
  }

  public void addDisplayModeFactory() {
    DisplayModeFactory.addDisplayModeFactory(new MeasuredFlowingWaterConditionDisplayModeFactory());
  }

  private void addConditionModelFactories(final IConditionModelFactoryRegistryExtension conditionModelFactoryRegistry) {
    // Each call builds a new model for the given condition description and container, so every
    // condition of this type gets its own model and selection state.
    conditionModelFactoryRegistry.addConditionModelFactory("MeasuredFlowingWater", new IConditionModelFactory() {
      @Override
      public ConditionModel createConditionModel(IConditionDescription conditionDescription, IConditionContainerModel conditionContainerModel) {
        return new MeasuredFlowingWaterConditionModel(conditionDescription, conditionContainerModel);
      }
    });
  }

  private void addConditionViewFactories(ConditionViewFactoryRegistry conditionViewFactoryRegistry) {
    conditionViewFactoryRegistry.addConditionViewFactory("MeasuredFlowingWater", new IConditionViewFactory() {
      @Override
      public IConditionView createConditionView(ConditionModel conModel, ConditionViewSetup setup) {
        // The cast relies on the model having been created by the factory registered under the
        // same key above.
        return new MeasuredFlowingWaterConditionView((MeasuredFlowingWaterConditionModel)conModel, setup);
      }
    });
  }

  private void addConditionLinkers(IConditionLinkerRegistryExtension conditionLinkerRegistry) {
    // One linker instance serves every condition of this type; it keeps no fields and reads all
    // state from the specification it is given.
    conditionLinkerRegistry.addSettingsConditionLinker("MeasuredFlowingWater", new MeasuredFlowingWaterConditionSettingsLinker());
  }

  @Override
  protected IResources getResources() {
    // Returns the shared singleton, so the module and any other caller use the same resources
    // object.
    return MeasuredFlowingWaterConditionResources.getInstance();
  }

  @Override
  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }
}
