/*
 * Common type for Urbild attributes, giving a type tag and double dispatch to a visitor.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild;

public interface IUrbildAttribute {

  UrbildAttributeType getType();

  void accept(IUrbildAttributeVisitor visitor);

}
