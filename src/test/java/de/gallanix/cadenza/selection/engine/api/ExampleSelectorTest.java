/*
 * Starts the application on the shipped code base and builds a script context from the model's
 * context factory extension. Its selection API loads, configures and executes selectors. The first
 * test checks the typed result, the condition settings stored with it and its CSV output. It then
 * renders a chart template to a GIF through SelectionFacade with the same configurator. The second
 * test sets a bounding box directly on a condition model, edits one edge and checks which stations
 * remain.
 */
package de.gallanix.cadenza.selection.engine.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.gallanix.cadenza.api.ICadenzaContext;
import de.gallanix.cadenza.api.facade.ImageOutputExecutionStrategy;
import de.gallanix.cadenza.api.selection.ISelectionApi;
import de.gallanix.cadenza.api.selection.ISelector;
import de.gallanix.cadenza.api.selection.ISelectorConditionsConfigurator;
import de.gallanix.cadenza.api.selection.ISelectorResult;
import de.gallanix.cadenza.api.selection.condition.ITableConditionSettingsBuilder;
import de.gallanix.cadenza.api.template.TemplateBaseType;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.engine.api.CadenzaContextFactory;
import de.gallanix.cadenza.engine.api.result.EngineResult;
import de.gallanix.cadenza.engine.api.template.SelectionFacade;
import de.gallanix.cadenza.pro.TestCodeBase;
import de.gallanix.cadenza.selection.api.ISelectorExtended;
import de.gallanix.lfu.sds.client.model.condition.BBConditionModel;
import de.gallanix.lfu.sds.client.model.condition.valueinterval.ValueIntervalConditionModel;
import de.gallanix.lib.interval.model.twosided.LeftIntervalBoundaryType;
import de.gallanix.lib.interval.model.twosided.RightIntervalBoundaryType;
import de.gallanix.lib.interval.model.twosided.TwoSidedIntegerValueInterval;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.Collections;

import javax.imageio.ImageIO;
import javax.swing.table.DefaultTableModel;

import org.junit.Rule;
import org.junit.Test;

/**
 * The example selector of the shipped code base runs through the script API of the started
 * program on the shipped HSQLDB database; its result is typed and runs the example chart.
 */
public class ExampleSelectorTest {

  @Rule
  public TestCodeBase app = new TestCodeBase();

  /** District Nord, height 200 to 400. */
  private static final ISelectorConditionsConfigurator NORD_200_400 = selector -> {
    ((ITableConditionSettingsBuilder) selector.getCondition("bezirk").createSettingsBuilder())
        .addSetting(Collections.<String, Object> singletonMap("BEZIRK", "Nord"));
    ((ValueIntervalConditionModel) ((ISelectorExtended) selector).getSelectorModel()
        .getConditionModel("hoehe")).moveToConditionResult(new TwoSidedIntegerValueInterval(
        LeftIntervalBoundaryType.CLOSED, 200, RightIntervalBoundaryType.CLOSED, 400));
  };

  @Test
  public void selectorGivesTypedResultThatRunsTheChart() throws Exception {
    ICadenzaModel model = app.start().getView().getModel();
    ICadenzaContext context = model.getPlatform().getExtensionProvider()
        .getRequiredExtension(CadenzaContextFactory.class).createCadenzaContext(model);
    ISelectionApi api = context.getSelectionApi();
    ISelector selector = api.loadSelector(api.getSelectorDescriptor("messstellen"));
    // The district condition receives a settings row BEZIRK = Nord from its builder, and the
    // height model receives the closed interval 200 to 400 moved into its result.
    NORD_200_400.configureConditions(selector);

    ISelectorResult result = api.execute(selector);
    // Exactly one row, named Tal, must match district Nord with height 200 to 400.
    assertEquals(1, result.getRowCount());
    assertEquals("Tal", result.getAttributeValue(0, "NAME"));
    // The cast to EngineResult exposes the table result underneath, with its object type, column
    // attributes and geo metadata.
    ITableResult table = ((EngineResult) result).getTableResult();
    assertEquals("Messstelle", table.getCadenzaObjectType().getPrintName());
    // Column index 3 must be the height column, with print name Höhe.
    assertEquals("Höhe", table.getColumnAttribute(3).getPrintName());
    assertEquals("RECHTSWERT", table.getMetaData().getGeoReference().getEastAttributeName());
    assertEquals("ID", table.getMetaData().getKeyAttributeDescription().getAtomicAttributeDescriptions()[0].getName());
    // Settings are read back from the result rather than from the selector, so they must travel
    // with the executed result.
    assertEquals("Nord", api.getConditionSettings(result, "bezirk").getRow(0).getAttributeValue("BEZIRK"));
    // The closed interval 200 to 400 is rendered as the text "200 <= Wert <= 400".
    assertEquals("200 <= Wert <= 400", api.getConditionSettings(result, "hoehe").getRow(0).getAttributeValue("Interval"));
    StringWriter csv = new StringWriter();
    context.getResultApi().writeCsv(result, new String[] { "ID", "NAME" }, csv);
    // Only the start is checked: the requested columns in the given order, separated by a
    // semicolon.
    assertTrue(csv.toString(), csv.toString().startsWith("ID;NAME"));

    File gif = app.folder().newFile("hoehen.gif");
    // The selector is executed again with the same configurator, and the SimpleChart template is
    // rendered into the GIF at 300 by 200 pixels.
    new SelectionFacade(context).executeTemplateFor("messstellen", NORD_200_400,
        TemplateBaseType.SimpleChart, "hoehen.cht", new ImageOutputExecutionStrategy(gif, new Dimension(300, 200)));
    BufferedImage image = ImageIO.read(gif);
    boolean bar = false;
    // Scans every pixel for exact Color.BLUE; the OR keeps the flag set once a single match is
    // found.
    for (int x = 0; x < image.getWidth(); x++) {
      for (int y = 0; y < image.getHeight(); y++) {
        bar |= image.getRGB(x, y) == Color.BLUE.getRGB();
      }
    }
    assertTrue("no bar of the series colour", bar);
  }

  /** A box set on the BoundingBox condition (as loaded settings are), then its x max edited. */
  @Test
  public void boundingBoxKeepsItsSetValuesWhenOneIsEdited() throws Exception {
    ICadenzaModel model = app.start().getView().getModel();
    ISelectionApi api = model.getPlatform().getExtensionProvider()
        .getRequiredExtension(CadenzaContextFactory.class).createCadenzaContext(model).getSelectionApi();
    ISelector selector = api.loadSelector(api.getSelectorDescriptor("gebiet"));
    BBConditionModel box = (BBConditionModel) ((ISelectorExtended) selector).getSelectorModel().getConditionModel("gebiet");
    // The box is a one-row table with columns XMin, XMax, YMin and YMax.
    box.getConditionResultModel().setResult(new DefaultTableModel(new Object[][] { { 3455000, 3470000, 5420000, 5432000 } },
        new Object[] { "XMin", "XMax", "YMin", "YMax" }));
    // Only XMax changes, from 3470000 to 3462000; the other three values must survive the edit for
    // the query to use the box 3455000 to 3462000 by 5420000 to 5432000.
    box.getBBModel().setXMax(new BigDecimal(3462000));

    ISelectorResult result = api.execute(selector);
    // Two stations, Au and then Mühlbach, lie inside the narrowed box.
    assertEquals(2, result.getRowCount());
    assertEquals("Au", result.getAttributeValue(0, "NAME"));
    assertEquals("Mühlbach", result.getAttributeValue(1, "NAME"));
  }
}
