/*
 * Models a range of double values stored as primitives, each end marked open or closed. The
 * constructor assigns both ends and then validates the ordering. Boxed values are produced on
 * demand for the generic comparison, equality and containment logic in the base class. Either end
 * can be split off as a single-sided double interval, and the size is the plain difference between
 * the ends.
 */
package de.gallanix.lib.interval.model.twosided;

import de.gallanix.lib.interval.model.singlesided.SingleSidedDoubleValueInterval;

public class TwoSidedDoubleValueInterval extends TwoSidedValueInterval<Double> {

  /**
   * The values are kept as primitives. getLeftValue and getRightValue box them on each call for
   * the generic base-class code.
   */
  private double leftValue;
  private double rightValue;

  public TwoSidedDoubleValueInterval(
      final LeftIntervalBoundaryType leftIntervalBoundaryType,
      final double leftValue,
      final RightIntervalBoundaryType rightIntervalBoundaryType,
      final double rightValue) {
    super(leftIntervalBoundaryType, rightIntervalBoundaryType);
    // Both values must be set before checkIntervalValid, because the check reads them through the
    // boxed getters.
    setLeftValue(leftValue);
    setRightValue(rightValue);
    checkIntervalValid();
  }

  public double getLeftDoubleValue() {
    return leftValue;
  }

  public double getRightDoubleValue() {
    return rightValue;
  }

  /**
   * This changes only the stored value. The ordering check runs in the constructor and not here.
   */
  public void setLeftValue(double leftValue) {
    this.leftValue = leftValue;
  }

  public void setRightValue(double rightValue) {
    this.rightValue = rightValue;
  }

  @Override
  public Double getLeftValue() {
    // A new Double is returned on each call. Equality in the base class uses equals, so the fresh
    // instances still compare by value.
    return new Double(getLeftDoubleValue());
  }

  @Override
  public Double getRightValue() {
    return new Double(getRightDoubleValue());
  }

  @Override
  public SingleSidedDoubleValueInterval getLeftInterval() {
    return new SingleSidedDoubleValueInterval(getLeftSingleValueIntervalOperator(), leftValue);
  }

  @Override
  public SingleSidedDoubleValueInterval getRightInterval() {
    return new SingleSidedDoubleValueInterval(getRightSingleValueIntervalOperator(), rightValue);
  }

  /**
   * The boxed arguments are unboxed here, so a null value throws a NullPointerException. The new
   * interval is validated again by its constructor.
   */
  @Override
  public TwoSidedDoubleValueInterval deriveValueInterval(
      final LeftIntervalBoundaryType leftIntervalBoundaryType,
      final Double leftValue,
      final RightIntervalBoundaryType rightIntervalBoundaryType,
      final Double rightValue) {
    return new TwoSidedDoubleValueInterval(
        leftIntervalBoundaryType,
        leftValue.doubleValue(),
        rightIntervalBoundaryType,
        rightValue.doubleValue());
  }

  /**
   * For example, a range from 1.5 to 4.0 gives 2.5, whether each end is open or closed.
   */
  @Override
  public double getNumericSize() {
    return getRightDoubleValue() - getLeftDoubleValue();
  }
}
