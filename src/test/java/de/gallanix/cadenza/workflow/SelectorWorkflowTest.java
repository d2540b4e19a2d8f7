/*
 * Checks that a selector result saved as a workflow gives the same rows after a restart. The
 * program is started on a copied work directory, and the selector is set to district Nord and
 * heights 300 to 500. Its two-row result becomes the current result. The save processing runs on
 * its own thread while the test fills in the save dialog. The program is then closed and restarted
 * on the same directory. The workflow's navigator node is double-clicked, and the first-column
 * names of the new current result must equal the earlier ones.
 */
package de.gallanix.cadenza.workflow;

import static de.gallanix.cadenza.pro.SwingLookup.find;
import static de.gallanix.cadenza.pro.SwingLookup.waitFor;
import static de.gallanix.cadenza.pro.SwingLookup.waitForWindow;
import static org.junit.Assert.assertEquals;

import de.gallanix.cadenza.api.ICadenzaContext;
import de.gallanix.cadenza.api.selection.ISelectionApi;
import de.gallanix.cadenza.api.selection.ISelector;
import de.gallanix.cadenza.api.selection.condition.ITableConditionSettingsBuilder;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ResultManagementCurrentTableResultFactory;
import de.gallanix.cadenza.engine.api.CadenzaContextFactory;
import de.gallanix.cadenza.pro.TestCodeBase;
import de.gallanix.cadenza.pro.view.CadenzaProFrame;
import de.gallanix.cadenza.selection.api.ISelectorExtended;
import de.gallanix.cadenza.workflow.pro.SaveAsResultWorkflowProcessing;
import de.gallanix.lfu.sds.client.model.condition.valueinterval.ValueIntervalConditionModel;
import de.gallanix.lib.interval.model.twosided.LeftIntervalBoundaryType;
import de.gallanix.lib.interval.model.twosided.RightIntervalBoundaryType;
import de.gallanix.lib.interval.model.twosided.TwoSidedIntegerValueInterval;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;

/**
 * A selector result (district Nord, height 300 to 500) saved with "Als Arbeitsablauf speichern..."
 * runs again, after a new start, from the workflow's navigator node with the same rows.
 */
public class SelectorWorkflowTest {

  @Rule
  public TestCodeBase app = new TestCodeBase();

  @Test
  public void savedSelectorWorkflowRerunsWithTheSameRows() throws Exception {
    // A copied work directory lets the saved workflow be written there and found again by the
    // second start.
    String workDir = app.copyShipped();
    ICadenzaModel model = app.start(workDir).getView().getModel();
    ICadenzaContext context = model.getPlatform().getExtensionProvider()
        .getRequiredExtension(CadenzaContextFactory.class).createCadenzaContext(model);
    ISelectionApi api = context.getSelectionApi();
    ISelector selector = api.loadSelector(api.getSelectorDescriptor("messstellen"));
    ((ITableConditionSettingsBuilder) selector.getCondition("bezirk").createSettingsBuilder())
        .addSetting(Collections.<String, Object> singletonMap("BEZIRK", "Nord"));
    ((ValueIntervalConditionModel) ((ISelectorExtended) selector).getSelectorModel()
        .getConditionModel("hoehe")).moveToConditionResult(new TwoSidedIntegerValueInterval(
        LeftIntervalBoundaryType.CLOSED, 300, RightIntervalBoundaryType.CLOSED, 500));
    context.getWorkbenchApi().setCurrentResult(api.execute(selector));
    List<Object> names = names(model.getResultManagement().getResult());
    assertEquals(2, names.size());

    SaveAsResultWorkflowProcessing save = new SaveAsResultWorkflowProcessing(model,
        new ResultManagementCurrentTableResultFactory(model.getResultManagement()));
    // The save runs off the test thread, so the test stays free to wait for the "Arbeitsablauf
    // speichern" dialog and press OK. Any exception ends that thread wrapped in
    // IllegalStateException.
    Thread thread = new Thread(() -> {
      try {
        save.execute(null);
      }
      catch (Exception e) {
        throw new IllegalStateException(e);
      }
    });
    thread.start();
    Dialog dialog = waitForWindow(Dialog.class, "Arbeitsablauf speichern");
    // The name field and the OK button are used on the event thread. The name typed here is the
    // label searched for in the navigator after the restart.
    SwingUtilities.invokeAndWait(() -> {
      find(dialog, JTextField.class, null).get(0).setText("Nord 300 bis 500");
      find(dialog, AbstractButton.class, "OK").get(0).doClick();
    });
    // Waits at most ten seconds for the save to finish.
    thread.join(10000);

    app.close();
    CadenzaProFrame frame = app.start(workDir);
    ICadenzaModel restarted = frame.getView().getModel();
    SwingUtilities.invokeAndWait(() -> {
      JTree tree = find(frame.getContentPane(), JTree.class, null).get(0);
      // getRowCount is read again on each pass, so rows revealed by an expansion are expanded too,
      // and the whole tree opens.
      for (int row = 0; row < tree.getRowCount(); row++) {
        tree.expandRow(row);
      }
      for (int row = 0; row < tree.getRowCount(); row++) {
        if ("Nord 300 bis 500".equals(String.valueOf(tree.getPathForRow(row).getLastPathComponent()))) {
          Rectangle bounds = tree.getRowBounds(row);
          // Press, release and click at five pixels inside the row, each with click count 2, act
          // as a double click on the workflow node.
          for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED }) {
            tree.dispatchEvent(new MouseEvent(tree, id, System.currentTimeMillis(), 0, bounds.x + 5, bounds.y + 5, 2,
                false, MouseEvent.BUTTON1));
          }
        }
      }
    });
    // waitFor polls until the restarted program has a result, and the names must match in count
    // and order.
    assertEquals(names, names(waitFor(() -> restarted.getResultManagement().getResult())));
  }

  /**
   * Collects the value in column index 1 of each row, in row order; an empty table gives an empty
   * list.
   */
  private static List<Object> names(ITableResult result) {
    List<Object> names = new ArrayList<Object>();
    for (int row = 0; row < result.getTableModel().getRowCount(); row++) {
      names.add(result.getTableModel().getValueAt(row, 1));
    }
    return names;
  }
}
