/*
 * Extension point that combines looking up custom chart generations with registering them, so a
 * module can add an IProCustomChartGeneration for a chart generation type.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.custom;

import de.gallanix.cadenza.core.extensions.IExtension;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IProChartGenerationProvider;

public interface IProChartGenerationRegistryExtension extends IExtension, IProChartGenerationProvider {
  void addChartGeneration(IChartGenerationType chartGenerationType, IProCustomChartGeneration chartGeneration);
}
