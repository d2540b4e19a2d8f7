/*
 * Builds a preview for a map chart that always shows the first map chart of the chart's map
 * visualization. A label on top gives its position out of the total count, and the center holds
 * the enlarged map chart at that first map chart's geo coordinate.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.preview;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;
import de.gallanix.cadenza.visualizer.chart.generation.module.SimpleChartGenerationResources;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MapChartPreviewPanel {

  private JComponent content;

  public MapChartPreviewPanel(DChart chart) {
    JPanel panel = new JPanel(new BorderLayout(2, 2));
    // Fixed at 0, so the label reads 1 of N, e.g. 1 of 5 for five map charts, and getMapChart is
    // asked for index 0.
    int selectedIndex = 0;
    JLabel stationCounter = new JLabel(SimpleChartGenerationResources.getInstance().getString("MapChartPreviewPanel.mapChartXofY",
      new Object[] { String.valueOf(selectedIndex + 1), String.valueOf(chart.getMapChartVisualization()
          .getMapChartCount()) }));
    panel.add(stationCounter, BorderLayout.NORTH);
    DGeoCoordinate coordinate = chart.getMapChartVisualization().getMapChart(selectedIndex).getGeoCoordinate();
    panel.add(chart.getEnlargedMapChart(coordinate), BorderLayout.CENTER);
    
    content = panel;
  }

  public JComponent getContent() {
    return content;
  }

}
