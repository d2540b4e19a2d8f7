/*
 * Builds a spatial visualization template for one result and template id. loadTemplate loads the
 * saved template data once and derives the descriptor from it. It then attaches two processings
 * that share the same result factory and saved data: a desktop one built on
 * ExecuteSpatialVisualizationProcessing with the feature layer builder factory, and an image one
 * whose loader reads the background map through the map persistence. The image side rebuilds the
 * map on every save, since its loader does the work only when called.
 */
package de.gallanix.cadenza.visualizer.mapgeneration.engine;

import de.gallanix.cadenza.api.IResult;
import de.gallanix.cadenza.api.exception.NoSuchTemplateException;
import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;
import de.gallanix.cadenza.api.template.IDesktopProcessing;
import de.gallanix.cadenza.api.template.IImageProcessing;
import de.gallanix.cadenza.api.template.ITemplate;
import de.gallanix.cadenza.api.template.ITemplateDescriptor;
import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.engine.api.result.EngineResult;
import de.gallanix.cadenza.engine.api.result.EngineTableResultFactory;
import de.gallanix.cadenza.engine.api.template.ITemplateDataLoader;
import de.gallanix.cadenza.engine.api.template.ITemplateFactory;
import de.gallanix.cadenza.engine.api.template.TemplateDescriptor;
import de.gallanix.cadenza.visualizer.map.generation.pro.processing.ExecuteSpatialVisualizationProcessing;
import de.gallanix.cadenza.visualizer.mapgeneration.engine.image.SpatialVisualizationImageProcessing;
import de.gallanix.cadenza.visualizer.mapgeneration.engine.image.SpatialVisualizationLoader;
import de.gallanix.gis.gisterm.persistence.IMapPersistence;

import gis.gisterm.map.featurelayer.IFeatureLayerBuilderFactory;

public class SpatialVisualizationTemplateFactory implements ITemplateFactory {

  private final ITemplateDataLoader templateDataLoader;
  private final IMapPersistence mapPersistence;
  private final IFeatureLayerBuilderFactory featureLayerBuilderFactory;

  public SpatialVisualizationTemplateFactory(
      ITemplateDataLoader templateDataLoader,
      IMapPersistence mapPersistence,
      IFeatureLayerBuilderFactory featureLayerBuilderFactory) {
    this.templateDataLoader = templateDataLoader;
    this.mapPersistence = mapPersistence;
    this.featureLayerBuilderFactory = featureLayerBuilderFactory;
  }

  @Override
  public ITemplate loadTemplate(IResult result, String templateId, ICadenzaModel cadenzaModel)
      throws NoSuchTemplateException, ProcessExecutionFailedException {
    // The result must be an EngineResult; any other IResult makes this cast throw
    // ClassCastException before any template data is loaded.
    ITableResultFactory resultFactory = new EngineTableResultFactory((EngineResult) result);
    ISavedTemplateData saveData = templateDataLoader
        .loadTemplateData(
            cadenzaModel,
            TemplateType.SPATIAL_VISUALIZATION,
            templateId,
            result);

    // The descriptor id is the item name of the saved template's item key, and its display name is
    // the print name.
    ITemplateDescriptor descriptor = new TemplateDescriptor(saveData.getTemplateDescription()
        .getItemKey()
        .getItemName(), saveData.getTemplateDescription().getPrintName(), TemplateType.SPATIAL_VISUALIZATION);

    SpatialVisualizationTemplate template = new SpatialVisualizationTemplate(descriptor);

    // Registered under the interface class, so callers can fetch it by adapting the template to
    // IDesktopProcessing.
    template.add(IDesktopProcessing.class, new SpatialVisualizationDesktopProcessing(
        new ExecuteSpatialVisualizationProcessing(cadenzaModel, resultFactory, saveData,
            featureLayerBuilderFactory)));

    // The image processing receives a loader rather than a map, so each image request loads the
    // visualization anew.
    template.add(
        IImageProcessing.class,
        new SpatialVisualizationImageProcessing(new SpatialVisualizationLoader(resultFactory,
            saveData, cadenzaModel, mapPersistence)));

    return template;
  }
}
