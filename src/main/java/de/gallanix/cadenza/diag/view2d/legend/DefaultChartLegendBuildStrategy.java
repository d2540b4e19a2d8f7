/*
 * Adds one legend group per data-series group that has at least one legend-visible series, named
 * after that group's data-manager description. Within it, each legend-visible series becomes one
 * item, and the series that a multi-series chart type consumes after the first are skipped.
 */
package de.gallanix.cadenza.diag.view2d.legend;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DDataSeries;
import de.gallanix.cadenza.diag.DDataSeriesGroup;

public class DefaultChartLegendBuildStrategy extends AbstractChartLegendBuildStrategy {

  @Override
  protected void addDataSeries(DBusinessChartLegendBuilder builder, DChart chart) {
    for (int groupIndex = 0; groupIndex < chart.getDataSeriesGroupCount(); groupIndex++) {
      final DDataSeriesGroup group = chart.getDataSeriesGroup(groupIndex);
      // Groups without a single visible series are left out entirely, so no empty header appears.
      if (isVisibleInLegend(group)) {
        builder.startGroup(group.getDataManager().getDescription());
        for (int seriesIndex = 0; seriesIndex < group.getDataSeriesCount(); seriesIndex++) {
          final DDataSeries dataSeries = group.getDataSeries(seriesIndex);
          final DChartType chartType = dataSeries.getChartType();

          // Skip the following series used by this chart type
          seriesIndex += chartType.getNumberOfSeriesNeeded() - 1;

          if (isVisibleInLegend(dataSeries)) {
            final ChartLegendItem item = new ChartLegendItem(dataSeries.getDescription(), chartType,
                dataSeries.getProperties());
            builder.addItem(item);
          }
        }
      }
    }
  }

  /**
   * Any visible series counts here, including series the loop above skips as part of a
   * multi-series type, so a group can be started and still receive no items.
   */
  private boolean isVisibleInLegend(DDataSeriesGroup group) {
    for (int seriesIndex = 0; seriesIndex < group.getDataSeriesCount(); seriesIndex++) {
      if (isVisibleInLegend(group.getDataSeries(seriesIndex))) {
        return true;
      }
    }
    return false;
  }

}
