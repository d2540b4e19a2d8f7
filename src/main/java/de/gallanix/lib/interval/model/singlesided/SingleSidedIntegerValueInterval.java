/*
 * Holds a single-sided interval over a primitive int, such as "< 10", and feeds it to the base
 * class's containment and intersection logic. The int is stored unboxed and boxed only when
 * getValue is called. deriveValueInterval lets the base class build inverses of the same concrete
 * type.
 */
package de.gallanix.lib.interval.model.singlesided;

public class SingleSidedIntegerValueInterval extends
    SingleSidedValueInterval<Integer> {

  private final int value;

  public SingleSidedIntegerValueInterval(
      SingleSidedValueIntervalOperator operator, int value) {
    super(operator);
    this.value = value;
  }

  /*
   * @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval#getValue()
   */
  @Override
  public Integer getValue() {
    // Boxes on each call; getIntValue gives the raw int without allocation.
    return new Integer(getIntValue());
  }

  public int getIntValue() {
    return value;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval#equals(java.lang.Object
   * )
   */
  @Override
  public boolean equals(Object obj) {
    if (!super.equals(obj)) {
      return false;
    }
    // Rejects other value types even when the operator and number match, for example a double
    // interval with the same operator and 10.0.
    if (!(obj instanceof SingleSidedIntegerValueInterval)) {
      return false;
    }
    SingleSidedIntegerValueInterval other = (SingleSidedIntegerValueInterval) obj;
    return other.value == value;
  }

  /*
   * @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval#isNumeric()
   */
  @Override
  public boolean isNumeric() {
    return true;
  }

  /*
   * @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval#deriveValueInterval(de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator,
   *      java.lang.Comparable)
   */
  @Override
  protected SingleSidedIntegerValueInterval deriveValueInterval(
      SingleSidedValueIntervalOperator operator, Integer value) {
    return new SingleSidedIntegerValueInterval(operator, value.intValue());
  }
}
