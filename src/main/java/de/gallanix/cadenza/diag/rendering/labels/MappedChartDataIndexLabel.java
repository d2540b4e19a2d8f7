package de.gallanix.cadenza.diag.rendering.labels;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.JCDataIndex;

import de.gallanix.cadenza.diag.DChartDataIndexLabel;
import de.gallanix.cadenza.diag.DChartLabel;
import de.gallanix.cadenza.diag.rendering.SitrakaCoordinateUtiltites;
import de.gallanix.cadenza.diag.structure.dataindex.DataIndex;
import de.gallanix.lib.tools.exception.ThirdPartyBugException;

import java.awt.Point;

import net.gallanix.commons.core.util.Ensure;

/**
 * Data index label whose screen position is computed from the Sitraka data index only when the
 * label is rendered.
 */
public class MappedChartDataIndexLabel extends AbstractMappedChartLabel {

  private final JCDataIndex sitrakaIndex;
  private final DChartDataIndexLabel label;
  private final DataIndex dataIndex;

  public MappedChartDataIndexLabel(
      DChartDataIndexLabel label,
      JCDataIndex sitrakaIndex,
      DataIndex dataIndex) {
    Ensure.ensureArgumentNotNull(sitrakaIndex);
    Ensure.ensureArgumentNotNull(label);
    this.sitrakaIndex = sitrakaIndex;
    this.dataIndex = dataIndex;
    this.label = label;
  }

  public JCDataIndex getSitrakaIndex() {
    return sitrakaIndex;
  }

  public DataIndex getDataIndex() {
    return dataIndex;
  }

  @Override
  protected final DChartLabel getChartLabel() {
    return label;
  }

  public DChartDataIndexLabel getDataIndexLabel() {
    return label;
  }

  public boolean isVisible() {
    // True only when the label properties are visible and both the series and its data view report
    // visible.
    final ChartDataViewSeries series = sitrakaIndex.getSeries();
    return label.getProperties().isVisible()
        && series.isVisible()
        && series.getParent().isVisible();
  }

  @Override
  public Point getUnmodifiedSitrakaPosition(JCChart chart) throws ThirdPartyBugException {
    ChartDataView chartDataView = sitrakaIndex.getSeries().getParent();
    final JCAxis yAxis = chartDataView.getYAxis();
    double yValue = sitrakaIndex.getSeries().getY(sitrakaIndex.getPoint());
    Point defaultUnmodifiedPosition = SitrakaCoordinateUtiltites.getDataIndexPoint(
        chart,
        sitrakaIndex.getSeries(),
        sitrakaIndex.getPoint());
    // A y value outside the axis range would put the label outside the plot, so only the
    // coordinate along the y axis is clamped to the nearest bound.
    if (!(yValue >= yAxis.getMin() && yValue <= yAxis.getMax())) {
      final double xValue = sitrakaIndex.getSeries().getX(sitrakaIndex.getPoint());
      if (yValue > yAxis.getMax()) {
        // Clip the y coordinate of the default position to the upper bound
        Point yMaxDataCoordPoint = chartDataView.dataCoordToCoord(xValue, yAxis.getMax());
        // With a vertical y axis, screen y belongs to the y axis; otherwise screen x does.
        if (yAxis.isVertical()) {
          return new Point(defaultUnmodifiedPosition.x, yMaxDataCoordPoint.y);
        }
        return new Point(yMaxDataCoordPoint.x, defaultUnmodifiedPosition.y);
      }
      // Clip the y coordinate of the default position to the lower bound
      Point yMinDataCoordPoint = chartDataView.dataCoordToCoord(xValue, yAxis.getMin());
      if (yAxis.isVertical()) {
        return new Point(defaultUnmodifiedPosition.x, yMinDataCoordPoint.y);
      }
      return new Point(yMinDataCoordPoint.x, defaultUnmodifiedPosition.y);
    }
    return defaultUnmodifiedPosition;
  }
}
