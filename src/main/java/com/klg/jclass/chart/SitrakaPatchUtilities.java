package com.klg.jclass.chart;

/**
 * Lives in the chart library's package to reach what a chart area created outside the library
 * needs: the link to the chart that owns it.
 */
public class SitrakaPatchUtilities {

  /**
   * Makes the area paint the chart's data views and hand tool tip requests to the chart; the
   * caller has already added the area to the chart.
   */
  public static void connectChartAndArea(JCChart chart, JCChartArea chartArea) {
    // Only the owning chart is set here; adding the area to the chart stays with the caller.
    chartArea.chart = chart;
  }
}
