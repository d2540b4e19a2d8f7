/*
 * Builds the legend for a single series, chosen by index within the chart's first data-series
 * group, adding at most one group holding one item. The base class then appends the boundary-value
 * group.
 */
package de.gallanix.cadenza.diag.view2d.legend;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DDataSeries;
import de.gallanix.cadenza.diag.DDataSeriesGroup;

public class SlicedChartLegendBuildStrategy extends AbstractChartLegendBuildStrategy {

  /**
   * Index into the first data-series group; it is used here without a range check.
   */
  private final int seriesIndex;

  public SlicedChartLegendBuildStrategy(int seriesIndex) {
    this.seriesIndex = seriesIndex;
  }

  @Override
  protected void addDataSeries(DBusinessChartLegendBuilder builder, DChart chart) {
    final DDataSeriesGroup group = chart.getDataSeriesGroup(0);

    final DDataSeries dataSeries = group.getDataSeries(this.seriesIndex);
    // A series hidden from the legend adds no group at all, so no empty header appears.
    if (!isVisibleInLegend(dataSeries)) {
      return;
    }
    final DChartType chartType = dataSeries.getChartType();

    // Chart types needing several series get no legend item
    if (chartType.getNumberOfSeriesNeeded() > 1) {
      return;
    }

    // Group named after the data manager
    builder.startGroup(group.getDataManager().getDescription());

    final ChartLegendItem item = new ChartLegendItem(dataSeries.getDescription(), chartType,
        dataSeries.getProperties());
    builder.addItem(item);
  }
}
