/*
 * Paints boundary values as lines across each data view of a chart, and does nothing for pie or
 * radar charts. For every view, the public method takes the y- and x-axis visualizations and
 * passes each one, with a line strategy, to the private loop. The loop drops values outside the
 * axis range, sets each value's colour, and lets the strategy turn the value into pixel end
 * points.
 */
package de.gallanix.cadenza.diag.rendering;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.JCAxis;

import de.gallanix.cadenza.diag.axis.IAxisVisualization;
import de.gallanix.cadenza.diag.axis.IYAxisVisualization;
import de.gallanix.cadenza.diag.boundaries.BoundaryValue;
import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;

import java.awt.Graphics;
import java.awt.Point;

public class BoundaryValuesRenderer extends AbstractChartRenderer {

  public BoundaryValuesRenderer(WrappedJCChart chart) {
    super(chart);
  }

  public void paintBoundaryValues(Graphics g) {
    if (isPieOrRadarChart()) {
      return;
    }
    for (int i = 0; i < getChart().getNumData(); i++) {
      final ChartDataView dataView = getChart().getDataView(i);
      IYAxisVisualization yAxis = getChart().getYAxisVisualization(dataView.getYAxis());
      // A y boundary is horizontal: it runs from the x axis minimum to its maximum at the
      // boundary's y value.
      paintBoundaryValues(g, yAxis, new IDrawLineStrategy() {
        public void drawLine(Graphics g, double value) {
          Point startPoint = dataView.dataCoordToCoord(dataView.getXAxis().getMin(), value);
          Point endPoint = dataView.dataCoordToCoord(dataView.getXAxis().getMax(), value);
          g.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
        }
      });
      IAxisVisualization xAxis = getChart().getXAxisVisualization(dataView.getXAxis());
      // An x boundary is vertical: it runs from the y axis minimum to its maximum at the
      // boundary's x value.
      paintBoundaryValues(g, xAxis, new IDrawLineStrategy() {
        public void drawLine(Graphics g, double value) {
          Point startPoint = dataView.dataCoordToCoord(value, dataView.getYAxis().getMin());
          Point endPoint = dataView.dataCoordToCoord(value, dataView.getYAxis().getMax());
          g.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
        }
      });
    }
  }

  private void paintBoundaryValues(Graphics g, IAxisVisualization axisVisualization, IDrawLineStrategy strategy) {
    BoundaryValue[] boundaryValues = axisVisualization.getBoundaryValues();
    for (int i = 0; i < boundaryValues.length; i++) {
      BoundaryValue boundaryValue = boundaryValues[i];
      double value = boundaryValue.getValue();
      JCAxis sitrakaAxis = axisVisualization.getSitrakaAxis();
      // The range check is inclusive. On an axis from 0 to 100, the values 0 and 100 are drawn and
      // 100.5 is skipped.
      if (value > sitrakaAxis.getMax() || value < sitrakaAxis.getMin()) {
        continue;
      }
      g.setColor(boundaryValue.getColor());
      strategy.drawLine(g, value);
    }
  }

  public interface IDrawLineStrategy {
    public void drawLine(Graphics g, double value);
  }

}
