/*
 * Extension contract that adds registration to the provider lookup, so one object both collects
 * core chart generations and hands them out; ID is the interface's fully qualified class name.
 */
package de.gallanix.cadenza.visualizer.chart.generation.custom;

import de.gallanix.cadenza.core.extensions.IExtension;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationType;

public interface ICoreChartGenerationRegistryExtension extends IExtension, ICoreChartGenerationProvider {

  public static final String ID = ICoreChartGenerationRegistryExtension.class.getName();

  void addCoreChartGeneration(IChartGenerationType generationType, ICoreCustomChartGeneration chartGeneration);

}
