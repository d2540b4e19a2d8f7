/*
 * A chart generation type that hands itself to the matching visitor method.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.type;

public interface IChartGenerationType {

  public void accept(final IChartGenerationTypeVisitor visitor);
}
