/*
 * Adds all collected values, already scaled when weighting is active, as doubles into a single
 * Double total.
 */
package de.gallanix.lib.common.model.table.group.function;

import java.util.Collection;
import java.util.Iterator;

public class SumAggregateFunction extends AbstractNumberColumnAggregateFunction {

  public SumAggregateFunction() {
    super("Summe", false);
  }

  @Override
  protected Double computeAggregateValue(Collection nonNullValues) {
    double sum = 0.0;
    for (Iterator iterator = nonNullValues.iterator(); iterator.hasNext();) {
      Number value = (Number) iterator.next();
      // Each value is widened to double, so very large long values may lose precision.
      sum += value.doubleValue();
    }
    return new Double(sum);
  }

  @Override
  public String getPersistenceName() {
    return "de.gallanix.lib.common.model.table.group.SumAggregateColumn";
  }

}
