/*
 * Runs two templates of the example repository on the selector result for district Nord in the
 * started program, then checks what each one shows. The shared NORD configurator sets the
 * condition on the selector loaded here, and the selection facade applies it again for the
 * map-image run, so both runs select the same rows. The chart window is painted into an image, and
 * blue columns are grouped into bars to compare their heights. The map check reads the last
 * theme's feature layer, and the rendered PNG is scanned for two colours.
 */
package de.gallanix.cadenza.visualizer.chart.generation.pro.processing;

import static de.gallanix.cadenza.pro.SwingLookup.waitForWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.gallanix.cadenza.api.ICadenzaContext;
import de.gallanix.cadenza.api.facade.ImageOutputExecutionStrategy;
import de.gallanix.cadenza.api.selection.ISelector;
import de.gallanix.cadenza.api.selection.ISelectorConditionsConfigurator;
import de.gallanix.cadenza.api.selection.condition.ITableConditionSettingsBuilder;
import de.gallanix.cadenza.api.template.TemplateBaseType;
import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessing;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.template.ITemplateTypeFilter;
import de.gallanix.cadenza.core.result.StaticResultTableResultFactory;
import de.gallanix.cadenza.core.result.template.TemplateProcessingAggregationSet;
import de.gallanix.cadenza.engine.api.CadenzaContextFactory;
import de.gallanix.cadenza.engine.api.result.EngineResult;
import de.gallanix.cadenza.engine.api.template.SelectionFacade;
import de.gallanix.cadenza.pro.TestCodeBase;
import de.gallanix.cadenza.pro.processing.IProProcessing;
import de.gallanix.cadenza.pro.view.CadenzaProFrame;
import de.gallanix.gis.gisterm.map.theme.ITheme;

import gis.gisterm.map.FeatureLayer;
import gis.services.ServiceUtilities;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;

/**
 * The example chart template and spatial visualization run on one selector result of the started
 * program: the chart shows one bar per row, the map view one point per row, and the spatial
 * visualization is written as a map image through the selection facade.
 */
public class ChartAndMapTemplateProcessingTest {

  @Rule
  public TestCodeBase app = new TestCodeBase();

  /** District Nord: Au (height 120), Bachwiese (480), Tal (310). */
  private static final ISelectorConditionsConfigurator NORD = selector ->
      ((ITableConditionSettingsBuilder) selector.getCondition("bezirk").createSettingsBuilder())
          .addSetting(Collections.<String, Object> singletonMap("BEZIRK", "Nord"));

  @Test
  public void chartAndSpatialVisualizationTemplatesShowTheRows() throws Exception {
    CadenzaProFrame frame = app.start();
    ICadenzaModel model = frame.getView().getModel();
    // The context comes from the CadenzaContextFactory extension, bound to the running program's
    // model, so selections run here use its repository.
    ICadenzaContext context = model.getPlatform().getExtensionProvider()
        .getRequiredExtension(CadenzaContextFactory.class).createCadenzaContext(model);
    ISelector selector = context.getSelectionApi().loadSelector(
        context.getSelectionApi().getSelectorDescriptor("messstellen"));
    NORD.configureConditions(selector);
    EngineResult result = (EngineResult) context.getSelectionApi().execute(selector);

    // The selector result is wrapped in a static factory, so every processing found works on this
    // fixed table and not on a current result.
    TemplateProcessingAggregationSet processings = model.getResultManagement().createTemplateProcessings(
        new StaticResultTableResultFactory(result.getTableResult()), ITemplateTypeFilter.ALL);
    for (int i = 0; i < processings.getAggregationCount(); i++) {
      for (ITemplateProcessing processing : processings.getAggregation(i).getProcessings()) {
        // Only the chart named "Höhen" and the map processing run, each with the frame as its
        // parent; any other processing found is skipped.
        if ("Höhen".equals(processing.getPrintName()) || "Karte der Messstellen".equals(processing.getPrintName())) {
          ((IProProcessing) processing).execute(frame);
        }
      }
    }

    // three bars of the series colour, left to right as the rows, heights as 120 : 480 : 310
    JFrame chartWindow = waitForWindow(JFrame.class, "Höhen");
    // The content pane is painted on the event thread, as Swing requires. With TYPE_INT_RGB every
    // pixel reads back with full alpha, so it can be compared directly with Color.BLUE.getRGB().
    BufferedImage image = new BufferedImage(600, 450, BufferedImage.TYPE_INT_RGB);
    SwingUtilities.invokeAndWait(() -> chartWindow.getContentPane().paint(image.getGraphics()));
    int[] barHeights = new int[3];
    int bar = -1;
    boolean inBar = false;
    // Columns are scanned left to right, counting blue pixels per column. A blue column after a
    // non-blue one starts the next bar. The bar < 2 cap keeps the index within the array, so any
    // fourth run would merge into the third bar. Each bar keeps its tallest column, so heights 120
    // : 480 : 310 must give barHeights[1] > barHeights[2] > barHeights[0] > 0.
    for (int x = 0; x < image.getWidth(); x++) {
      int height = 0;
      for (int y = 0; y < image.getHeight(); y++) {
        height += image.getRGB(x, y) == Color.BLUE.getRGB() ? 1 : 0;
      }
      if (height > 0 && !inBar && bar < 2) {
        bar++;
      }
      inBar = height > 0;
      if (inBar) {
        barHeights[bar] = Math.max(barHeights[bar], height);
      }
    }
    assertTrue(Arrays.toString(barHeights), barHeights[1] > barHeights[2] && barHeights[2] > barHeights[0]
        && barHeights[0] > 0);

    // The last theme is taken as the one holding the station layer. Its three features are the
    // three Nord rows, in the result's order, so index 1 is the second row.
    ITheme[] themes = ServiceUtilities.getGisTerm().getSelectedGisView().getMapModel().getThemeModel().getThemes();
    FeatureLayer layer = (FeatureLayer) themes[themes.length - 1].getSingleActiveLayer();
    assertEquals("Messstellen", layer.getName());
    assertEquals(3, layer.getFeatureProxySet().getFeatureProxyCount());
    assertEquals("Bachwiese", layer.getFeatureProxySet().getFeatureProxy(1).getAttributeValue("NAME"));
    assertEquals(5433800.0, layer.getFeatureProxySet().getFeatureProxy(1).getGeometry().getCoordinate().y, 0.0);
    // After the map processing runs, the workbench's selected tab must be the map view.
    assertEquals("Karte", frame.getWorkbench().getTitleAt(frame.getWorkbench().getSelectedIndex()));

    // the map image shows the background map's districts and the stations in the layer colour
    File map = app.folder().newFile("karte.png");
    // The facade loads "messstellen" again, applies NORD, and renders messstellen.svt as a 400 by
    // 300 PNG into the temporary file.
    new SelectionFacade(context).executeTemplateFor("messstellen", NORD, TemplateBaseType.SpatialVisualization,
        "messstellen.svt", new ImageOutputExecutionStrategy(map, new java.awt.Dimension(400, 300)));
    BufferedImage mapImage = ImageIO.read(map);
    int district = 0;
    int station = 0;
    for (int x = 0; x < mapImage.getWidth(); x++) {
      for (int y = 0; y < mapImage.getHeight(); y++) {
        // The mask drops alpha, because a PNG read back may carry it. One count is for pixels of
        // the fixed district fill colour, the other for pixels of the layer's foreground colour.
        district += (mapImage.getRGB(x, y) & 0xFFFFFF) == 0xE4ECD8 ? 1 : 0;
        station += (mapImage.getRGB(x, y) & 0xFFFFFF) == (layer.getStyle().getForegroundColor().getRGB() & 0xFFFFFF) ? 1 : 0;
      }
    }
    assertTrue("no district", district > 1000);
    assertTrue("no station", station > 0);
  }
}
