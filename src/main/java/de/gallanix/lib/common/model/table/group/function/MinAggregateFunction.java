/*
 * Returns the smallest collected value as a Double, or null when no value qualifies.
 */
package de.gallanix.lib.common.model.table.group.function;

import java.util.Collection;
import java.util.Iterator;

public class MinAggregateFunction extends AbstractNumberColumnAggregateFunction {

  private static final String MIN_STRING = "Min";

  public MinAggregateFunction() {
    super(MIN_STRING, false);
  }

  @Override
  protected Double computeAggregateValue(Collection nonNullValues) {
    double min = Double.POSITIVE_INFINITY;
    boolean foundMin = false;
    for (Iterator iterator = nonNullValues.iterator(); iterator.hasNext();) {
      Number value = (Number) iterator.next();
      double doubleValue = value.doubleValue();
      // Starting at positive infinity and using <= lets a value of positive infinity still set
      // foundMin. NaN fails every comparison and is never chosen, so a collection holding only NaN
      // yields null.
      if (doubleValue <= min) {
        min = doubleValue;
        foundMin = true;
      }
    }
    if (foundMin) {
      return new Double(min);
    }
    return null;
  }

  @Override
  public String getPersistenceName() {
    return "de.gallanix.lib.common.model.table.group.MinAggregateColumn";
  }

}
