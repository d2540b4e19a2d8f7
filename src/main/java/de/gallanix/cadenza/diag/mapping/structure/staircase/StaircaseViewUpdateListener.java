/*
 * Keeps the staircase interval view in step with the data series it mirrors. It holds the view,
 * the group and the array that maps view positions to group indices, in the same order the
 * staircase mapping used. On each call it copies the visibility of each mapped series onto the
 * matching view series and reapplies the styles through StairCaseMappingUtilities.
 */
package de.gallanix.cadenza.diag.mapping.structure.staircase;

import com.klg.jclass.chart.ChartDataView;

import de.gallanix.cadenza.diag.DDataSeries;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.mapping.structure.StairCaseMappingUtilities;

public class StaircaseViewUpdateListener implements ISpecialSeriesMappingListener {

  private final ChartDataView dataView;
  private final DDataSeriesGroup group;
  /**
   * Position i holds the group index of the series drawn at view position i.
   */
  private final int[] dataSeriesIndices;

  public StaircaseViewUpdateListener(
      final ChartDataView dataView,
      final DDataSeriesGroup group,
      final int[] indices) {
    this.dataView = dataView;
    this.group = group;
    this.dataSeriesIndices = indices;
  }

  public void seriesPropertiesChanged() {
    for (int sitrakaIndex = 0; sitrakaIndex < dataSeriesIndices.length; sitrakaIndex++) {
      final DDataSeries dataSeries = group.getDataSeries(dataSeriesIndices[sitrakaIndex]);
      dataView.getSeries(sitrakaIndex).setVisible(dataSeries.getProperties().isVisible());
      StairCaseMappingUtilities.setStyle(group, dataView, dataSeriesIndices);
    }
  }

}
