/*
 * Executes a saved spatial visualization against the running map client. The steps run in a fixed
 * order. First it checks that the client is running, then it loads the template into a model,
 * converts the model to feature layers, and finds the map view named by the background map
 * options. It then builds the visualization object for that view, sets its extent, and finally
 * selects the view. Each failure stops the sequence before the view is selected.
 */
package de.gallanix.cadenza.visualizer.map.generation.pro.processing;

import de.gallanix.cadenza.core.businessobject.processing.ITableResultCache;
import de.gallanix.cadenza.core.businessobject.processing.TableResultCache;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.visualizer.core.backgroundmap.converter.BackgroundMapConverter;
import de.gallanix.cadenza.visualizer.mapgeneration.engine.image.SpatialVisualizationObject;
import de.gallanix.cadenza.visualizer.spatial.generation.converter.CoreSpatialVisualizationModelConverter;
import de.gallanix.cadenza.visualizer.spatial.generation.model.SpatialVisualizationModel;
import de.gallanix.lib.image.ImageResolution;

import gis.gisterm.map.GisView;
import gis.gisterm.map.featurelayer.IFeatureLayerBuilderFactory;
import gis.services.ServiceUtilities;

import java.awt.Component;
import java.awt.Dimension;

/**
 * Shows a saved spatial visualization in the running GISterm: its layers go onto the background
 * map's view, which becomes the selected one and is zoomed to the layers.
 */
public class ExecuteSpatialVisualizationProcessing {

  private final ICadenzaModel cadenzaModel;
  private final ITableResultFactory resultFactory;
  private final ISavedTemplateData saveData;
  private final IFeatureLayerBuilderFactory featureLayerBuilderFactory;

  public ExecuteSpatialVisualizationProcessing(ICadenzaModel cadenzaModel, ITableResultFactory resultFactory,
      ISavedTemplateData saveData, IFeatureLayerBuilderFactory featureLayerBuilderFactory) {
    this.cadenzaModel = cadenzaModel;
    this.resultFactory = resultFactory;
    this.saveData = saveData;
    this.featureLayerBuilderFactory = featureLayerBuilderFactory;
  }

  /**
   * The template loader and its context factory share one result cache, so the model's result and
   * its conversion context come from the same cached result.
   */
  public void execute(Component parentComponent) throws Exception {
    // This check comes first, so nothing is loaded or computed when the map client is not running.
    if (ServiceUtilities.getGisTerm() == null) {
      throw new IllegalStateException("GISterm ist nicht gestartet.");
    }
    // A new cache is made for each execution, so results are never shared between runs.
    ITableResultCache resultCache = new TableResultCache(resultFactory);
    SpatialVisualizationModel model = new SpatialVisualizationTemplateLoader(cadenzaModel, resultCache,
        new ContextFactory(cadenzaModel, resultCache)).loadTemplate(saveData.getTemplateDescription());
    CoreSpatialVisualizationModelConverter converter =
        new CoreSpatialVisualizationModelConverter(model, featureLayerBuilderFactory);
    // The view is chosen from the template's background map options; when no view matches,
    // execution stops with an error.
    GisView gisView = new BackgroundMapConverter(model.getConversionContext()).retrieveSpecifiedGisView(model
        .getTemplate().getPresentationOptions().getBackgroundMapOptions());
    if (gisView == null) {
      throw new IllegalStateException("Es ist keine Karte geöffnet.");
    }
    SpatialVisualizationObject visualization =
        new SpatialVisualizationObject(gisView.getMapModel(), converter.createConversionResult());
    // A view that is not laid out yet has zero width, so a 400 by 400 size is used instead; for an
    // 800 by 600 view the real size is used.
    Dimension size = gisView.getWidth() > 0 ? gisView.getSize() : new Dimension(400, 400);
    // The extent is computed for that pixel size at screen resolution.
    visualization.setResultExtentFor(size, ImageResolution.SCREEN.getDpi());
    // The view is selected only after its visualization is fully set up.
    ServiceUtilities.getGisTerm().setSelectedGisView(gisView);
  }
}
