/*
 * Registry that maps each chart generation type to one custom chart generation and answers type
 * listings and lookups.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.custom;

import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationType;

import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public class ProChartGenerationRegistry implements IProChartGenerationRegistryExtension {
  /**
   * Raw map keyed by type, so lookups depend on the types' equals and hashCode.
   */
  private Map chartGenerations = new HashMap();

  @Override
  public void addChartGeneration(IChartGenerationType type, IProCustomChartGeneration chartGeneration) {
    Ensure.ensureArgumentNotNull(type);
    Ensure.ensureArgumentNotNull(chartGeneration);
    // A second registration for the same type is rejected instead of overwriting the first one.
    Ensure.ensureArgumentFalse("chartGeneration for type \"" + type + "\" already registered", chartGenerations.containsKey(type));
    chartGenerations.put(type, chartGeneration);
  }

  @Override
  public IChartGenerationType[] getTypes() {
    // The array's order follows the HashMap's iteration order, which is unspecified.
    return (IChartGenerationType[]) chartGenerations.keySet().toArray(new IChartGenerationType[chartGenerations.size()]);
  }

  @Override
  public IProCustomChartGeneration getChartGeneration(IChartGenerationType type) {
    IProCustomChartGeneration generation = (IProCustomChartGeneration) chartGenerations.get(type);
    // An unregistered type, including null, ends in an exception here, so callers get an exception
    // instead of null.
    if (generation == null) {
      throw new IllegalStateException("No chart generation registered for type " + type
          + ". Most likely a required module is not configured in the cadenza configuration.");
    }
    return generation;
  }
}
