/*
 * Builds a DChart on demand from state given to the implementation beforehand.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter;

import de.gallanix.cadenza.diag.DChart;

public interface IChartFactory {

  DChart createChart();

}
