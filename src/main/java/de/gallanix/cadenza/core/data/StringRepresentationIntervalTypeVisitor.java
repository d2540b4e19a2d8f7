/*
 * Builds a short text form of a DoubleInterval through double dispatch. getStringRepresentation
 * asks the interval's type to accept this visitor, the matching visit method writes the text, and
 * the method returns it. Ranged types print their bounds separated by a semicolon inside brackets
 * that show open or closed ends: open-closed with 1.0 and 3.0 gives "(1.0;3.0]". Single-value
 * types print an operator followed by the value.
 */
package de.gallanix.cadenza.core.data;

class StringRepresentationIntervalTypeVisitor implements IIntervalTypeVisitor {

  /**
   * Result of the most recent visit. It is null until getStringRepresentation runs, and each call
   * overwrites it.
   */
  private String text;

  private final DoubleInterval interval;

  StringRepresentationIntervalTypeVisitor(DoubleInterval interval) {
    this.interval = interval;
  }

  public String getStringRepresentation() {
    interval.getIntervalType().accept(this);
    return text;
  }

  private double getLeft() {
    return interval.getLeft();
  }

  private double getRight() {
    return interval.getRight();
  }

  private double getSingleValue() {
    return interval.getSingleValue();
  }

  public void visitLeftClosedRightClosed(IntervalType visitedType) {
    text = "[" + getLeft() + ";" + getRight() + "]";
  }

  public void visitLeftOpenedRightClosed(IntervalType visitedType) {
    text = "(" + getLeft() + ";" + getRight() + "]";
  }

  public void visitLeftClosedRightOpened(IntervalType visitedType) {
    text = "[" + getLeft() + ";" + getRight() + ")";
  }

  public void visitLeftOpenedRightOpened(IntervalType visitedType) {
    text = "(" + getLeft() + ";" + getRight() + ")";
  }

  /**
   * Uses a single "=", unlike the type's name "==", so EQUAL with value 2 gives "=2.0".
   */
  public void visitEqual(IntervalType visitedType) {
    text = "=" + getSingleValue();
  }

  public void visitNotEqual(IntervalType visitedType) {
    text = "!=" + getSingleValue();
  }

  public void visitLessThan(IntervalType visitedType) {
    text = "<" + getSingleValue();
  }

  public void visitGreaterThan(IntervalType visitedType) {
    text = ">" + getSingleValue();
  }

  public void visitGreaterThanOrEqual(IntervalType visitedType) {
    text = ">=" + getSingleValue();
  }

  public void visitLessThanOrEqual(IntervalType visitedType) {
    text = "<=" + getSingleValue();
  }
}
