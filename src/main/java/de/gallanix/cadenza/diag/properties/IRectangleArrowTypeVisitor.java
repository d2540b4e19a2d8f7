/*
 * Holds one callback per RectangleArrowType constant; each constant's accept calls its matching
 * method.
 */
package de.gallanix.cadenza.diag.properties;

public interface IRectangleArrowTypeVisitor {

  public void visitNone(RectangleArrowType arrowType);

  public void visitLine(RectangleArrowType arrowType);

  public void visitLineAndArrow(RectangleArrowType arrowType);

}
