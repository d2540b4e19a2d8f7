/*
 * Provider for setups with no core generations: every lookup throws UnsupportedOperationException,
 * whatever the type.
 */
package de.gallanix.cadenza.visualizer.chart.generation.custom;

import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationType;

public class NullCoreChartGenerationProvider implements ICoreChartGenerationProvider {

  @Override
  public ICoreCustomChartGeneration getChartGeneration(IChartGenerationType generationType) {
    throw new UnsupportedOperationException();
  }
}
