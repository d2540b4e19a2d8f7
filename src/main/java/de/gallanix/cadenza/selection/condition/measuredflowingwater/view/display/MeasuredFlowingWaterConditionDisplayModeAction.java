/*
 * Toolbar action that activates a new display mode wired to the given selection manager, showing
 * the point-on-line icon.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.view.display;

import de.gallanix.cadenza.selection.condition.measuredflowingwater.MeasuredFlowingWaterConditionResources;
import de.gallanix.cadenza.selection.condition.measuredflowingwater.selectionmodel.IMeasuredFlowingWaterConditionSelectionManager;
import de.gallanix.gis.gisterm.pro.mode.DisplayModeActionObject;

import gis.gisterm.gcore.Display;

public class MeasuredFlowingWaterConditionDisplayModeAction extends DisplayModeActionObject {

  public MeasuredFlowingWaterConditionDisplayModeAction(
      final Display display,
      final IMeasuredFlowingWaterConditionSelectionManager selectionManager) {

    super(new MeasuredFlowingWaterConditionDisplayMode(display, selectionManager));
    setIcon(MeasuredFlowingWaterConditionResources.getInstance().getImageIcon(
        "pointonlineselection.gif"));
  }
}
