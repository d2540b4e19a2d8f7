package de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram;

import de.gallanix.lib.interval.model.twosided.TwoSidedValueInterval;

/** One bar of a histogram: a value interval and the number of values in it. */
public interface IValueHistogramSegment {

  public TwoSidedValueInterval getInterval();

  /**
   * Number of non-null values that fell into this segment's interval.
   */
  public int getCount();
}
