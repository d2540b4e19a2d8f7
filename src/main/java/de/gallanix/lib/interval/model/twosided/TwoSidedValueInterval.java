/*
 * Holds the two boundary types of a range and delegates storage of the end values to typed
 * subclasses through the abstract getters. Subclass constructors set their values and then call
 * checkIntervalValid. Containment tests both ends against Comparable ordering, with each end
 * inclusive or exclusive. Intersection is delegated to the two single-sided halves, and equality
 * and hashing combine the boundary types with both values.
 */
package de.gallanix.lib.interval.model.twosided;

import de.gallanix.lib.interval.model.IValueInterval;
import de.gallanix.lib.interval.model.IValueIntervalVisitor;
import de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval;
import de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator;

import java.text.MessageFormat;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public abstract class TwoSidedValueInterval<T extends Comparable<T>> implements IValueInterval<T> {

  /**
   * This renders as the class, the left boundary type, the left value, the right boundary type and
   * the right value. MessageFormat formats numbers with locale grouping, so 1000 may appear as
   * "1,000".
   */
  private static final MessageFormat TO_STRING_FORMAT = new MessageFormat("{0}({1}, {2}, {3}, {4})"); //$NON-NLS-1$

  private LeftIntervalBoundaryType leftIntervalBoundaryType;
  private RightIntervalBoundaryType rightIntervalBoundaryType;

  protected TwoSidedValueInterval(
      final LeftIntervalBoundaryType leftIntervalBoundaryType,
      final RightIntervalBoundaryType rightIntervalBoundaryType) {
    setLeftIntervalBoundaryType(leftIntervalBoundaryType);
    setRightIntervalBoundaryType(rightIntervalBoundaryType);
  }

  /**
   * This is called by subclass constructors after their fields are set. Calling it from this
   * constructor would read values that are not yet assigned.
   */
  protected void checkIntervalValid() {
    // For example, a left value of 5 and a right value of 3 give a positive compareTo, so the
    // arguments are rejected.
    if (getLeftValue().compareTo(getRightValue()) > 0) {
      throw new IllegalArgumentException("Left value ("
          + getLeftValue()
          + ") is greater than right value ("
          + getRightValue()
          + ")");
    }
    // Equal ends are rejected only when both are open. A range from 3 to 3 is accepted when either
    // end is closed and rejected when both are open.
    if (getLeftValue().equals(getRightValue())
        && getLeftIntervalBoundaryType().equals(LeftIntervalBoundaryType.OPEN)
        && getRightIntervalBoundaryType().equals(RightIntervalBoundaryType.OPEN)) {
      throw new IllegalArgumentException("Emtpy interval '" + toString() + "'!"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  public LeftIntervalBoundaryType getLeftIntervalBoundaryType() {
    return leftIntervalBoundaryType;
  }

  public RightIntervalBoundaryType getRightIntervalBoundaryType() {
    return rightIntervalBoundaryType;
  }

  /**
   * A null type fails fast here. The setter does not re-run the ordering or emptiness check.
   */
  public void setLeftIntervalBoundaryType(final LeftIntervalBoundaryType type) {
    Ensure.ensureArgumentNotNull(type);
    this.leftIntervalBoundaryType = type;
  }

  public void setRightIntervalBoundaryType(final RightIntervalBoundaryType type) {
    Ensure.ensureArgumentNotNull(type);
    this.rightIntervalBoundaryType = type;
  }

  public abstract T getLeftValue();

  public abstract T getRightValue();

  @Override
  public boolean isSingleValueInterval() {
    return false;
  }

  @Override
  public boolean isTwoValueInterval() {
    return true;
  }

  @Override
  public void accept(final IValueIntervalVisitor<T> visitor) {
    // The visitor resolves to its overload for this two-sided type.
    visitor.visit(this);
  }

  @Override
  public final boolean equals(Object obj) {
    // The test is against the generic base class, so two intervals of different subclasses are
    // equal only if their types and values are equal.
    if (!(obj instanceof TwoSidedValueInterval)) {
      return false;
    }
    @SuppressWarnings("unchecked")
    final TwoSidedValueInterval<T> other = (TwoSidedValueInterval<T>) obj;
    return other.leftIntervalBoundaryType.equals(leftIntervalBoundaryType)
        && other.rightIntervalBoundaryType.equals(rightIntervalBoundaryType)
        && other.getLeftValue().equals(getLeftValue())
        && other.getRightValue().equals(getRightValue());
  }

  @Override
  public final int hashCode() {
    // This sums the same four parts that equals compares, so equal intervals produce equal hash
    // codes.
    return getLeftIntervalBoundaryType().hashCode()
        + getRightIntervalBoundaryType().hashCode()
        + ObjectUtilities.getHashCode(getLeftValue())
        + ObjectUtilities.getHashCode(getRightValue());
  }

  @Override
  public String toString() {
    return TO_STRING_FORMAT.format(new Object[] {
      getClass(),
      getLeftIntervalBoundaryType(),
      getLeftValue(),
      getRightIntervalBoundaryType(),
      getRightValue()
    });
  }

  public abstract SingleSidedValueInterval<T> getLeftInterval();

  public abstract SingleSidedValueInterval<T> getRightInterval();

  protected SingleSidedValueIntervalOperator getLeftSingleValueIntervalOperator() {
    // A closed left end means the value must be greater than or equal to the left value, so [2, 7]
    // gives "value >= 2". An open left end gives "value > 2".
    return getLeftIntervalBoundaryType().isClosed()
        ? SingleSidedValueIntervalOperator.GREATER_OR_EQUAL_TO
        : SingleSidedValueIntervalOperator.GREATER_THAN;
  }

  protected SingleSidedValueIntervalOperator getRightSingleValueIntervalOperator() {
    return getRightIntervalBoundaryType().isClosed()
        ? SingleSidedValueIntervalOperator.LESS_OR_EQUAL_TO
        : SingleSidedValueIntervalOperator.LESS_THAN;
  }

  /**
   * Both ends must accept the value. For example, with 2 open and 7 closed, 7 is contained and 2
   * is not.
   */
  @Override
  public final boolean contains(final T value) {
    return leftSideContains(value) && rightSideContains(value);
  }

  /**
   * A closed right end accepts a value that compares equal to the right value, and an open right
   * end accepts only smaller values.
   */
  private boolean rightSideContains(final T value) {
    if (getRightIntervalBoundaryType().isClosed()) {
      return value.compareTo(getRightValue()) <= 0;
    }
    else {
      return value.compareTo(getRightValue()) < 0;
    }
  }

  private boolean leftSideContains(final T value) {
    if (getLeftIntervalBoundaryType().isClosed()) {
      return value.compareTo(getLeftValue()) >= 0;
    }
    else {
      return value.compareTo(getLeftValue()) > 0;
    }
  }

  /**
   * The result is true only when both single-sided halves intersect the given interval. If the
   * left half does not, the right half is not built or tested.
   */
  @Override
  public final boolean intersects(final IValueInterval<T> interval) {
    if (getLeftInterval().intersects(interval)) {
      return getRightInterval().intersects(interval);
    }
    return false;
  }

  /**
   * This is the distance from the left value to the right value. Open and closed boundaries do not
   * affect it.
   */
  public abstract double getNumericSize();

  /**
   * This builds a new interval of the same concrete type, which is validated again by that type's
   * constructor.
   */
  public abstract TwoSidedValueInterval<T> deriveValueInterval(
      final LeftIntervalBoundaryType leftIntervalBoundaryType,
      final T leftValue,
      final RightIntervalBoundaryType rightIntervalBoundaryType,
      final T rightValue);
}
