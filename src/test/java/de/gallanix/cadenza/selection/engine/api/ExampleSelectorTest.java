package de.gallanix.cadenza.selection.engine.api;

import static org.junit.Assert.assertEquals;

import de.gallanix.cadenza.api.selection.ISelectionApi;
import de.gallanix.cadenza.api.selection.ISelector;
import de.gallanix.cadenza.api.selection.ISelectorResult;
import de.gallanix.cadenza.api.selection.condition.ITableConditionSettingsBuilder;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.engine.api.CadenzaContextFactory;
import de.gallanix.cadenza.pro.TestCodeBase;
import de.gallanix.cadenza.pro.UnlicensedCadenzaPro;
import de.gallanix.cadenza.pro.module.CadenzaProModule;
import de.gallanix.cadenza.pro.view.CadenzaProFrame;
import de.gallanix.cadenza.selection.api.ISelectorExtended;
import de.gallanix.lfu.sds.client.model.condition.valueinterval.ValueIntervalConditionModel;
import de.gallanix.lib.interval.model.twosided.LeftIntervalBoundaryType;
import de.gallanix.lib.interval.model.twosided.RightIntervalBoundaryType;
import de.gallanix.lib.interval.model.twosided.TwoSidedIntegerValueInterval;

import java.util.Collections;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The example selector of the shipped code base runs through the script API of the started
 * program on the shipped HSQLDB database.
 */
public class ExampleSelectorTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private final String userHome = System.getProperty("user.home");

  private CadenzaProFrame frame;

  @After
  public void close() {
    if (frame != null) {
      frame.dispose();
    }
    CadenzaProModule.killTestInstance();
    System.setProperty("user.home", userHome);
  }

  @Test
  public void districtAndHeightSelectStations() throws Exception {
    System.setProperty("cadenza.workDir", TestCodeBase.copyShipped(folder));
    System.setProperty("user.home", folder.newFolder("home").getPath());
    frame = UnlicensedCadenzaPro.start();
    ICadenzaModel model = frame.getView().getModel();
    ISelectionApi api = model.getPlatform().getExtensionProvider()
        .getRequiredExtension(CadenzaContextFactory.class).createCadenzaContext(model).getSelectionApi();
    ISelector selector = api.loadSelector(api.getSelectorDescriptor("messstellen"));
    ((ITableConditionSettingsBuilder) selector.getCondition("bezirk").createSettingsBuilder())
        .addSetting(Collections.<String, Object> singletonMap("BEZIRK", "Nord"));
    ((ValueIntervalConditionModel) ((ISelectorExtended) selector).getSelectorModel()
        .getConditionModel("hoehe")).moveToConditionResult(new TwoSidedIntegerValueInterval(
        LeftIntervalBoundaryType.CLOSED, 200, RightIntervalBoundaryType.CLOSED, 400));

    ISelectorResult result = api.execute(selector);
    assertEquals(1, result.getRowCount());
    assertEquals("Tal", result.getAttributeValue(0, "NAME"));
  }
}
