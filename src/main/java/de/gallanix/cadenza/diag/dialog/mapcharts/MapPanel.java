/*
 * Shows every map chart of a map chart visualization in its own tab and reports itself as a
 * MAP_CHART visualization of the underlying DChart. For each map chart, its tab holds the enlarged
 * chart for its geo coordinate and is titled with the header text of the location at that
 * coordinate. The tab's tool tip shows the coordinate's north and east values.
 */
package de.gallanix.cadenza.diag.dialog.mapcharts;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DLocation;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.sitraka.DChartVisualization;
import de.gallanix.cadenza.diag.sitraka.DMapChart;
import de.gallanix.cadenza.diag.sitraka.DMapChartVisualization;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class MapPanel extends JPanel implements DChartVisualization {

  private DChart chart;
  
  
  public MapPanel(DMapChartVisualization mapCharts) {
    this.chart = mapCharts.getDChart();
    
    setLayout(new BorderLayout());
    add(createChartComponent(mapCharts.getAllMapCharts()), BorderLayout.CENTER);
  }
  
  private JComponent createChartComponent(final DMapChart[] mapCharts) {
    JTabbedPane tabbedPane = new JTabbedPane();
    for(int i = 0; i < mapCharts.length; i++) {
      DMapChart mapChart = mapCharts[i];
      DMapChart enlargedChart = mapChart.getDChart().getEnlargedMapChart(mapChart.getGeoCoordinate());

      String title = chart.getLocations().getLocation(mapChart.getGeoCoordinate()).getProperties().getHeaderProperties().getText();
      // A location without header text gives an empty tab title instead of null.
      if(title == null) {
        title = "";
      }

      DLocation location = chart.getLocations().getLocation(mapChart.getGeoCoordinate());
      location.getProperties().getHeaderProperties().getText();
      mapChart.setOpaque(false);
      mapChart.setSize(75, 75);
      mapChart.setLocation(100, 10);
      tabbedPane.addTab(title, enlargedChart);
      
      // Index i matches the tab just added, because each loop pass adds exactly one tab to a fresh
      // pane.
      tabbedPane.setToolTipTextAt(i, mapChart.getGeoCoordinate().getNorth() + " " + mapChart.getGeoCoordinate().getEast());
    }
    return tabbedPane;
  }

  public DChart getDChart() {
    return chart;
  }

  public int getVisualizationType() {
    return getChartVisualizationType().getId();
  }

  public DChartVisualizationType getChartVisualizationType() {
    return DChartVisualizationType.MAP_CHART;
  }

}
