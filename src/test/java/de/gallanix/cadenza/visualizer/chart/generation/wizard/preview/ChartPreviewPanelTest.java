/*
 * Checks that a preview requested before a data series is chosen ends cleanly. The model gets a
 * one-column table and a context proxy that answers every call with null. A change listener
 * records each preview status into a blocking queue, so the order STARTED then INITIAL can be
 * awaited. Afterwards the panel's cursor must be back to the default.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.preview;

import static org.junit.Assert.assertEquals;

import de.gallanix.cadenza.core.data.table.TableModelTableResult;
import de.gallanix.cadenza.visualizer.chart.generation.model.IChartGenerationContext;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;

import java.awt.Cursor;
import java.lang.reflect.Proxy;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/** A preview asked for while the chart can't be made yet ends with no preview and the normal cursor. */
public class ChartPreviewPanelTest {

  @Test
  public void previewOfIncompleteChartEnds() throws Exception {
    DefaultTableModel table = new DefaultTableModel(new String[] { "Wert" }, 0);
    table.addRow(new Object[] { 10.0 });
    // The proxy implements IChartGenerationContext by returning null from every method, so nothing
    // beyond the model and table is provided.
    SimpleChartGenerationModel model = new SimpleChartGenerationModel(new TableModelTableResult(table),
        (IChartGenerationContext) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { IChartGenerationContext.class }, (proxy, method, args) -> null));
    ChartPreviewModel preview = model.getChartPreviewModel();
    ChartPreviewPanel panel = new ChartPreviewPanel(preview);
    BlockingQueue<PreviewStatus> statuses = new LinkedBlockingQueue<PreviewStatus>();
    // The status is read inside the listener, at the moment each change fires. The blocking queue
    // lets changes fired on any thread reach the test in order.
    preview.addChangeListener(e -> statuses.add(preview.getPreviewStatus()));

    // no data series chosen yet
    preview.updatePreview();

    // Each poll waits up to ten seconds and returns null on timeout, so a status that never comes
    // fails the assertion instead of hanging.
    assertEquals(PreviewStatus.STARTED, statuses.poll(10, TimeUnit.SECONDS));
    assertEquals(PreviewStatus.INITIAL, statuses.poll(10, TimeUnit.SECONDS));
    assertEquals(Cursor.DEFAULT_CURSOR, panel.getContent().getCursor().getType());
  }
}
