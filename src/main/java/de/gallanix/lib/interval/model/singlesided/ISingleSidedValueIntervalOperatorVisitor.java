/*
 * Declares a visitor for single-sided value interval operators, with one callback for each of six
 * comparison kinds.
 */
package de.gallanix.lib.interval.model.singlesided;

public interface ISingleSidedValueIntervalOperatorVisitor {

  /**
   * Each callback receives the visited operator itself, so one implementation can handle every
   * comparison kind through the same parameter type.
   */
  public void visitEqualTo(SingleSidedValueIntervalOperator operator);

  public void visitLessThan(SingleSidedValueIntervalOperator operator);

  public void visitGreaterThan(SingleSidedValueIntervalOperator operator);

  public void visitLessOrEqualTo(SingleSidedValueIntervalOperator operator);

  public void visitGreaterOrEqualTo(SingleSidedValueIntervalOperator operator);

  public void visitNotEqualTo(SingleSidedValueIntervalOperator operator);

}
