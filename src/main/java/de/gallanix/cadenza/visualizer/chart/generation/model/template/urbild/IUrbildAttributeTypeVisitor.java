/*
 * Callbacks chosen by UrbildAttributeType.accept, one for each of its three constants.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild;

public interface IUrbildAttributeTypeVisitor {

  void visitCountingAttribute(UrbildAttributeType attributeType);

  void visitNormedAttribute(UrbildAttributeType attributeType);

  void visitNamedAttribute(UrbildAttributeType attributeType);

}
