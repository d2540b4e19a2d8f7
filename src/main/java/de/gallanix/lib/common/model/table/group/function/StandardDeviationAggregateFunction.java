/*
 * Computes the sample standard deviation of the collected values from their sum and sum of
 * squares, dividing by n minus one.
 */
package de.gallanix.lib.common.model.table.group.function;

import java.util.Collection;
import java.util.Iterator;

public class StandardDeviationAggregateFunction extends AbstractNumberColumnAggregateFunction {

  public StandardDeviationAggregateFunction() {
    super("Standardabweichung", false);
  }

  @Override
  protected Double computeAggregateValue(Collection nonNullValues) {
    double sum = 0.0;
    double squareSum = 0.0;
    int rowCount = nonNullValues.size();
    // Fewer than two values give 0, which also avoids dividing by zero at n - 1.
    if (rowCount < 2) {
      return new Double(0);
    }
    for (Iterator iterator = nonNullValues.iterator(); iterator.hasNext();) {
      Number value = (Number) iterator.next();
      double doubleValue = value.doubleValue();
      sum += doubleValue;
      squareSum += doubleValue * doubleValue;
    }
    // Example: 2, 4 and 6 give sum 12 and square sum 56, so (56 - 144 / 3) / 2 = 4, and the result
    // is 2.0.
    return new Double(Math.sqrt((squareSum - ((sum * sum) / rowCount)) / (rowCount - 1)));
  }

  @Override
  public String getPersistenceName() {
    return "de.gallanix.lib.common.model.table.group.StandardDeviationAggregateColumn";
  }

}
