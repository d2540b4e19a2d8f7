/*
 * Orthogonal slice mapping that finishes the shared build by adding min/max regions and setting
 * series labels for the mapped series.
 */
package de.gallanix.cadenza.diag.mapping.structure;

import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DChartTypeProperties;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.mapping.WrappedChartDataView;
import de.gallanix.cadenza.diag.sitraka.DMinMaxRegion;

public class DefaultOrthogonalSliceMapping extends AbstractOrthgonalSliceMapping {

  public DefaultOrthogonalSliceMapping(WrappedChartDataView dataView, DDataSeriesGroup group,
      DChartTypeProperties properties, DChartType chartType) {
    super(dataView, group, properties, chartType);
  }

  @Override
  protected void mapMinMaxValues(int[] dataSeries) {
    for (int i = 0; i < dataSeries.length; i++) {
      // A region is added only for a series whose properties show min/max regions, and it covers
      // the whole view series, so no point index is given.
      if (getDataSeriesGroup().getDataSeries(dataSeries[i]).getProperties().showsMinMaxRegion()) {
        getSitrakaChart().addMinMaxRegion(
            new DMinMaxRegion(dataSeries[i], getChartDataView().getSeries(i), getDataSeriesGroup()
                .getOrthogonalDirection(), getDataSeriesGroup().getDataManager()));
      }
      String description = getDataSeriesGroup().getDataSeries(dataSeries[i]).getDescription();
      // A null description leaves the label set earlier in the build unchanged.
      if (description != null) {
        getChartDataView().getSeries(i).setLabel(description);
      }
    }

  }

}
