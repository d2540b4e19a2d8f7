package de.gallanix.cadenza.visualizer.chart.generation.pro.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessing;
import de.gallanix.cadenza.core.category.IdentityNameCategorizer;
import de.gallanix.cadenza.core.result.template.TemplateProcessingAggregationSet;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.template.ITemplateTypeFilter;
import de.gallanix.cadenza.core.result.ColumnAttribute;
import de.gallanix.cadenza.core.result.DefaultTableMetaData;
import de.gallanix.cadenza.core.result.DefaultTableResult;
import de.gallanix.cadenza.core.result.GeoReference;
import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.StaticResultTableResultFactory;
import de.gallanix.cadenza.core.template.file.RepositoryFileInfo;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DSymbol;
import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;
import de.gallanix.cadenza.pro.TestCodeBase;
import de.gallanix.cadenza.pro.UnlicensedCadenzaPro;
import de.gallanix.cadenza.pro.module.CadenzaProModule;
import de.gallanix.cadenza.pro.processing.IProProcessing;
import de.gallanix.cadenza.pro.view.CadenzaProFrame;
import de.gallanix.cadenza.visualizer.chart.generation.model.IChartGenerationContext;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeNameDataSeriesDescription;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.NamedUrbildAttribute;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.xml.SimpleChartTemplateWriter;
import de.gallanix.gis.gisterm.map.theme.ITheme;
import de.gallanix.lib.attribute.AttributeType;

import gis.gisterm.map.FeatureLayer;
import gis.services.ServiceUtilities;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A chart template and a spatial visualization run on one typed result from the program: the chart
 * shows one bar per row, the map view one point per row.
 */
public class ChartAndMapTemplateProcessingTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private final String userHome = System.getProperty("user.home");

  private CadenzaProFrame frame;

  @After
  public void close() {
    for (Window window : Window.getWindows()) {
      window.dispose();
    }
    CadenzaProModule.killTestInstance();
    System.setProperty("user.home", userHome);
  }

  @Test
  public void chartAndSpatialVisualizationTemplatesShowTheRows() throws Exception {
    System.setProperty("cadenza.workDir", TestCodeBase.copyShipped(folder));
    System.setProperty("user.home", folder.newFolder("home").getPath());
    frame = UnlicensedCadenzaPro.start();
    ICadenzaModel model = frame.getView().getModel();
    ICadenzaObjectType type = model.getRepositoryModel().getRepository().getCadenzaObjectTypes().getAll()[0];
    DefaultTableMetaData metaData = new DefaultTableMetaData("Messstellen", null, null, null);
    metaData.setGeoReference(new GeoReference("RECHTSWERT", "HOCHWERT"));
    ITableResult result = new DefaultTableResult(new DefaultTableModel(new Object[][] {
        { "Au", 3500000.0, 5400000.0, 10.0 }, { "Bach", 3500100.0, 5400200.0, 40.0 },
        { "Berg", 3500300.0, 5400100.0, 20.0 } }, new Object[] { "NAME", "RECHTSWERT", "HOCHWERT", "HOEHE" }), type,
        new IColumnAttribute[] { new ColumnAttribute("NAME", "Name", AttributeType.STRING),
          new ColumnAttribute("RECHTSWERT", "Rechtswert", AttributeType.DOUBLE),
          new ColumnAttribute("HOCHWERT", "Hochwert", AttributeType.DOUBLE),
          new ColumnAttribute("HOEHE", "Höhe", AttributeType.DOUBLE) },
        metaData, new ITableResult[0], new IdentityNameCategorizer());

    SimpleChartGenerationModel chartModel = new SimpleChartGenerationModel(result,
        (IChartGenerationContext) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { IChartGenerationContext.class }, (proxy, method, args) -> null));
    DataSet dataSet = chartModel.getTemplate().getDataSetMap().getRootDataSet();
    dataSet.setUrbildAttribute(new NamedUrbildAttribute("NAME"));
    dataSet.setGrouping(false);
    dataSet.setChartType(DChartType.COLUMN_CHART);
    dataSet.getAttributeNameDataSeriesList().addDataSeries(new AttributeNameDataSeriesDescription("Höhe", "HOEHE",
        new ChartDataSeriesStyleOptions(new Color(200, 30, 40), DSymbol.NONE, 1)));
    StringWriter chart = new StringWriter();
    new SimpleChartTemplateWriter(chartModel.getTemplate(), chartModel.getRelevantDataSetKeys()).write(chart);
    model.getRepositoryPersistence().saveTemplate(0, 0, TemplateType.SIMPLE_CHART, type,
        chart.toString().getBytes(StandardCharsets.UTF_8), new RepositoryFileInfo(null, null, "Werte"));
    model.getRepositoryPersistence().saveTemplate(0, 0, TemplateType.SPATIAL_VISUALIZATION, type,
        "<spatialVisualization><layer name=\"Messstellen\"><attribute>NAME</attribute></layer></spatialVisualization>"
            .getBytes(StandardCharsets.UTF_8), new RepositoryFileInfo(null, null, "Karte der Messstellen"));

    TemplateProcessingAggregationSet processings = model.getResultManagement().createTemplateProcessings(
        new StaticResultTableResultFactory(result), ITemplateTypeFilter.ALL);
    for (int i = 0; i < processings.getAggregationCount(); i++) {
      for (ITemplateProcessing processing : processings.getAggregation(i).getProcessings()) {
        if ("Werte".equals(processing.getPrintName()) || "Karte der Messstellen".equals(processing.getPrintName())) {
          ((IProProcessing) processing).execute(frame);
        }
      }
    }

    JFrame chartWindow = waitForFrame("Werte");
    BufferedImage image = new BufferedImage(600, 450, BufferedImage.TYPE_INT_RGB);
    SwingUtilities.invokeAndWait(() -> chartWindow.getContentPane().paint(image.getGraphics()));
    int[] barHeights = new int[3];
    // three bars of the series colour, left to right as the rows, heights as 10 : 40 : 20
    int column = -1;
    boolean inBar = false;
    for (int x = 0; x < image.getWidth(); x++) {
      int height = 0;
      for (int y = 0; y < image.getHeight(); y++) {
        height += isSeriesColour(image.getRGB(x, y)) ? 1 : 0;
      }
      if (height > 0 && !inBar && column < 2) {
        column++;
      }
      inBar = height > 0;
      if (inBar) {
        barHeights[column] = Math.max(barHeights[column], height);
      }
    }
    assertTrue(java.util.Arrays.toString(barHeights), barHeights[1] > barHeights[2] && barHeights[2] > barHeights[0]
        && barHeights[0] > 0);

    ITheme[] themes = ServiceUtilities.getGisTerm().getSelectedGisView().getMapModel().getThemeModel().getThemes();
    FeatureLayer layer = (FeatureLayer) themes[themes.length - 1].getSingleActiveLayer();
    assertEquals("Messstellen", layer.getName());
    assertEquals(3, layer.getFeatureProxySet().getFeatureProxyCount());
    assertEquals("Bach", layer.getFeatureProxySet().getFeatureProxy(1).getAttributeValue("NAME"));
    assertEquals(5400200.0, layer.getFeatureProxySet().getFeatureProxy(1).getGeometry().getCoordinate().y, 0.0);
    assertEquals("Karte", frame.getWorkbench().getTitleAt(frame.getWorkbench().getSelectedIndex()));
  }

  private static boolean isSeriesColour(int rgb) {
    Color colour = new Color(rgb);
    return Math.max(colour.getRed(), Math.max(colour.getGreen(), colour.getBlue()))
        - Math.min(colour.getRed(), Math.min(colour.getGreen(), colour.getBlue())) > 60;
  }

  private static JFrame waitForFrame(String title) throws Exception {
    for (int i = 0; i < 200; i++) {
      for (Frame window : Frame.getFrames()) {
        if (window.isShowing() && title.equals(window.getTitle())) {
          return (JFrame) window;
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no window " + title);
  }
}
