/*
 * Double-dispatch callbacks, one per generation type class, each called from that class's accept
 * method.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.type;

public interface IChartGenerationTypeVisitor {

  public void visitDefaultChartGenerationType(final DefaultChartGenerationType generationType);

  public void visitCustomChartGenerationType(final CustomChartGenerationType generationType);

}
