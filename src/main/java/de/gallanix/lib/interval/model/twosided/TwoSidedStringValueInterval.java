/*
 * Models a range of strings ordered by String.compareTo, with each end marked open or closed. The
 * constructor assigns both ends and then validates them with the inherited check. Either end can
 * be split off as a single-sided string interval. Strings have no numeric distance, so asking for
 * the size throws.
 */
package de.gallanix.lib.interval.model.twosided;

import de.gallanix.lib.interval.model.singlesided.SingleSidedStringValueInterval;

/**
 * Ordering is lexicographic by char value. For example, "apple" to "banana" is accepted, "b" to
 * "a" is rejected, and "Z" sorts before "a".
 */
public class TwoSidedStringValueInterval extends TwoSidedValueInterval<String> {

  private String leftValue;
  private String rightValue;

  public TwoSidedStringValueInterval(
      final LeftIntervalBoundaryType leftBoundaryType,
      final String leftValue,
      final RightIntervalBoundaryType rightBoundaryType,
      final String rightValue) {
    super(leftBoundaryType, rightBoundaryType);
    // Both ends must be assigned before checkIntervalValid, which reads them through getLeftValue
    // and getRightValue and calls compareTo on the left value.
    setLeftValue(leftValue);
    setRightValue(rightValue);
    checkIntervalValid();
  }

  public String getLeftStringValue() {
    return leftValue;
  }

  public String getRightStringValue() {
    return rightValue;
  }

  public void setLeftValue(String leftValue) {
    this.leftValue = leftValue;
  }

  public void setRightValue(String rightValue) {
    this.rightValue = rightValue;
  }

  @Override
  public String getLeftValue() {
    return leftValue;
  }

  @Override
  public String getRightValue() {
    return rightValue;
  }

  @Override
  public SingleSidedStringValueInterval getLeftInterval() {
    return new SingleSidedStringValueInterval(getLeftSingleValueIntervalOperator(), leftValue);
  }

  @Override
  public SingleSidedStringValueInterval getRightInterval() {
    return new SingleSidedStringValueInterval(getRightSingleValueIntervalOperator(), rightValue);
  }

  @Override
  public TwoSidedStringValueInterval deriveValueInterval(
      final LeftIntervalBoundaryType leftIntervalBoundaryType,
      final String leftValue,
      final RightIntervalBoundaryType rightIntervalBoundaryType,
      final String rightValue) {
    // Calling toString on a String yields the same text. A null argument throws a
    // NullPointerException here, before the constructor runs.
    return new TwoSidedStringValueInterval(
        leftIntervalBoundaryType,
        leftValue.toString(),
        rightIntervalBoundaryType,
        rightValue.toString());
  }

  @Override
  public double getNumericSize() {
    // Strings have no numeric distance, so callers must not request a size for a string interval.
    throw new UnsupportedOperationException();
  }
}
