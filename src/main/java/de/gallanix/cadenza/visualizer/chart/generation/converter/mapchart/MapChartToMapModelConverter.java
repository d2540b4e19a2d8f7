/*
 * Wraps a chart's map visualization in a map chart layer, lays the layer out on the map model, and
 * adds it as a theme that is then selected. With a positioning, the layout uses the positioning's
 * chart size, and predefined offsets are then copied onto the individual charts. Without one, the
 * default layout is used.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter.mapchart;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DOffset;
import de.gallanix.cadenza.diag.sitraka.DMapChart;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.mapchart.MapChartPositioning;
import de.gallanix.gis.gisterm.map.IMapModel;
import de.gallanix.gis.gisterm.map.theme.ITheme;
import de.gallanix.gis.gisterm.map.theme.LayerTheme;
import de.gallanix.lib.gui.java2d.DoubleDimension;

import gis.services.diagx.MapChartLayer;
import gis.services.diagx.MapChartLayouter;
import gis.services.diagx.MapChartSaveHandler;

import net.gallanix.commons.core.util.Ensure;

public class MapChartToMapModelConverter {

  public void convert(
      DChart chart,
      MapChartSaveHandler saveHandler,
      MapChartPositioning mapChartPositioning,
      IMapModel mapModel) {
    Ensure.ensureArgumentNotNull(chart);
    Ensure.ensureArgumentNotNull(mapModel);
    // The chart and the map model must be non-null. The save handler and the positioning are not
    // checked, and the positioning chooses which layout call runs.
    MapChartLayer layer = new MapChartLayer(chart.getMapChartVisualization());
    layer.setMapChartSaveHandler(saveHandler);
    if (mapChartPositioning != null) {
      MapChartLayouter.doLayout(layer, mapModel, new DoubleDimension(mapChartPositioning.getMapChartSize()));
      transferPredefinedPositioningOffsets(mapChartPositioning, layer);
    }
    else {
      MapChartLayouter.doLayout(layer, mapModel);
    }
    // The theme is added to the theme model before it is selected in the selection model.
    ITheme theme = new LayerTheme(layer);
    mapModel.getThemeModel().addTheme(theme);
    mapModel.getSelectionModel().setSelectedTheme(theme);
  }

  /**
   * Each chart looks up an offset by its geo coordinate. Charts with no entry keep their current
   * offset, and a found offset is copied into a new DOffset before it is set.
   */
  private void transferPredefinedPositioningOffsets(MapChartPositioning mapChartPositioning, MapChartLayer layer) {
    DMapChart[] mapCharts = layer.getDChart().getMapChartVisualization().getAllMapCharts();
    for (int i = 0; i < mapCharts.length; i++) {
      DMapChart chart = mapCharts[i];
      DOffset offset = mapChartPositioning.getMapChartOffset(chart.getGeoCoordinate());
      if (offset != null) {
        chart.getProperties().setOffset(new DOffset(offset));
      }
    }
  }

}
