/*
 * Holds a single-sided interval bounded by a Date, such as "< some date", pairing an operator with
 * a non-numeric value. The base class does all containment and intersection logic through
 * getValue. This type supplies the value, the isNumeric flag, value equality and new instances for
 * derived intervals.
 */
package de.gallanix.lib.interval.model.singlesided;

import java.util.Date;

import net.gallanix.commons.core.util.Ensure;

public class SingleSidedDateValueInterval extends SingleSidedValueInterval<Date> {

  private final Date value;

  public SingleSidedDateValueInterval(SingleSidedValueIntervalOperator operator, Date value) {
    super(operator);
    // Checked before storing, which lets equals call value.equals without a null guard.
    Ensure.ensureArgumentNotNull(value);
    this.value = value;
  }

  /* @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval#getValue() */
  @Override
  public Date getValue() {
    // Returns the stored Date instance itself, so changes made to it change this interval.
    return value;
  }

  /* @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval#isNumeric() */
  @Override
  public boolean isNumeric() {
    return false;
  }

  /* @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval#deriveValueInterval(de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator,
     java.lang.Comparable) */
  @Override
  protected SingleSidedDateValueInterval deriveValueInterval(SingleSidedValueIntervalOperator operator, Date comparableValue) {
    return new SingleSidedDateValueInterval(operator, comparableValue);
  }

  /* (non-Javadoc)
   * @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval#equals(java.lang.Object) */
  @Override
  public boolean equals(Object obj) {
    if (!super.equals(obj)) {
      return false;
    }
    if (!(obj instanceof SingleSidedDateValueInterval)) {
      return false;
    }
    SingleSidedDateValueInterval other = (SingleSidedDateValueInterval) obj;
    return other.value.equals(value);
  }
}
