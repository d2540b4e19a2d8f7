/*
 * Describes one label at a numeric value on the x axis. Its label model is rebuilt on each call
 * from the axis font and colour, with an anchor chosen by the axis direction. Its raw position is
 * the pixel point of that value at the y axis minimum, and AbstractMappedChartLabel then offsets
 * and anchors it there.
 */
package de.gallanix.cadenza.diag.rendering.labels;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCChart;

import de.gallanix.cadenza.diag.DChartLabel;
import de.gallanix.cadenza.diag.DChartLabelProperties;
import de.gallanix.cadenza.diag.DPosition;
import de.gallanix.cadenza.diag.DXAxis;
import de.gallanix.cadenza.diag.rendering.SitrakaCoordinateUtiltites;

import java.awt.Point;

/**
 * Axis label objects are used to label "X" values. The value refers to the location of the label
 * on the axis.
 */
public class MappedAxisLabel extends AbstractMappedChartLabel {

  private final String text;
  private final JCAxis sitrakaXAxis;
  private final JCAxis sitrakaYAxis;
  private final double sitrakaValue;
  private final ChartDataView chartDataView;
  /**
   * The model x axis is used only for font and colour, not for positioning.
   */
  private final DXAxis axis;

  /**
   * The y axis parameter comes before the x axis parameter, the reverse of the field order.
   */
  public MappedAxisLabel(
      String text,
      ChartDataView chartDataView,
      DXAxis xAxis,
      JCAxis sitrakaYAxis,
      JCAxis sitrakaXAxis,
      double value) {
    this.text = text;
    this.axis = xAxis;
    this.sitrakaYAxis = sitrakaYAxis;
    this.sitrakaXAxis = sitrakaXAxis;
    this.sitrakaValue = value;
    this.chartDataView = chartDataView;
  }

  public double getSitrakaValue() {
    return sitrakaValue;
  }

  public String getText() {
    return text;
  }

  public ChartDataView getChartDataView() {
    return chartDataView;
  }

  @Override
  protected DChartLabel getChartLabel() {
    // A new DChartLabel is created on every call, so changes to it are not kept between renders.
    final DChartLabel label = new DChartLabel(getText());
    DChartLabelProperties labelProperties = label.getProperties();
    labelProperties.setFont(axis.getProperties().getFont());
    labelProperties.setColor(axis.getProperties().getColor());
    // A vertical x axis puts the label to the left of the point, vertically centred. Otherwise the
    // label goes below the point, horizontally centred.
    labelProperties.setAnchor(sitrakaXAxis.isVertical() ? DPosition.WEST : DPosition.SOUTH);
    return label;
  }

  @Override
  protected Point getUnmodifiedSitrakaPosition(JCChart chart) {
    // The y axis minimum is the second coordinate, so every axis label lines up at the same level
    // regardless of its x value.
    return SitrakaCoordinateUtiltites.getDataCoordPoint(
        getChartDataView(),
        getSitrakaValue(),
        sitrakaYAxis.getMin());
  }

  /**
   * Always reports visible. AxisLabelRenderer paints these labels without checking.
   */
  public boolean isVisible() {
    return true;
  }
}
