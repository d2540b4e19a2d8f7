/*
 * Averages the collected non-null values as doubles and returns the mean as a Double.
 */
package de.gallanix.lib.common.model.table.group.function;

import java.util.Collection;
import java.util.Iterator;

public class AvgAggregateFunction extends AbstractNumberColumnAggregateFunction {

  public AvgAggregateFunction() {
    super("Durchschnitt", false);
  }

  @Override
  protected Double computeAggregateValue(Collection nonNullValues) {
    // The shared pipeline returns null before reaching here with no values. A direct empty call
    // yields 0.0 rather than dividing by zero.
    if (nonNullValues.size() == 0) {
      return new Double(0.0);
    }
    double sumValue = 0.0;
    for (Iterator iterator = nonNullValues.iterator(); iterator.hasNext();) {
      Number value = (Number) iterator.next();
      sumValue += value.doubleValue();
    }
    // Example: values 2, 4 and 9 sum to 15 and give 5.0.
    return new Double(sumValue / nonNullValues.size());
  }

  @Override
  public String getPersistenceName() {
    return "de.gallanix.lib.common.model.table.group.AvgAggregateColumn";
  }

}
