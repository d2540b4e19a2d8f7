/*
 * One callback per interaction mode except NONE, which calls none of them.
 */
package de.gallanix.cadenza.diag.businesschart.interaction;

public interface IBusinessChartInteractionModeVisitor {

  void visitSelect();

  void visitEdit();

  void visitZoom();

  void visitChangeAttributes();
}
