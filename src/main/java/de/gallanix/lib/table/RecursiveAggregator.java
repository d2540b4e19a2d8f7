/*
 * Wraps another aggregator and flattens ColumnVector input, recursing into nested vectors so that
 * only the non-vector elements reach the wrapped aggregator. init and getResult are passed
 * straight through.
 */
package de.gallanix.lib.table;

import java.io.Serializable;

public class RecursiveAggregator implements Aggregator, Serializable {

  private final Aggregator aggregator;

  public RecursiveAggregator(Aggregator aggregator) {
    this.aggregator = aggregator;
  }

  protected Aggregator getAggregator() {
    return aggregator;
  }

  public void init() {
    aggregator.init();
  }

  /**
   * Elements are fed depth-first in array order; an empty vector contributes nothing, and a null
   * is passed to the wrapped aggregator as a plain value.
   */
  public void aggregate(Object value) {
    if (value instanceof ColumnVector) {
      final Object[] elements = ((ColumnVector)value).getArray();
      for (int i = 0; i < elements.length; i++) {
        aggregate(elements[i]);
      }
    }
    else {
      aggregator.aggregate(value);
    }
  }

  public Object getResult() {
    return aggregator.getResult();
  }
}
