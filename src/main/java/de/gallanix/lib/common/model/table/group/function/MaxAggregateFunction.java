/*
 * Returns the largest collected value as a Double, or null when no value qualifies.
 */
package de.gallanix.lib.common.model.table.group.function;

import java.util.Collection;
import java.util.Iterator;

public class MaxAggregateFunction extends AbstractNumberColumnAggregateFunction {

  private static final String MAX_STRING = "Max";

  public MaxAggregateFunction() {
    super(MAX_STRING, false);
  }

  @Override
  protected Double computeAggregateValue(Collection nonNullValues) {
    double max = Double.NEGATIVE_INFINITY;
    boolean foundMax = false;
    for (Iterator iterator = nonNullValues.iterator(); iterator.hasNext();) {
      Number value = (Number) iterator.next();
      double doubleValue = value.doubleValue();
      // Starting at negative infinity and using >= lets a value of negative infinity still set
      // foundMax. NaN fails every comparison and is never chosen, so a collection holding only NaN
      // yields null.
      if (doubleValue >= max) {
        max = doubleValue;
        foundMax = true;
      }
    }
    if (foundMax) {
      return new Double(max);
    }
    return null;
  }

  @Override
  public String getPersistenceName() {
    return "de.gallanix.lib.common.model.table.group.MaxAggregateColumn";
  }

}
