/*
 * Pairs a table row index with the interval of positions selected on that row's river;
 * addWholeRiver passes a null interval for a whole river.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.condition;

import de.gallanix.lib.interval.model.IValueInterval;

public class MeasuredFlowingWaterRowData {
  private int rowIndex;
  private IValueInterval interval;

  public MeasuredFlowingWaterRowData(int rowIndex, IValueInterval interval) {
    this.rowIndex = rowIndex;
    this.interval = interval;
  }

  public IValueInterval getInterval() {
    return interval;
  }

  public int getRowIndex() {
    return rowIndex;
  }
}
