/*
 * Callbacks for the default, fixed and from-result axis annotation formatting cases.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset;

public interface IAxisAnnotationFormattingVisitor {

  public void visitDefault();

  public void visitFixed();

  public void visitFromResult();
}
