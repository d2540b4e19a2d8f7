package de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram;

/** Distribution of the values of an attribute over consecutive intervals. */
public interface IValueHistogram {

  public int getSegmentCount();

  public IValueHistogramSegment getSegment(int index);

  public int getTotalCount();

  public int getMaxCount();

  /**
   * A Date for date histograms, otherwise a Double.
   */
  public Object getMinValue();

  public Object getMaxValue();
}
