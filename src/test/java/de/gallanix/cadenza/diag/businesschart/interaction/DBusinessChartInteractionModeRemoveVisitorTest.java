/*
 * Checks that switching a business chart controller from change-attributes mode to select mode
 * stops its pick handling. After the switch, a mouse click on the chart component must no longer
 * reach pick. The chart gets one series of two values so that the component has something to click
 * on.
 */
package de.gallanix.cadenza.diag.businesschart.interaction;

import static org.junit.Assert.assertEquals;

import com.klg.jclass.chart.JCPickEvent;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.datasource.DTableModelDataSource;
import de.gallanix.cadenza.diag.sitraka.DBusinessChartController;
import de.gallanix.cadenza.diag.view2d.DBusinessChartChartComponent;

import java.awt.event.MouseEvent;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class DBusinessChartInteractionModeRemoveVisitorTest {

  @Test
  public void leavingChangeAttributesStopsThePicks() {
    DefaultTableModel table = new DefaultTableModel(new Object[][] {
        { "a", Double.valueOf(3) }, { "b", Double.valueOf(5) } }, new Object[] { "x", "y" });
    DChart chart = new DChart();
    chart.addDataSeriesGroup(new DDataSeriesGroup(new DTableModelDataSource(table, 0, new int[] { 1 })));
    DBusinessChartChartComponent component = chart.getBusinessChart().getSitrakaChart();
    // A local captured by the anonymous subclass must be final, so the counter lives in the
    // element of a one-element array.
    final int[] picks = { 0 };
    DBusinessChartController controller = new DBusinessChartController(component) {
      @Override
      public void pick(JCPickEvent e) {
        picks[0]++;
      }
    };
    // The order is the point of the test. The controller first enters change-attributes mode and
    // then leaves it, and only leaving can show whether the pick handling is removed.
    controller.setInteractionMode(DBusinessChartInteractionMode.CHANGE_ATTRIBUTES);
    controller.setInteractionMode(DBusinessChartInteractionMode.SELECT);

    // A single left click at 5,5 inside the component. Any pick handling still attached would
    // raise the counter above 0.
    component.mouseClicked(new MouseEvent(component, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false,
        MouseEvent.BUTTON1));
    assertEquals(0, picks[0]);
  }
}
