/*
 * A provider with no types: getTypes returns an empty array, and getChartGeneration always throws
 * UnsupportedOperationException.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.type;

import de.gallanix.cadenza.visualizer.chart.generation.wizard.custom.IProCustomChartGeneration;

public class NullChartGenerationProvider implements IProChartGenerationProvider {

  public IChartGenerationType[] getTypes() {
    return new IChartGenerationType[] {};
  }

  public IProCustomChartGeneration getChartGeneration(final IChartGenerationType type) {
    throw new UnsupportedOperationException();
  }
}
