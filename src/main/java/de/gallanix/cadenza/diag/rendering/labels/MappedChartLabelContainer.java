/*
 * Collects the chart's axis, data index and data coordinate labels in three insertion-ordered
 * lists and hands them out as typed arrays. Each getter copies its list into a new array, so
 * callers can iterate while the container changes. clear empties all three lists together. Only
 * data index labels are null-checked when added.
 */
package de.gallanix.cadenza.diag.rendering.labels;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;

public class MappedChartLabelContainer {

  private final List axisLabels = new ArrayList();
  private final List dataIndexLabels = new ArrayList();
  private final List dataCoordLabels = new ArrayList();

  public void addChartDataIndexLabel(MappedChartDataIndexLabel label) {
    Ensure.ensureArgumentNotNull(label);
    dataIndexLabels.add(label);
  }

  /**
   * The array is a fresh copy, so changing it does not affect the container.
   */
  public MappedChartDataIndexLabel[] getChartDataIndexLabels() {
    return (MappedChartDataIndexLabel[]) dataIndexLabels
        .toArray(new MappedChartDataIndexLabel[dataIndexLabels.size()]);
  }

  public MappedDataCoordLabel[] getDataCoordLabels() {
    return (MappedDataCoordLabel[]) dataCoordLabels
        .toArray(new MappedDataCoordLabel[dataCoordLabels.size()]);
  }

  public void addDataCoordLabel(MappedDataCoordLabel label) {
    dataCoordLabels.add(label);
  }

  /**
   * Index labels come first, then coordinate labels. Axis labels are not included.
   */
  public IMappedChartLabel[] getAllMappedChartLabels() {
    List allLabels = new ArrayList();
    allLabels.addAll(dataIndexLabels);
    allLabels.addAll(dataCoordLabels);
    return (IMappedChartLabel[]) allLabels.toArray(new IMappedChartLabel[allLabels.size()]);
  }

  public void addAxisLabel(MappedAxisLabel label) {
    axisLabels.add(label);
  }

  public void clear() {
    dataCoordLabels.clear();
    dataIndexLabels.clear();
    axisLabels.clear();
  }

  public MappedAxisLabel[] getAllAxisLabels() {
    return (MappedAxisLabel[]) axisLabels.toArray(new MappedAxisLabel[axisLabels.size()]);
  }
}
