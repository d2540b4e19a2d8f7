/*
 * Pairs a weighted number with a sort position, so values order first by sort index and then by
 * numeric value.
 */
package de.gallanix.lib.common.model.table.group.function;

import org.apache.commons.lang.math.NumberUtils;

public class SortableWeightedValue implements Comparable {

  private final int sortIndex;
  private final Number weightedValue;

  public SortableWeightedValue(int sortIndex, Number weightedValue) {
    this.sortIndex = sortIndex;
    this.weightedValue = weightedValue;
  }

  public int getSortIndex() {
    return sortIndex;
  }

  public Number getWeightedValue() {
    return weightedValue;
  }

  /**
   * Example: (0, 9.0) sorts before (1, 2.0), and (1, 2.0) before (1, 5.0). The argument must be
   * another SortableWeightedValue, or the cast fails.
   */
  public int compareTo(Object object) {
    SortableWeightedValue otherValue = (SortableWeightedValue) object;
    int sortIndexComparison = NumberUtils.compare(sortIndex, otherValue.getSortIndex());
    if (sortIndexComparison == 0) {
      return NumberUtils.compare(weightedValue.doubleValue(), otherValue.getWeightedValue().doubleValue());
    }
    return sortIndexComparison;
  }
}
