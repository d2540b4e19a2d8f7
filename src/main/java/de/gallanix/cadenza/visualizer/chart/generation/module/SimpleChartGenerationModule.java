/*
 * Registers the simple chart generation feature with the pro platform. initialize first installs
 * the pro and core chart generation registries and a chart viewer extension on the extension
 * registry. It then gets the registries through the extension provider to add the staircase
 * generation to each, and registers MML and DML repository files with the navigator. It also adds
 * the chart template type to user management and attaches a listener that adds processing and
 * portable factories for each model created afterwards.
 */
package de.gallanix.cadenza.visualizer.chart.generation.module;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.extensions.IExtensionRegistry;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.ICadenzaModelCreationListener;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.diag.extension.IBusinessChartViewerExtension;
import de.gallanix.cadenza.core.navigator.RepositoryFileNodeGenerator;
import de.gallanix.cadenza.core.objecttype.IObjectTypes;
import de.gallanix.cadenza.core.objecttype.NavigatorObjectType;
import de.gallanix.cadenza.pro.AbstractProModule;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.view.template.TemplateTypeIconResources;
import de.gallanix.cadenza.visualizer.pro.navigator.MapAndChartFileNodeFactory;
import de.gallanix.cadenza.pro.IProInitializationContext;
import de.gallanix.cadenza.visualizer.chart.generation.custom.CoreChartGenerationRegistry;
import de.gallanix.cadenza.visualizer.chart.generation.custom.ICoreChartGenerationRegistryExtension;
import de.gallanix.cadenza.visualizer.chart.generation.custom.staircase.StairCaseCoreChartGeneration;
import de.gallanix.cadenza.visualizer.chart.generation.custom.staircase.StairCaseProChartGeneration;
import de.gallanix.cadenza.visualizer.chart.generation.pro.export.SimpleChartPortableFactory;
import de.gallanix.cadenza.visualizer.chart.generation.pro.processing.SimpleChartTemplateProcessingFactory;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.custom.IProChartGenerationRegistryExtension;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.custom.ProChartGenerationRegistry;
import de.gallanix.lib.resources.IResources;

public class SimpleChartGenerationModule extends AbstractProModule {
  @Override
  protected IResources getResources() {
    // Returns the shared singleton, so every call yields the same resources object.
    return SimpleChartGenerationResources.getInstance();
  }

  @Override
  public IModuleDescription getModuleDescription() {
    // A new description object is created on each call.
    return new UndocumentedModuleDescription();
  }

  @Override
  public void initialize(final IProInitializationContext context) {
    // Each extension is installed as a new instance, keyed by its interface class.
    final IExtensionRegistry extensionRegistry = context.getPlatform().getExtensionRegistry();
    extensionRegistry.setExtension(
        IProChartGenerationRegistryExtension.class,
        new ProChartGenerationRegistry());
    extensionRegistry.setExtension(
        ICoreChartGenerationRegistryExtension.class,
        new CoreChartGenerationRegistry());
    extensionRegistry.setExtension(IBusinessChartViewerExtension.class, new BusinessChartViewerExtension());
    final IExtensionProvider extensionPoints = context.getPlatform().getExtensionProvider();
    // getRequiredExtension's result is cast to the interface it was requested by. The lookup comes
    // after the setExtension calls above.
    final IProChartGenerationRegistryExtension chartGenerationRegistry = (IProChartGenerationRegistryExtension) extensionPoints.getRequiredExtension(IProChartGenerationRegistryExtension.class);
    // Both calls use StairCaseCoreChartGeneration.GENERATION_TYPE as the key, so the core and pro
    // registries hold matching entries for the staircase type.
    addCustomChartGeneration(extensionPoints);
    addChartGenerations(chartGenerationRegistry);
    addMapAndChartFiles(context.getProPlatform());
    // Makes chart templates an authorisable object type in user management.
    context.getProPlatform().getUserManagementData().addObjectType(
        TemplateType.SIMPLE_CHART.getUserAuthorizationType());
    context.getProPlatform().addCadenzaModelCreationListener(new ICadenzaModelCreationListener() {

      @Override
      public void cadenzaModelCreated(ICadenzaModel cadenzaModel) {
        // Processings and chart template portables need a model, so they are registered per model as each one is created.
        cadenzaModel.getResultManagement().getProcessingFactoryRegistry().addTemplateProcessingFactory(
            TemplateType.SIMPLE_CHART,
            new SimpleChartTemplateProcessingFactory(cadenzaModel));
        // The processing registry above belongs to the model, but this portable registry is
        // platform-wide, so it receives one SIMPLE_CHART factory for each model created.
        context.getProPlatform().getPortableFactoryRegistry().addTemplatePortableFactory(
            TemplateType.SIMPLE_CHART,
            new SimpleChartPortableFactory(cadenzaModel));
      }

      // Chart generation stores no extra per-model data, so this callback does nothing.
      @Override
      public void addAdditionalCadenzaModelData(ICadenzaModel cadenzaModel) {
      }
    });
  }

  /**
   * Map files (MML) and chart files (DML) of the repository get navigator nodes that open them.
   */
  private void addMapAndChartFiles(IProPlatform platform) {
    // Each navigator type is tied to a repository directory and a file extension, here "mml" and
    // "dml".
    platform.getObjectTypeRegistry().registerType(
        new NavigatorObjectType(IObjectTypes.TYPE_MML, IObjectTypes.DIRECTORY_MAP, "mml"));
    platform.getObjectTypeRegistry().registerType(
        new NavigatorObjectType(IObjectTypes.TYPE_DML, IObjectTypes.DIRECTORY_CHART, "dml"));
    // Only the MML type gets an icon here.
    platform.getObjectTypeRegistry().registerIcon(IObjectTypes.TYPE_MML, TemplateTypeIconResources.MAP_ICON);
    MapAndChartFileNodeFactory nodeFactory = new MapAndChartFileNodeFactory();
    // Each type gets its own raw node generator, while a single node factory instance is shared by
    // both types.
    for (String type : new String[] { IObjectTypes.TYPE_MML, IObjectTypes.TYPE_DML }) {
      platform.addPlatformRawNodeGenerator(new RepositoryFileNodeGenerator(type));
      platform.getNavigatorNodeFactoryRegistry().addItemNodeFactory(type, nodeFactory);
    }
  }

  /**
   * Fetches the core registry, which must already be installed, and adds the core staircase
   * generation under its generation type.
   */
  private void addCustomChartGeneration(final IExtensionProvider extensionPointRegistry) {
    final ICoreChartGenerationRegistryExtension chartGenerationRegistry = (ICoreChartGenerationRegistryExtension) extensionPointRegistry.getRequiredExtension(ICoreChartGenerationRegistryExtension.class);
    chartGenerationRegistry.addCoreChartGeneration(
        StairCaseCoreChartGeneration.GENERATION_TYPE,
        new StairCaseCoreChartGeneration());
  }

  /**
   * Adds the pro-side staircase generation under the same key used for the core registry.
   */
  private void addChartGenerations(final IProChartGenerationRegistryExtension chartGenerationRegistry) {
    chartGenerationRegistry.addChartGeneration(
        StairCaseCoreChartGeneration.GENERATION_TYPE,
        new StairCaseProChartGeneration());
  }
}
