/*
 * Models a range of int values stored as primitives, each end marked open or closed. The
 * constructor assigns both ends and then checks that the left value does not exceed the right one
 * and that the range is not empty. Boxed values serve the generic base-class logic. Either end can
 * be split off as a single-sided integer interval, and the size is the difference between the
 * ends.
 */
package de.gallanix.lib.interval.model.twosided;

import de.gallanix.lib.interval.model.singlesided.SingleSidedIntegerValueInterval;

public class TwoSidedIntegerValueInterval extends TwoSidedValueInterval<Integer> {

  /**
   * The values are kept as primitives. getLeftValue and getRightValue box them for comparisons,
   * equals and hashCode in the base class.
   */
  private int leftValue;
  private int rightValue;

  public TwoSidedIntegerValueInterval(
      final LeftIntervalBoundaryType leftIntervalBoundaryType,
      final int leftValue,
      final RightIntervalBoundaryType rightIntervalBoundaryType,
      final int rightValue) {
    super(leftIntervalBoundaryType, rightIntervalBoundaryType);
    // Both ends must be assigned before checkIntervalValid, which reads them back through the
    // boxed getters.
    setLeftValue(leftValue);
    setRightValue(rightValue);
    checkIntervalValid();
  }

  public int getLeftIntValue() {
    return leftValue;
  }

  public int getRightIntValue() {
    return rightValue;
  }

  /**
   * This changes only the stored value. The ordering check runs in the constructor and not here.
   */
  public void setLeftValue(int leftValue) {
    this.leftValue = leftValue;
  }

  public void setRightValue(int rightValue) {
    this.rightValue = rightValue;
  }

  @Override
  public Integer getLeftValue() {
    return new Integer(getLeftIntValue());
  }

  @Override
  public Integer getRightValue() {
    return new Integer(getRightIntValue());
  }

  @Override
  public SingleSidedIntegerValueInterval getLeftInterval() {
    return new SingleSidedIntegerValueInterval(getLeftSingleValueIntervalOperator(), leftValue);
  }

  @Override
  public SingleSidedIntegerValueInterval getRightInterval() {
    return new SingleSidedIntegerValueInterval(getRightSingleValueIntervalOperator(), rightValue);
  }

  @Override
  public double getNumericSize() {
    // The int difference is widened to double. For example, 2 to 7 gives 5.0, no matter which ends
    // are open.
    return getRightIntValue() - getLeftIntValue();
  }

  @Override
  public TwoSidedIntegerValueInterval deriveValueInterval(
      final LeftIntervalBoundaryType leftIntervalBoundaryType,
      final Integer leftValue,
      final RightIntervalBoundaryType rightIntervalBoundaryType,
      final Integer rightValue) {
    // The boxed arguments are unboxed here, so a null value throws a NullPointerException. The
    // constructor repeats the validity check on the new values.
    return new TwoSidedIntegerValueInterval(
        leftIntervalBoundaryType,
        leftValue.intValue(),
        rightIntervalBoundaryType,
        rightValue.intValue());
  }
}
