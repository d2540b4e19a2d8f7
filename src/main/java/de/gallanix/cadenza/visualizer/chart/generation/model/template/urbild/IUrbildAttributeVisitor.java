/*
 * Callbacks for named attributes and for all automatic ones together.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild;

public interface IUrbildAttributeVisitor {

  void visit(NamedUrbildAttribute attribute);

  void visit(AbstractAutomaticUrbildAttribute attribute);

}
