/*
 * Models a date range between two non-null dates, each end marked open or closed. Construction
 * rejects a reversed or empty range through the inherited checkIntervalValid. Either end can be
 * split off as a single-sided date interval, and the size is the distance between the two dates in
 * milliseconds.
 */
package de.gallanix.lib.interval.model.twosided;

import de.gallanix.lib.interval.model.singlesided.SingleSidedDateValueInterval;

import java.util.Date;

import net.gallanix.commons.core.util.Ensure;

public class TwoSidedDateValueInterval extends TwoSidedValueInterval<Date> {

  private final Date leftValue;
  private final Date rightValue;

  public TwoSidedDateValueInterval(
      final LeftIntervalBoundaryType leftIntervalBoundaryType,
      final Date leftValue,
      final RightIntervalBoundaryType rightIntervalBoundaryType,
      final Date rightValue) {
    super(leftIntervalBoundaryType, rightIntervalBoundaryType);
    // The null checks must come before checkIntervalValid, which calls compareTo on these values
    // and would otherwise fail with a NullPointerException.
    Ensure.ensureArgumentNotNull(leftValue);
    Ensure.ensureArgumentNotNull(rightValue);
    this.leftValue = leftValue;
    this.rightValue = rightValue;
    // This runs only after both fields are assigned, because the base check reads the dates back
    // through getLeftValue and getRightValue.
    checkIntervalValid();

  }

  @Override
  public Date getLeftValue() {
    return leftValue;
  }

  @Override
  public Date getRightValue() {
    return rightValue;
  }

  /**
   * A closed left end becomes a greater-or-equal condition on the left date, and an open left end
   * becomes greater-than.
   */
  @Override
  public SingleSidedDateValueInterval getLeftInterval() {
    return new SingleSidedDateValueInterval(getLeftSingleValueIntervalOperator(), leftValue);
  }

  @Override
  public SingleSidedDateValueInterval getRightInterval() {
    return new SingleSidedDateValueInterval(getRightSingleValueIntervalOperator(), rightValue);
  }

  @Override
  public TwoSidedDateValueInterval deriveValueInterval(
      final LeftIntervalBoundaryType leftIntervalBoundaryType,
      final Date leftValue,
      final RightIntervalBoundaryType rightIntervalBoundaryType,
      final Date rightValue) {
    return new TwoSidedDateValueInterval(
        leftIntervalBoundaryType,
        leftValue,
        rightIntervalBoundaryType,
        rightValue);
  }

  /**
   * Both dates are taken as milliseconds since the epoch. For example, two dates one day apart
   * give 86400000.0, whether the ends are open or closed.
   */
  @Override
  public double getNumericSize() {
    return rightValue.getTime() - leftValue.getTime();
  }

}
