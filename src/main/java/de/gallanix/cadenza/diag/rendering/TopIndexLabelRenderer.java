/*
 * Measures and paints the index labels placed along the top of the plot area, or along its right
 * edge when the label's axis is inverted. Measuring and painting share one loop,
 * handleAllVisibleTopIndexLabels. It builds a JLabel for each visible, in-range label, computes
 * that label's offset and passes both to a handler. The size handler keeps the largest height or
 * width, and the paint handler draws the label at its offset. The loop reads only data series
 * group 0 and data view 0. It does nothing when the chart has no data or is a pie, radar or bar
 * chart.
 */
package de.gallanix.cadenza.diag.rendering;

import com.klg.jclass.chart.ChartDataView;

import de.gallanix.cadenza.diag.DXAxis;
import de.gallanix.cadenza.diag.axis.IXAxisVisualization;
import de.gallanix.cadenza.diag.mapping.AxisLabelMapping;
import de.gallanix.cadenza.diag.rendering.labels.MappedTopIndexLabel;
import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;
import de.gallanix.lib.gui.label.NoneClippingLabelUI;
import de.gallanix.lib.gui.label.VerticalNoneClippingLabelUI;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;

import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.LabelUI;

public class TopIndexLabelRenderer extends AbstractChartRenderer {

  /**
   * Callback the label loop uses for each finished label. verticalXAxis carries the label's
   * inverted-axis flag.
   */
  private interface ITopIndexLabelRenderHandler {
    public void handleLabel(boolean verticalXAxis, int offsetX, int offsetY, JLabel label);
  }

  private class TopIndexLabelRequiredSizeRenderHandler implements ITopIndexLabelRenderHandler {
    private int height = 0;
    private int width = 0;

    /**
     * Only the dimension that takes space beside the plot area is kept: width for labels on the
     * right of an inverted axis, height for labels above. The loop sets the label's bounds to its
     * preferred size before calling this, so getWidth and getHeight return that size.
     */
    public void handleLabel(boolean verticalXAxis, int offsetX, int offsetY, JLabel label) {
      if (verticalXAxis) {
        width = Math.max(label.getWidth(), width);
      }
      else {
        height = Math.max(label.getHeight(), height);
      }
    }

    public int getHeight() {
      return height;
    }

    public int getWidth() {
      return width;
    }
  }

  public TopIndexLabelRenderer(WrappedJCChart chart) {
    super(chart);
  }

  /**
   * Builds every visible label only to measure it. The result is 0 when no label is shown.
   */
  public int getRequiredHeight() {
    final TopIndexLabelRequiredSizeRenderHandler handler = new TopIndexLabelRequiredSizeRenderHandler();
    handleAllVisibleTopIndexLabels(handler);
    return handler.getHeight();
  }

  public int getRequiredWidth() {
    final TopIndexLabelRequiredSizeRenderHandler handler = new TopIndexLabelRequiredSizeRenderHandler();
    handleAllVisibleTopIndexLabels(handler);
    return handler.getWidth();
  }

  public void paintTopIndexLabels(final Graphics2D graphics) {

    // The same graphics is translated to the offset and back for each label, so later labels and
    // the caller keep the original origin.
    final ITopIndexLabelRenderHandler handler = new ITopIndexLabelRenderHandler() {

      public void handleLabel(boolean verticalXAxis, int offsetX, int offsetY, JLabel label) {
        graphics.translate(offsetX, offsetY);
        label.paint(graphics);
        graphics.translate(-offsetX, -offsetY);
      }
    };
    handleAllVisibleTopIndexLabels(handler);
  }

  private void handleAllVisibleTopIndexLabels(final ITopIndexLabelRenderHandler handler) {
    if (!isTopIndexLabelsVisible()) {
      return;
    }
    // Only the first data series group and the first data view are used, whatever the chart holds.
    final DXAxis xAxis = getChart().getDChart().getDataSeriesGroup(0).getXAxis();
    final ChartDataView dataView = getChart().getDataView(0);
    final IXAxisVisualization axis = getChart().getXAxisVisualization(dataView.getXAxis());
    final TopIndexLabelList topIndexLabelList = axis.getTopIndexLabelList();
    for (int i = 0; i < topIndexLabelList.size(); i++) {
      final MappedTopIndexLabel label = topIndexLabelList.get(i);
      if (!label.getProperties().isVisible()) {
        continue;
      }
      final JLabel javaLabel = new JLabel(label.getText());
      // Inverted-axis labels are drawn horizontally. All others use the vertical anti-clockwise
      // UI, so labels above the plot read upwards.
      javaLabel.setUI(
          label.isInvertedAxis()
              ? (LabelUI) NoneClippingLabelUI.INSTANCE
              : (LabelUI) VerticalNoneClippingLabelUI.ANTI_CLOCKWISE_INSTANCE);
      // The 5-pixel padding on each side is part of the preferred size, so it affects both the
      // measured size and the placement.
      javaLabel.setBorder(new EmptyBorder(5, 5, 5, 5));
      javaLabel.setFont(label.getProperties().getFont());
      javaLabel.setForeground(label.getProperties().getColor());
      final Dimension size = javaLabel.getPreferredSize();
      final AxisLabelMapping xAxisLabelMapping = xAxis.getAxisLabelMapping();

      // The label's x value is mapped to the axis's numeric scale. Labels whose value falls
      // outside the current x axis min..max are skipped, not clamped.
      final double xValue = xAxisLabelMapping.getDoubleValueFor(label.getXValue());
      if (xValue > dataView.getXAxis().getMax() || xValue < dataView.getXAxis().getMin()) {
        continue; // out of the displayable range
      }
      final double yValue = dataView.getYAxis().getMax();

      // Only one coordinate of this point is used: point.x for a normal axis and point.y for an
      // inverted one. The other coordinate comes from the plot area.
      final Point point = dataView.dataCoordToCoord(xValue, yValue);
      // The bounds start at 0,0 because the handler supplies the real offset by translating the
      // graphics.
      javaLabel.setBounds(0, 0, size.width, size.height);
      int dy;
      int dx;
      // An inverted label is centred vertically on the value and starts at the right edge of the
      // plot area. Otherwise the label is centred horizontally and its bottom touches the plot
      // area's top. Example: a 40x20 label with point.x 200 and plot area y 50 gives dx 180 and dy
      // 30.
      if (label.isInvertedAxis()) {
        dy = point.y - size.height / 2;
        dx = getPlotArea().x + getPlotArea().width;
      }
      else {
        dx = point.x - size.width / 2;
        dy = getPlotArea().y - size.height;
      }
      // The user's offsets from the label properties are added after the automatic placement, so
      // they shift the label from that position.
      dx = dx + label.getProperties().getOffsetX();
      dy = dy + label.getProperties().getOffsetY();
      handler.handleLabel(label.isInvertedAxis(), dx, dy, javaLabel);
    }
  }

  private boolean isTopIndexLabelsVisible() {
    // With no data there is nothing to map x values against, so no label is handled.
    if (getChart().getNumData() == 0) {
      return false;
    }
    if (isPieOrRadarChart() || isBarChart()) {
      return false;
    }
    return true;
  }
}
