package de.gallanix.cadenza.diag.mapping.structure;

import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DChartTypeProperties;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.mapping.WrappedChartDataView;

/**
 * This mapping is the mapping for rectangle chart data.
 */
public class RectangleOrthogonalSliceMapping extends AbstractOrthgonalSliceMapping {

  /**
   * The chart type is always RECTANGLE for this mapping.
   */
  public RectangleOrthogonalSliceMapping(WrappedChartDataView dataView,
      DDataSeriesGroup seriesGroup,
      DChartTypeProperties properties) {
    super(dataView, seriesGroup, properties, DChartType.RECTANGLE);
  }

  /**
   * There are no min max values for the charttype rectangle.
   */
  @Override
  protected void mapMinMaxValues(int[] curves) {
    // Nothing to do.
  }

}
