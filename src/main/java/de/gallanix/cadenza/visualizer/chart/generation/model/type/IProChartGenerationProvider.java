/*
 * Supplies the available chart generation types and, for a given type, the pro-side generation
 * that handles it.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.type;

import de.gallanix.cadenza.visualizer.chart.generation.wizard.custom.IProCustomChartGeneration;

public interface IProChartGenerationProvider {

  public IChartGenerationType[] getTypes();

  public IProCustomChartGeneration getChartGeneration(final IChartGenerationType type);
}
