/*
 * Holds a single-sided interval with a String bound, such as "> m", ordered by String.compareTo in
 * the base class's containment and intersection checks. isNumeric reports false.
 * deriveValueInterval lets the base class build the inverse as another string interval.
 */
package de.gallanix.lib.interval.model.singlesided;

import net.gallanix.commons.core.util.ObjectUtilities;

public class SingleSidedStringValueInterval extends SingleSidedValueInterval<String> {

  private final String value;

  public SingleSidedStringValueInterval(SingleSidedValueIntervalOperator operator, String value) {
    super(operator);
    // A null value is stored as given, with no check; equals compares through
    // ObjectUtilities.equals instead of calling value.equals.
    this.value = value;
  }

  /* @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval#getValue() */
  @Override
  public String getValue() {
    return getStringValue();
  }

  public String getStringValue() {
    return value;
  }

  /* (non-Javadoc)
   * @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval#equals(java.lang.Object) */
  @Override
  public boolean equals(Object obj) {
    if (!super.equals(obj)) {
      return false;
    }
    if (!(obj instanceof SingleSidedStringValueInterval)) {
      return false;
    }
    SingleSidedStringValueInterval other = (SingleSidedStringValueInterval) obj;

    return ObjectUtilities.equals(other.value, value);
  }

  /* @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval#isNumeric() */
  @Override
  public boolean isNumeric() {
    return false;
  }

  /* @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval#deriveValueInterval(de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator,
      java.lang.Comparable) */
  @Override
  protected SingleSidedStringValueInterval deriveValueInterval(
      SingleSidedValueIntervalOperator operator,
      String value) {
    // Passes the value through unchanged, so the inverse keeps the same string, e.g. "> m" becomes
    // "<= m".
    return new SingleSidedStringValueInterval(operator, value);
  }
}
