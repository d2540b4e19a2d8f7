/*
 * Builds a map model from a spatial visualization template: a table result from the factory is
 * converted into feature layers, which are added as themes on top of a background map, and the
 * converted extent becomes the suggested view. The background is the current map, the default
 * startup map, or an MML file named by the template, depending on the template's background
 * options and on whether a current map exists. Conversion failures and failures to load the
 * default map are rethrown as ExecutionFailedException.
 */
package de.gallanix.gis.webmapserver.core.svt;

import com.vividsolutions.jts.geom.Point;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.visualizer.core.backgroundmap.BackgroundMapOptions;
import de.gallanix.cadenza.visualizer.spatial.generation.converter.CoreSpatialVisualizationModelConverter;
import de.gallanix.cadenza.visualizer.spatial.generation.converter.SpatialConversionResult;
import de.gallanix.cadenza.visualizer.spatial.generation.model.ISpatialConversionContext;
import de.gallanix.cadenza.visualizer.spatial.generation.model.SpatialVisualizationModel;
import de.gallanix.cadenza.visualizer.spatial.generation.model.SpatialVisualizationTemplate;
import de.gallanix.gis.gisterm.gfx.common.IWorldBox;
import de.gallanix.gis.gisterm.map.BasicMapModel;
import de.gallanix.gis.gisterm.map.IMapModel;
import de.gallanix.gis.gisterm.map.theme.LayerTheme;
import de.gallanix.gis.gisterm.pro.launch.IGisStartupDataInitializer;
import de.gallanix.gis.gisterm.pro.launch.UnableToLoadInitialMapException;
import de.gallanix.lib.image.ImageResolution;

import gis.gisterm.gcore.display.algorithm.DisplayScaleUtilities;
import gis.gisterm.map.FeatureLayer;
import gis.gisterm.map.featurelayer.IFeatureLayerBuilderFactory;
import gis.spatialadapter.factory.SpatialConversionException;

import java.awt.Dimension;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class WebSvtMapModelFactory {

  private final IWebSVTExecutionContext context;
  private final SpatialVisualizationTemplate template;
  private final ITableResultFactory resultFactory;

  public WebSvtMapModelFactory(IWebSVTExecutionContext context,
      SpatialVisualizationTemplate template, ITableResultFactory resultFactory) {

    this.context = context;
    this.template = template;
    this.resultFactory = resultFactory;
  }

  public IMapModel createMapModel(ICurrentMapApplicationStrategy currentMapStrategy,
      IFeatureLayerBuilderFactory builderFactory) throws IOException, IOException,
      ExecutionFailedException, PreconditionFailedException {

    final ITableResult result = this.resultFactory.createTableResult();
    final ISpatialConversionContext conversion = this.context.createSpatialConversionContext(result);
    final SpatialVisualizationModel svModel =
        new SpatialVisualizationModel(result, conversion, this.template);
    // Marks the template as preconfigured before the converter is built from this model.
    svModel.setPreconfiguredTemplate(true);
    final CoreSpatialVisualizationModelConverter converter =
        new CoreSpatialVisualizationModelConverter(svModel, builderFactory);

    try {
      SpatialConversionResult conversionResult = converter.createConversionResult();
      // The converter is passed along because an MML background path is resolved to a URL through
      // it.
      final IMapModel mapModel = this.getBackgroundWebMap(converter, currentMapStrategy);
      for (FeatureLayer featureLayer : conversionResult.getLayerList()) {
        // Each converted feature layer becomes a theme on the background model, in the order of
        // the conversion result.
        mapModel.getThemeModel().addTheme(new LayerTheme(featureLayer));
      }
      IWorldBox worldBox = conversionResult.getExtent();
      // A null or empty extent leaves the background map's own suggested world box untouched.
      if (!(worldBox == null || worldBox.isEmpty())) {
        // A zero width or height, as for a single point or points on one line, would give a
        // degenerate view, so a box is built around its center instead: a 400 by 400 pixel display
        // at screen resolution with scale value 10000.
        if ((worldBox.getWidth() == 0) || (worldBox.getHeight() == 0)) {
          final Dimension displaySize = new Dimension(400, 400);
          final int dpi = ImageResolution.SCREEN.getDpi();
          final Point point = worldBox.getCenter();
          worldBox =
              DisplayScaleUtilities.createWorldBoxWithScale(displaySize, dpi, point, 10000);
        }
        mapModel.getViewProperties().setSuggestedWorldBox(worldBox);
      }
      return mapModel;
    }
    catch (final SpatialConversionException e) {
      throw new ExecutionFailedException(e);
    }
  }

  protected IMapModel getBackgroundWebMap(CoreSpatialVisualizationModelConverter converter,
      ICurrentMapApplicationStrategy currentMapStrategyFactory) throws IOException, IOException,
      ExecutionFailedException {

    BackgroundMapOptions backgroundMapOptions =
        this.template.getPresentationOptions().getBackgroundMapOptions();
    try {
      if (backgroundMapOptions.isCurrentMapAsBackground()) {
        // Whatever model the strategy returns receives the converted themes and the suggested
        // world box directly.
        if (currentMapStrategyFactory.isCurrentMapAvailable()) {
          return currentMapStrategyFactory.getMapModel();
        }
        // Without a current map, a fresh model is filled by the startup initializer with the
        // default initial map.
        final IMapModel mapModel = new BasicMapModel();

        // load the default map
        final IGisStartupDataInitializer startupInitializer =
            this.context.createGisStartupDataInitializer();
        startupInitializer.loadInitialMapModel(mapModel);
        return mapModel;
      }
      else {
        final String mmlName = backgroundMapOptions.getMmlFilePath().getFilePath();
        // The template's MML file path is resolved to a URL by the converter, and the opened
        // stream is read through the context's map persistence.
        final InputStream mmlStream = converter.getMapUrl(mmlName).openStream();
        return this.context.getMapPersistence().loadMap(new InputStreamReader(mmlStream));
      }
    }
    catch (final UnableToLoadInitialMapException e) {
      throw new ExecutionFailedException(e);
    }
  }
}
