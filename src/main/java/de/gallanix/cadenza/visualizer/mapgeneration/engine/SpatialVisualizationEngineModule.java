/*
 * Wires the spatial visualization template type into the engine during module initialization.
 * initialize looks up the context factory extension and lets initApi register a template factory
 * for the type, then adds the type to the user management object types. initApi also installs a
 * model-creation listener, so each newly created model's processing factory registry can build the
 * map-view processing for this type. The GIStermModule object is shared: it supplies the map
 * persistence and also serves as the feature layer builder factory, both for the template factory
 * and for each processing.
 */
package de.gallanix.cadenza.visualizer.mapgeneration.engine;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessing;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.ICadenzaModelCreationListener;
import de.gallanix.cadenza.core.module.AbstractCoreModule;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.NullModuleObject;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.engine.api.CadenzaContextFactory;
import de.gallanix.cadenza.engine.api.template.TemplateDataLoader;
import de.gallanix.cadenza.engine.module.EngineModule;
import de.gallanix.cadenza.visualizer.map.generation.pro.processing.SpatialVisualizationTemplateProcessing;
import de.gallanix.gis.gisterm.persistence.IMapPersistence;

import gis.gisterm.GIStermModule;
import gis.gisterm.moduleobject.GisTermModuleObject;

public class SpatialVisualizationEngineModule extends AbstractCoreModule<Void, NullModuleObject> {

  public SpatialVisualizationEngineModule() {
    super(new NullModuleObject());
  }

  @Override
  public void initialize(IInitializationContext<Void> context) {
    initApi(context.getPlatform().getExtensionProvider().getRequiredExtension(
        CadenzaContextFactory.class), context);
    // Makes spatial visualization templates an authorisable object type in user management.
    context.getPlatform().getUserManagementData().addObjectType(
        TemplateType.SPATIAL_VISUALIZATION.getUserAuthorizationType());
  }

  private void initApi(CadenzaContextFactory factory, IInitializationContext<Void> context) {
    // The GIStermModule object must already be available from the context, because its map
    // persistence and the object itself are both handed on below.
    GisTermModuleObject gistermModuleObject = context.getModuleObject(GIStermModule.class);
    IMapPersistence persistence = gistermModuleObject.getMapPersistence();

    factory.setTemplateFactory(
        TemplateType.SPATIAL_VISUALIZATION,
        new SpatialVisualizationTemplateFactory(new TemplateDataLoader(), persistence,
            gistermModuleObject));
    // in the desktop the template runs on a result into the map view; processings need a model,
    // so they are registered per model
    context.getPlatform().addCadenzaModelCreationListener(new ICadenzaModelCreationListener() {

      @Override
      public void cadenzaModelCreated(final ICadenzaModel cadenzaModel) {
        cadenzaModel.getResultManagement().getProcessingFactoryRegistry().addTemplateProcessingFactory(
            TemplateType.SPATIAL_VISUALIZATION,
            (resultFactory, templateData) -> new ITemplateProcessing[] {
              new SpatialVisualizationTemplateProcessing(cadenzaModel, resultFactory, templateData,
                  gistermModuleObject) });
      }

      @Override
      public void addAdditionalCadenzaModelData(ICadenzaModel cadenzaModel) {
      }
    });
  }

  @Override
  public String[] getRequiredDependencies() {
    // Names the engine module as the only dependency, by class name.
    return new String[] { EngineModule.class.getName() };
  }

  @Override
  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }
}
