/*
 * Builds a map-chart generation model over a two-row table of coordinates and values and converts
 * it to a chart. A second converter puts the chart onto a basic map model, which is then rendered
 * into a 600 by 600 image. Context gives the generation model GIS availability and the two
 * providers. The test checks that the conversion adds exactly one theme and selects it. It also
 * checks that something non-white is painted within half a chart width of each coordinate and that
 * two opposite corners stay white.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter.mapchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.gallanix.cadenza.core.data.table.TableModelTableResult;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DSymbol;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;
import de.gallanix.cadenza.visualizer.chart.generation.converter.SimpleChartGenerationModelConverter;
import de.gallanix.cadenza.visualizer.chart.generation.custom.ICoreChartGenerationProvider;
import de.gallanix.cadenza.visualizer.chart.generation.custom.NullCoreChartGenerationProvider;
import de.gallanix.cadenza.visualizer.chart.generation.model.IChartGenerationContext;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeNameDataSeriesDescription;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.mapchart.GeoData;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IProChartGenerationProvider;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.NullChartGenerationProvider;
import de.gallanix.gis.gisterm.map.BasicMapModel;
import de.gallanix.gis.gisterm.map.IMapModel;
import de.gallanix.gis.gisterm.map.theme.ITheme;
import de.gallanix.gis.gisterm.rendering.MapRenderingProperties;

import gis.gisterm.gcore.DeviceTransformation;
import gis.gisterm.map.MapRenderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/** A map chart made from a table with coordinates lands on the map model and is painted at the coordinates. */
public class MapChartToMapModelConverterTest {

  /**
   * The second place lies 20000 east and 20000 north of the first, so on screen the two form a
   * rising diagonal.
   */
  private static final double[][] COORDINATES = { { 3500000, 5400000 }, { 3520000, 5420000 } };

  @Test
  public void chartsArePaintedAtTheirCoordinates() throws Exception {
    DefaultTableModel table = new DefaultTableModel(new String[] { "Rechts", "Hoch", "Wert" }, 0) {
      @Override
      public Class<?> getColumnClass(int column) {
        // Every column is reported as Double, including both coordinate columns.
        return Double.class;
      }
    };
    table.addRow(new Object[] { COORDINATES[0][0], COORDINATES[0][1], 10.0 });
    table.addRow(new Object[] { COORDINATES[1][0], COORDINATES[1][1], 20.0 });
    SimpleChartGenerationModel model = new SimpleChartGenerationModel(new TableModelTableResult(table), new Context());
    ISimpleChartTemplate template = model.getTemplate();
    template.setVisualizationType(DChartVisualizationType.MAP_CHART);
    // Rechts gives each row's east coordinate and Hoch its north coordinate; the third argument is
    // null.
    template.setGeoData(new GeoData("Rechts", "Hoch", null));
    // Grouping is off for the root data set, and its single series draws column Wert in red
    // without a symbol.
    template.getDataSetMap().getRootDataSet().setGrouping(false);
    template.getDataSetMap().getRootDataSet().getAttributeNameDataSeriesList().addDataSeries(
        new AttributeNameDataSeriesDescription("Wert", "Wert", new ChartDataSeriesStyleOptions(Color.RED, DSymbol.NONE, 1)));
    DChart chart = new SimpleChartGenerationModelConverter(model).convert();

    IMapModel mapModel = new BasicMapModel();
    // The two middle arguments are null; the result is read only from mapModel.
    new MapChartToMapModelConverter().convert(chart, null, null, mapModel);

    ITheme[] themes = mapModel.getThemeModel().getThemes();
    assertEquals(1, themes.length);
    // The single theme must also be the selected theme.
    assertEquals(themes[0], mapModel.getSelectionModel().getSelectedTheme());

    Dimension size = new Dimension(600, 600);
    BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
    Graphics2D graphics = image.createGraphics();
    MapRenderer renderer = new MapRenderer(mapModel, true);
    renderer.setBackgroundColor(Color.WHITE);
    // The white background is what makes any non-white pixel count as painted in the checks below.
    renderer.render(graphics, size, new MapRenderingProperties(96, false));
    graphics.dispose();

    // each chart is drawn centred on its place, in the size the layout gave it
    DeviceTransformation transformation = new DeviceTransformation(renderer.getWorldBox(), size);
    // The chart size in world units divided by world units per pixel gives its width in pixels,
    // and halving gives the search radius: 2000 units at 10 per pixel give 200 pixels, so half is
    // 100. The cast truncates, so a chart under two pixels wide gives 0.
    int half = (int) (chart.getLocations().getMapChartSize().getWidth() / transformation.getWorldPerPixel() / 2);
    assertTrue(half > 0);
    for (double[] coordinate : COORDINATES) {
      // Built from the renderer's world box and the image size, the transformation places each
      // coordinate on the pixel where the renderer drew it.
      Point2D place = transformation.toDevice(coordinate[0], coordinate[1]);
      assertTrue("nothing painted at " + place, isPaintedAround(image, (int) place.getX(), (int) place.getY(), half));
    }
    // the charts lie on the diagonal from bottom left to top right; the other corners stay empty
    assertEquals(Color.WHITE.getRGB(), image.getRGB(0, 0));
    // Device y grows downward, so the top-left and bottom-right pixels are the corners away from
    // the rising diagonal.
    assertEquals(Color.WHITE.getRGB(), image.getRGB(size.width - 1, size.height - 1));
  }

  private static boolean isPaintedAround(BufferedImage image, int x, int y, int half) {
    // Scans a square of side 2·half+1 around (x, y), skips pixels outside the image and stops at
    // the first non-white one; half 3 covers 7 by 7 pixels.
    for (int dx = -half; dx <= half; dx++) {
      for (int dy = -half; dy <= half; dy++) {
        int px = x + dx;
        int py = y + dy;
        if (px >= 0 && py >= 0 && px < image.getWidth() && py < image.getHeight()
            && image.getRGB(px, py) != Color.WHITE.getRGB()) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * GIS is reported available, the navigator tree and model are null, and the providers are the
   * Null provider classes.
   */
  private static class Context implements IChartGenerationContext {
    @Override
    public boolean isGisAvailable() {
      return true;
    }

    @Override
    public IRawNavigatorTree getGeoRepositoryRawNavigatorTree() {
      return null;
    }

    @Override
    public ICadenzaModel getCadenzaModel() {
      return null;
    }

    @Override
    public ICoreChartGenerationProvider getCoreChartGenerationProvider() {
      return new NullCoreChartGenerationProvider();
    }

    @Override
    public IProChartGenerationProvider getProChartGenerationProvider() {
      return new NullChartGenerationProvider();
    }
  }
}
