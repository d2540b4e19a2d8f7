/*
 * Supplies tree cell icons for measured flowing water rows, choosing between two images by whether
 * the condition model reports a receiving water for the row.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.condition;

import de.gallanix.cadenza.selection.condition.measuredflowingwater.MeasuredFlowingWaterConditionResources;
import de.gallanix.lfu.sds.client.model.condition.TreeConditionModel;
import de.gallanix.lib.gui.tree.IIconForValueProvider;
import de.gallanix.lib.resources.IResources;

import javax.swing.Icon;

public class MeasuredFlowingWaterIconForValueProvider implements IIconForValueProvider {

  private final IResources resources = MeasuredFlowingWaterConditionResources.getInstance();
  private final MeasuredFlowingWaterConditionModel conditionModel;

  public MeasuredFlowingWaterIconForValueProvider(MeasuredFlowingWaterConditionModel conditionModel) {
    this.conditionModel = conditionModel;
  }

  @Override
  public Icon getIcon(Object value) {
    // Every value must be a TreeConditionModel.RowHolder; any other type throws a
    // ClassCastException here.
    final int tableRowIndex = ((TreeConditionModel.RowHolder) value).getRow();

    // A negative row index yields a null icon instead of a model lookup.
    if (tableRowIndex < 0) {
      return null;
    }

    // For a valid row, the receiving-water flag alone picks the image.
    if (conditionModel.isReceivingWaterAvailable(tableRowIndex)) {
      return resources.getImageIcon("with_estuary.gif");
    }
    return resources.getImageIcon("without_estuary.gif");
  }

}
