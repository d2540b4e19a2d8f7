/*
 * Looks up the core chart generation that handles a given chart generation type.
 */
package de.gallanix.cadenza.visualizer.chart.generation.custom;

import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationType;

public interface ICoreChartGenerationProvider {
  ICoreCustomChartGeneration getChartGeneration(IChartGenerationType generationType);
}
