/*
 * Attaches a mode's interaction to the chart. Select gets the controller's mouse listeners and the
 * selection cursor. Edit, zoom and change attributes each get an event trigger in slot 0 with user
 * changes allowed. Zoom also sets the cursor. The remove visitor undoes each of these steps.
 */
package de.gallanix.cadenza.diag.businesschart.interaction;

import com.klg.jclass.chart.EventTrigger;

import de.gallanix.cadenza.diag.sitraka.DBusinessChartController;
import de.gallanix.cadenza.diag.view2d.DBusinessChartChartComponent;

import java.awt.Cursor;

public class DBusinessChartInteractionModeAddVisitor implements
    IBusinessChartInteractionModeVisitor {

  private final DBusinessChartChartComponent sitrakaChart;
  private final DBusinessChartController businessChartController;
  private final Cursor cursorSelection;

  public DBusinessChartInteractionModeAddVisitor(DBusinessChartChartComponent sitrakaChart,
      DBusinessChartController businessChartController, Cursor cursorSelection) {
    this.sitrakaChart = sitrakaChart;
    this.businessChartController = businessChartController;
    this.cursorSelection = cursorSelection;
  }

  @Override
  public void visitSelect() {
    // The listeners go on the chart area, not the whole component, and the remove visitor takes
    // them off that same area.
    sitrakaChart.getChartArea().addMouseListener(businessChartController);
    sitrakaChart.getChartArea().addMouseMotionListener(businessChartController);
    sitrakaChart.setCursor(cursorSelection);
  }

  @Override
  public void visitEdit() {
    // Slot 0 is the slot the remove visitor clears; each mode puts a trigger with a different
    // second argument there.
    sitrakaChart.setTrigger(0, new EventTrigger(0, 3));
    sitrakaChart.setAllowUserChanges(true);
  }

  @Override
  public void visitZoom() {
    sitrakaChart.setTrigger(0, new EventTrigger(0, 1));
    sitrakaChart.setAllowUserChanges(true);
    sitrakaChart.setCursor(cursorSelection);
  }

  @Override
  public void visitChangeAttributes() {
    sitrakaChart.setTrigger(0, new EventTrigger(0, 4));
    sitrakaChart.setAllowUserChanges(true);
    // The pick listener is added here; the remove visitor detaches it again.
    sitrakaChart.addPickListener(businessChartController);
  }
}
