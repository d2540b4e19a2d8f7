/*
 * Keeps a map from chart generation type to its core generation, filled through
 * addCoreChartGeneration and read through getChartGeneration. Each type may be registered once. A
 * lookup for a type that was never added throws an IllegalStateException instead of returning
 * null, so callers need not check the result.
 */
package de.gallanix.cadenza.visualizer.chart.generation.custom;

import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationType;

import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public class CoreChartGenerationRegistry implements ICoreChartGenerationRegistryExtension {

  /**
   * Keyed by generation type, so lookups depend on that type's equals and hashCode.
   */
  private Map chartGenerations = new HashMap();

  @Override
  public void addCoreChartGeneration(IChartGenerationType generationType, ICoreCustomChartGeneration chartGeneration) {
    Ensure.ensureArgumentNotNull(generationType);
    Ensure.ensureArgumentNotNull(chartGeneration);
    Ensure.ensureArgumentFalse("chartGeneration for type \"" + generationType + "\" already registered", chartGenerations.containsKey(generationType));
    chartGenerations.put(generationType, chartGeneration);
  }

  @Override
  public ICoreCustomChartGeneration getChartGeneration(IChartGenerationType generationType) {
    ICoreCustomChartGeneration generation = (ICoreCustomChartGeneration)chartGenerations.get(generationType);
    if (generation == null) {
      throw new IllegalStateException(
          "No chart generation registered for type " + generationType + ". Most likely a required module is not configured in the cadenza configuration.");
    }
    return generation;
  }
}
