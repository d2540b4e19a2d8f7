/*
 * Undoes what the add visitor attached for a mode. It removes the controller listeners and clears
 * trigger slot 0. Where the add step set the selection cursor, it puts back the default cursor.
 */
package de.gallanix.cadenza.diag.businesschart.interaction;

import de.gallanix.cadenza.diag.sitraka.DBusinessChartController;
import de.gallanix.cadenza.diag.view2d.DBusinessChartChartComponent;

import java.awt.Cursor;

public class DBusinessChartInteractionModeRemoveVisitor implements
    IBusinessChartInteractionModeVisitor {

  private final DBusinessChartChartComponent sitrakaChart;
  private final DBusinessChartController businessChartController;

  public DBusinessChartInteractionModeRemoveVisitor(DBusinessChartChartComponent sitrakaChart,
      DBusinessChartController controller) {
    this.sitrakaChart = sitrakaChart;
    businessChartController = controller;
  }

  @Override
  public void visitSelect() {
    // AWT removes listeners by instance, so this must be the same controller object that the add
    // visitor registered.
    sitrakaChart.getChartArea().removeMouseListener(businessChartController);
    sitrakaChart.getChartArea().removeMouseMotionListener(businessChartController);
    sitrakaChart.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  @Override
  public void visitEdit() {
    // Only the trigger is cleared; the cursor stays as is, since the add step sets none for edit.
    sitrakaChart.removeTrigger(0);
  }

  @Override
  public void visitZoom() {
    sitrakaChart.removeTrigger(0);
    sitrakaChart.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  @Override
  public void visitChangeAttributes() {
    sitrakaChart.removeTrigger(0);
    sitrakaChart.removePickListener(businessChartController);
  }
}
