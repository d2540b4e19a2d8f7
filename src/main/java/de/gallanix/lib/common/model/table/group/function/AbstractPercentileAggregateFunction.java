/*
 * Percentile aggregate over a column's non-null values. The values are sorted, and the requested
 * percentile falls at a fractional position between index 0 and size - 1. The result interpolates
 * linearly between the values on either side of it, reading plain Numbers directly and
 * SortableWeightedValues through their weighted value.
 */
package de.gallanix.lib.common.model.table.group.function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The p-th percentile of the (weighted) values, interpolated linearly between neighbouring values;
 * with a sort order the values are ranked by it first.
 */
public abstract class AbstractPercentileAggregateFunction extends AbstractNumberColumnAggregateFunction {

  private final double percentile;

  protected AbstractPercentileAggregateFunction(double percentile) {
    // The default name comes from formatPercentile: 50.0 gives "50%-Perzentil", 2.5 gives
    // "2.5%-Perzentil".
    this(formatPercentile(percentile) + "%-Perzentil", percentile); //$NON-NLS-1$
  }

  protected AbstractPercentileAggregateFunction(String functionName, double percentile) {
    super(functionName, true);
    if (percentile < 0.0 || percentile > 100.0) {
      throw new IllegalArgumentException("Percentile out of 0..100: " + percentile); //$NON-NLS-1$
    }
    this.percentile = percentile;
  }

  private static String formatPercentile(double percentile) {
    // Whole percentiles are shown without a decimal part.
    return percentile == Math.rint(percentile) ? String.valueOf((long) percentile) : String.valueOf(percentile);
  }

  public double getPercentile() {
    return percentile;
  }

  @Override
  protected boolean isSortingSupported() {
    return true;
  }

  @Override
  @SuppressWarnings({ "rawtypes", "unchecked" })
  protected Double computeAggregateValue(Collection nonNullValues) {
    // Sorted on a copy, leaving the caller's collection unchanged; the elements must be mutually
    // comparable.
    final List values = new ArrayList(nonNullValues);
    Collections.sort(values);
    // At least one value is needed. Example: values {10, 20, 30, 40} at 25 give position 0.75,
    // lower 0 and upper 1.
    final double position = percentile / 100.0 * (values.size() - 1);
    final int lower = (int) Math.floor(position);
    final int upper = (int) Math.ceil(position);
    final double lowerValue = toDouble(values.get(lower));
    final double upperValue = toDouble(values.get(upper));
    // Continuing the example: 10 + (20 - 10) * 0.75 = 17.5; when lower equals upper, the value is
    // taken as is.
    return Double.valueOf(lowerValue + (upperValue - lowerValue) * (position - lower));
  }

  private static double toDouble(Object value) {
    // Anything that is not a SortableWeightedValue must be a Number, or the cast throws.
    return value instanceof SortableWeightedValue
        ? ((SortableWeightedValue) value).getWeightedValue().doubleValue()
        : ((Number) value).doubleValue();
  }
}
