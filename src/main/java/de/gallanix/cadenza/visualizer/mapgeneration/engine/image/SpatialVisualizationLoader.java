/*
 * Builds the map model and converted layers for a saved spatial visualization template. Each call
 * to loadSpatialVisualization creates a new table result cache and context factory and reloads the
 * template model from the saved description. It then converts that model, loads the configured
 * background map through the map persistence, and pairs the map with the conversion result. Any
 * exception along the way, including the unsupported background case, is wrapped in
 * ProcessExecutionFailedException.
 */
package de.gallanix.cadenza.visualizer.mapgeneration.engine.image;

import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;
import de.gallanix.cadenza.core.businessobject.processing.ITableResultCache;
import de.gallanix.cadenza.core.businessobject.processing.TableResultCache;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.resources.UrlResource;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.visualizer.core.backgroundmap.BackgroundMapOptions;
import de.gallanix.cadenza.visualizer.map.generation.pro.processing.ContextFactory;
import de.gallanix.cadenza.visualizer.map.generation.pro.processing.IContextFactory;
import de.gallanix.cadenza.visualizer.map.generation.pro.processing.SpatialVisualizationTemplateLoader;
import de.gallanix.cadenza.visualizer.spatial.generation.converter.CoreSpatialVisualizationModelConverter;
import de.gallanix.cadenza.visualizer.spatial.generation.converter.SpatialConversionResult;
import de.gallanix.cadenza.visualizer.spatial.generation.model.SpatialVisualizationModel;
import de.gallanix.gis.gisterm.map.IMapModel;
import de.gallanix.gis.gisterm.persistence.IMapPersistence;
import de.gallanix.gis.gisterm.persistence.RepositoryItemLayerConfigurator;

import gis.gisterm.GIStermModule;
import gis.services.mml.MMLParseException;

import java.io.IOException;

public class SpatialVisualizationLoader implements ISpatialVisualizationLoader {

  private final IMapPersistence persistence;
  private final ITableResultFactory resultFactory;
  private final ISavedTemplateData saveData;
  private final ICadenzaModel cadenzaModel;

  public SpatialVisualizationLoader(ITableResultFactory resultFactory, ISavedTemplateData saveData,
      ICadenzaModel cadenzaModel, IMapPersistence persistence) {
    this.resultFactory = resultFactory;
    this.saveData = saveData;
    this.cadenzaModel = cadenzaModel;
    this.persistence = persistence;
  }

  @Override
  public SpatialVisualizationObject loadSpatialVisualization() throws ProcessExecutionFailedException {
    try {
      // One cache is passed to both the context factory and the template loader, so both work on
      // the same cached tables within this call; nothing is kept between calls.
      ITableResultCache resultCache = new TableResultCache(resultFactory);
      IContextFactory contextFactory = new ContextFactory(cadenzaModel, resultCache);
      SpatialVisualizationModel model =
          new SpatialVisualizationTemplateLoader(cadenzaModel, resultCache, contextFactory)
              .loadTemplate(saveData.getTemplateDescription());
      // The converter both converts the model and resolves the background map URL and repository
      // key in loadBackgroundMap.
      CoreSpatialVisualizationModelConverter converter = new CoreSpatialVisualizationModelConverter(model, cadenzaModel.getPlatform()
          .getModuleObject(GIStermModule.class)
          );
      IMapModel mapModel = loadBackgroundMap(converter, model);
      SpatialConversionResult conversionResult = converter.createConversionResult();
      return new SpatialVisualizationObject(mapModel, conversionResult);
    }
    catch (Exception e) {
      throw new ProcessExecutionFailedException(e);
    }
  }

  private IMapModel loadBackgroundMap(
      CoreSpatialVisualizationModelConverter converter, SpatialVisualizationModel model)
      throws IOException, MMLParseException {
    BackgroundMapOptions backgroundMapOptions = getBackgroundOptions(model);
    // Only a background map configured by file path can be loaded here; reusing the current map
    // view is rejected.
    if (backgroundMapOptions.isCurrentMapAsBackground()) {
      throw new UnsupportedOperationException(
          "Only spatial visualizations with configured background maps are supported.");
    }
    // The same file path yields both the map URL to load and the repository item key used to
    // configure its layers.
    String mmlName = backgroundMapOptions.getMmlFilePath().getFilePath();
    return persistence.loadMap(
        new UrlResource(converter.getMapUrl(mmlName)),
        new RepositoryItemLayerConfigurator(converter.getRepositoryItemKey(mmlName)));
  }

  /**
   * Reads the background settings from the template's presentation options.
   */
  private BackgroundMapOptions getBackgroundOptions(SpatialVisualizationModel model) {
    return model.getTemplate().getPresentationOptions().getBackgroundMapOptions();
  }
}
