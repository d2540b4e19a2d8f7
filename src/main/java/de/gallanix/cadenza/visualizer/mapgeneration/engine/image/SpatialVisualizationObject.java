/*
 * Pairs a loaded map model with its conversion result; the constructor adds every converted layer
 * to the map's theme model.
 */
package de.gallanix.cadenza.visualizer.mapgeneration.engine.image;

import com.vividsolutions.jts.geom.Point;

import de.gallanix.cadenza.visualizer.spatial.generation.converter.SpatialConversionResult;
import de.gallanix.gis.gisterm.gfx.common.IWorldBox;
import de.gallanix.gis.gisterm.map.IMapModel;

import gis.gisterm.gcore.display.algorithm.DisplayScaleUtilities;

import java.awt.Dimension;

public class SpatialVisualizationObject {
  private final IMapModel mapModel;
  private final SpatialConversionResult conversionResult;

  public SpatialVisualizationObject(IMapModel mapModel, SpatialConversionResult conversionResult) {
    this.mapModel = mapModel;
    this.conversionResult = conversionResult;
    conversionResult.getLayerList().forEach(new AddLayerBlock(mapModel.getThemeModel()));
  }

  public IMapModel getMapModel() {
    return mapModel;
  }

  public void setResultExtentFor(Dimension size, int dpi) {
    IWorldBox extent = conversionResult.getExtent();
    // Without an extent, the map's view properties stay as they are.
    if (extent == null) {
      return;
    }
    // A degenerate extent, such as a single point with width and height 0, is replaced by a box
    // around its center, computed from the image size, the dpi and the fixed value 10000.0.
    if (extent.getWidth() == 0 || extent.getHeight() == 0) {
      Point center = extent.getCenter();
      extent = DisplayScaleUtilities.createWorldBoxWithScale(size, dpi, center, 10000.0);
    }
    mapModel.getViewProperties().setSuggestedWorldBox(extent);
  }
}
