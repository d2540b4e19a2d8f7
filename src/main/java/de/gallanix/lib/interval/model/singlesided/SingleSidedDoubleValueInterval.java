/*
 * Holds a single-sided interval over a primitive double, such as ">= 2.5", for the base class to
 * test containment and intersection against. The value is kept unboxed and wrapped on demand.
 * Equality checks the operator first through the base class, then compares the raw doubles.
 */
package de.gallanix.lib.interval.model.singlesided;

public class SingleSidedDoubleValueInterval extends SingleSidedValueInterval<Double> {

  private final double value;

  public SingleSidedDoubleValueInterval(SingleSidedValueIntervalOperator operator, double value) {
    super(operator);
    this.value = value;
  }

  /* @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval#getValue() */
  @Override
  public Double getValue() {
    // Boxes on every call, so repeated calls give equal but distinct Double objects;
    // getDoubleValue gives the raw value without allocation.
    return new Double(getDoubleValue());
  }

  public double getDoubleValue() {
    return value;
  }

  /* (non-Javadoc)
   * @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval#equals(java.lang.Object) */
  @Override
  public boolean equals(Object obj) {
    if (!super.equals(obj)) {
      return false;
    }
    if (!(obj instanceof SingleSidedDoubleValueInterval)) {
      return false;
    }
    SingleSidedDoubleValueInterval other = (SingleSidedDoubleValueInterval) obj;
    return other.value == value;
  }

  /* @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval#isNumeric() */
  @Override
  public boolean isNumeric() {
    return true;
  }

  /* @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval#deriveValueInterval(de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator,
     java.lang.Comparable) */
  @Override
  protected SingleSidedDoubleValueInterval deriveValueInterval(SingleSidedValueIntervalOperator operator, Double value) {
    // Unboxes the given value, so a null value throws NullPointerException.
    return new SingleSidedDoubleValueInterval(operator, value.doubleValue());
  }
}
