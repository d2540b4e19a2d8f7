package de.gallanix.cadenza.visualizer.chart.generation;

import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;

/**
 * A change to a chart template that is applied each time a chart is created from it.
 */
public interface IChartTemplateModificator {

  /**
   * Runs on every createChart against the cached template, so earlier changes persist.
   */
  public void apply(ISimpleChartTemplate template);
}
