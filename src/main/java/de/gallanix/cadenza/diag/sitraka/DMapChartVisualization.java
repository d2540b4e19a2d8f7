/*
 * Collects the map charts that together show one DChart, in insertion order, plus an optional
 * legend chart. It reports the fixed map chart visualization type. Queries inspect either the
 * stored charts or the DChart's first data series.
 */
package de.gallanix.cadenza.diag.sitraka;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class DMapChartVisualization implements DChartVisualization {

  private DChart chart;
  private Vector mapCharts = new Vector();
  private DMapChart legendChart;

  public DMapChartVisualization(DChart chart) {
    this.chart = chart;
  }

  @Override
  public DChart getDChart() {
    return chart;
  }

  @Override
  public int getVisualizationType() {
    // Derived from the MAP_CHART constant, so both type getters always agree.
    return getChartVisualizationType().getId();
  }

  @Override
  public DChartVisualizationType getChartVisualizationType() {
    return DChartVisualizationType.MAP_CHART;
  }

  /**
   * Returns the live Vector, so changes made through it affect this visualization.
   */
  public Vector getMapCharts() {
    return mapCharts;
  }

  public DMapChart[] getAllMapCharts() {
    return (DMapChart[])mapCharts.toArray(new DMapChart[mapCharts.size()]);
  }

  public Iterator getMapChartIterator() {
    return mapCharts.iterator();
  }

  public void addMapChart(DMapChart mapChart) {
    mapCharts.add(mapChart);
  }

  public int getMapChartCount() {
    return mapCharts.size();
  }

  public DMapChart getMapChart(int index) {
    return (DMapChart)mapCharts.get(index);
  }

  public DMapChart getLegendChart() {
    return legendChart;
  }

  public void setLegendChart(DMapChart legendChart) {
    this.legendChart = legendChart;
  }

  /**
   * Packing a temporary frame that holds the first chart makes the chart displayable and lays it
   * out. Dispose then releases the frame's native resources. The chart stays in that frame's
   * content pane until it is added elsewhere. With no charts, nothing happens.
   */
  public void initMinMaxDefiningChart() {
    if (mapCharts.size() == 0) {
      return;
    }
    JFrame frame = new JFrame();
    frame.getContentPane().add((JComponent)mapCharts.get(0));
    frame.pack();
    frame.dispose();
  }

  /**
   * Scans charts in order with equals and stops at the first matching coordinate.
   */
  public boolean isCoordinateVisualized(DGeoCoordinate coordinate) {
    Iterator it = mapCharts.iterator();
    while (it.hasNext()) {
      if (((DMapChart)it.next()).getGeoCoordinate().equals(coordinate)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only the first data series of the first group decides; an empty group list or an empty first
   * group gives false.
   */
  public boolean isNonOrthogonalAxesChart() {
    if (getDChart().getDataSeriesGroupCount() == 0) {
      return false;
    }
    if (getDChart().getDataSeriesGroup(0).getDataSeriesCount() == 0) {
      return false;
    }
    DChartType chartType = getDChart().getDataSeriesGroup(0).getDataSeries(0).getChartType();
    return chartType == DChartType.PIE_CHART || chartType == DChartType.RADAR_CHART;
  }

}
