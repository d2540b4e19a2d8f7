/*
 * Wires the selection feature into the platform when the module is initialized. initialize takes
 * the context factory extension and the selection core module object, then installs a selection
 * API factory and a simple chart template factory on that context factory. It registers one data
 * persister on the platform. It also adds a model creation listener that gives each new model its
 * own state persister and editable result source factory. EngineModule and
 * CadenzaSelectionCoreModule are declared as required dependencies, and initialize reads objects
 * that belong to them.
 */
package de.gallanix.cadenza.selection.engine.module;

import de.gallanix.cadenza.api.selection.ISelectionApi;
import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.ICadenzaModelCreationListener;
import de.gallanix.cadenza.core.module.AbstractCoreModule;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.engine.api.CadenzaContextFactory;
import de.gallanix.cadenza.engine.api.selection.ISelectionApiFactory;
import de.gallanix.cadenza.engine.module.EngineModule;
import de.gallanix.cadenza.selection.core.module.CadenzaSelectionCoreModule;
import de.gallanix.cadenza.selection.core.module.CadenzaSelectionCoreModuleObject;
import de.gallanix.cadenza.selection.engine.IndependentSelectorManagementEngine;
import de.gallanix.cadenza.selection.engine.SelectorEditableResultSourceFactory;
import de.gallanix.cadenza.selection.engine.SelectorResultSourceDataPersister;
import de.gallanix.cadenza.selection.engine.SelectorResultSourceStatePersister;
import de.gallanix.cadenza.selection.engine.api.SelectionApi;
import de.gallanix.cadenza.selection.engine.api.template.SimpleChartTemplateFactory;

public class SelectionEngineModule extends AbstractCoreModule {

  @Override
  public void initialize(IInitializationContext context) {
    IExtensionProvider<IPlatformExtension> extensionPointRegistry = context.getPlatform()
        .getExtensionProvider();
    CadenzaSelectionCoreModuleObject selectionCoreModuleObject = context
        .getModuleObject(CadenzaSelectionCoreModule.class);
    // The selection core module object is captured here and shared by every selection API the
    // factory creates later.
    initApi(extensionPointRegistry.getRequiredExtension(CadenzaContextFactory.class),
        selectionCoreModuleObject);
    // A selector result is saved as a workflow through these and run again from it.
    context.getPlatform().getEditableResultSourceDataPersisterRegistry().addPersister(
        new SelectorResultSourceDataPersister());
    // The data persister above is registered once for the platform. The persister and factory
    // added below are registered on each model as it is created, and that factory is bound to that
    // model.
    context.getPlatform().addCadenzaModelCreationListener(new ICadenzaModelCreationListener() {
      @Override
      public void cadenzaModelCreated(ICadenzaModel cadenzaModel) {
        cadenzaModel.getResultRegistryManagement().getResultSourceStatePersisterRegistry().addPersister(
            new SelectorResultSourceStatePersister());
        cadenzaModel.getResultRegistryManagement().getEditableResultSourceFactoryRegistry().addResultSourceFactory(
            new SelectorEditableResultSourceFactory(cadenzaModel));
      }

      // Nothing is added here; this module's setup is complete once the registries in
      // cadenzaModelCreated are filled.
      @Override
      public void addAdditionalCadenzaModelData(ICadenzaModel cadenzaModel) {
      }
    });
  }

  private void initApi(
      CadenzaContextFactory factory,
      final CadenzaSelectionCoreModuleObject selectionCoreModuleObject) {
    // Each call builds a fresh IndependentSelectorManagementEngine for the given model and binds
    // the API to that repository's default data source category. Repeated calls for the same model
    // therefore yield separate engines.
    factory.setSelectionApiFactory(new ISelectionApiFactory() {
      @Override
      public ISelectionApi createSelectionApi(ICadenzaModel cadenzaModel) {
        DataSourceCategory category = cadenzaModel.getRepositoryModel().getRepository()
            .getDataSourceCategories().getDefaultCategory();
        IndependentSelectorManagementEngine selManEngine = new IndependentSelectorManagementEngine(
            cadenzaModel, selectionCoreModuleObject);
        return new SelectionApi(selManEngine, category);
      }
    });
    factory.setTemplateFactory(TemplateType.SIMPLE_CHART, new SimpleChartTemplateFactory());
  }

  @Override
  public String[] getRequiredDependencies() {
    // Dependencies are given as class names.
    return new String[] {
        EngineModule.class.getName(),
        CadenzaSelectionCoreModule.class.getName() };
  }

  @Override
  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }

}
