/*
 * Models an amount paired with a unit and offers unit conversion, arithmetic, conversion to and
 * from dots at a resolution, and comparisons. Arithmetic keeps the receiver's unit and converts
 * the operand into it, while ordering comparisons convert both sides to points. Exact meeting
 * instead scales this amount by the unit ratio toward the other quantity's unit. The tolerance
 * variants shift the receiver by the given delta before comparing, and PhysicalRange builds its
 * containment checks on them.
 */
package de.gallanix.lib.basics.measure;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * A quantity defines a physical measure that has a quantity and a unit and defines a sub interval
 * of an axis like description of the amount.
 */
public class Quantity implements Serializable, Comparable {

  /**
   * Must stay above DEFAULT_EPSILON, which reads it during static initialization.
   */
  public static final Quantity ZERO = Quantity.pt(0.0);

  /**
   * The default epsilon used by the comparisons of quantities.
   */
  private static final Quantity DEFAULT_EPSILON = ZERO;

  private final Unit unit;
  private final double amount;

  public Quantity(double amount, Unit unit) {
    this.amount = amount;
    this.unit = unit;
  }

  public static Quantity m(double amount) {
    return new Quantity(amount, Unit.METER);
  }

  public static Quantity cm(double amount) {
    return new Quantity(amount, Unit.CENTIMETER);
  }

  public static Quantity mm(double amount) {
    return new Quantity(amount, Unit.MILLIMETER);
  }

  public static Quantity pt(double amount) {
    return new Quantity(amount, Unit.POINTS);
  }

  public static Quantity inch(double amount) {
    return new Quantity(amount, Unit.INCHES);
  }

  public static Quantity pica(double amount) {
    return new Quantity(amount, Unit.PICA);
  }

  public double getAmount() {
    return amount;
  }

  @Override
  public String toString() {
    return amount + unit.toString();
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof Quantity)) {
      return false;
    }
    Quantity otherQuant = (Quantity) obj;
    // Compares unit and raw amount exactly, so 1cm and 10mm are not equal even when they meet.
    return unit.equals(otherQuant.unit) && amount == otherQuant.amount;
  }

  public Unit getUnit() {
    return unit;
  }

  public boolean meets(Quantity quantity) {
    // Uses exact double equality after scaling, with no tolerance, so a conversion that rounds can
    // keep two equivalent quantities from meeting.
    return quantity.getAmount() == getUnit().getRatio(quantity.getUnit()) * getAmount();
  }

  public double getAmountInPoints() {
    return getUnit().getRatio(Unit.POINTS) * getAmount();
  }

  public int getInDots(int dotsPerInch) {
    // The cast truncates toward zero, so a fractional dot count is dropped.
    return (int) (getAmountInPoints() * dotsPerInch * Unit.POINTS.getRatio(Unit.INCHES));
  }

  public Quantity plus(Quantity addend) {
    double addendAmount = addend.getAmountIn(getUnit());
    return new Quantity(addendAmount + getAmount(), getUnit());
  }

  public Quantity times(double factor) {
    return new Quantity(getAmount() * factor, getUnit());
  }

  public Quantity dividedBy(double divisor) {
    // Only an exact zero, including negative zero, is refused; tiny divisors still pass.
    if (divisor == 0.0) {
      throw new IllegalArgumentException("Division by zero.");//$NON-NLS-1$
    }
    return new Quantity(getAmount() / divisor, getUnit());
  }

  public Quantity minus(Quantity subtrahend) {
    double subtrahendAmount = subtrahend.getAmountIn(getUnit());
    return new Quantity(getAmount() - subtrahendAmount, getUnit());
  }

  public static Quantity min(Quantity first, Quantity second) {
    double firstPointAmount = first.getAmountInPoints();
    double secondPointAmount = second.getAmountInPoints();
    return firstPointAmount < secondPointAmount ? first : second;
  }

  public static Quantity max(Quantity first, Quantity second) {
    // Relies on identity with min's pick; on a tie min returns second, so max returns first.
    return min(first, second) == first ? second : first;
  }

  @Override
  public int hashCode() {
    // Uses the truncated points value; equal quantities share unit and amount, so they hash alike.
    return (int) getAmountInPoints();
  }

  public double getAmountIn(Unit targetUnit) {
    return getUnit().getRatio(targetUnit) * getAmount();
  }

  public Quantity convertedTo(Unit targetUnit) {
    return new Quantity(getAmountIn(targetUnit), targetUnit);
  }

  public boolean lessThan(Quantity quantity) {
    return lessThan(quantity, DEFAULT_EPSILON);
  }

  public boolean lessThan(Quantity quantity, Quantity epsilon) {
    // The epsilon is taken off this side first: 11pt lessThan 10pt with epsilon 2pt compares 9 <
    // 10 and is true.
    return minus(epsilon).getAmountInPoints() < quantity.getAmountInPoints();
  }

  public String toString(Unit targetUnit) {
    return convertedTo(targetUnit).toString();
  }

  public String toString(String formatPattern) {
    return new DecimalFormat(formatPattern).format(amount) + unit.toString();
  }

  public boolean lessOrMeets(Quantity value) {
    return lessThan(value) || meets(value);
  }

  public boolean lessOrMeets(Quantity value, Quantity delta) {
    // Shifts this down by delta, so 21pt with delta 1pt meets 20pt.
    return minus(delta).lessOrMeets(value);
  }

  public boolean moreOrMeets(Quantity value) {
    return moreThan(value) || meets(value);
  }

  public boolean moreOrMeets(Quantity quantity, Quantity delta) {
    return plus(delta).moreOrMeets(quantity);
  }

  public boolean moreThan(Quantity value) {
    return value.lessThan(this);
  }

  public static Quantity byDotsAndResolution(double dots, int dotsPerInch) {
    // With a dotsPerInch of zero the double division yields an infinite or NaN amount rather than
    // throwing.
    return pt(dots * Unit.INCHES.getRatio(Unit.POINTS) / dotsPerInch);
  }

  public int compareTo(Object other) {
    Quantity otherQuantity = (Quantity) other;
    // Returns 0 on exact meeting and otherwise orders by a strict points comparison; an argument
    // that is not a Quantity fails the cast.
    if (meets(otherQuantity)) {
      return 0;
    }
    else {
      return lessThan(otherQuantity) ? -1 : 1;
    }
  }

  public boolean meets(Quantity quantity, Quantity delta) {
    // A negative delta inverts the bounds, which the PhysicalRange constructor check rejects.
    PhysicalRange meetingRange = new PhysicalRange(quantity.minus(delta), quantity.plus(delta));
    return meetingRange.contains(this);
  }

  public boolean isPositive() {
    return amount > 0;
  }

  public Quantity negated() {
    return times(-1);
  }
}
