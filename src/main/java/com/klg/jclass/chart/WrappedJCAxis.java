package com.klg.jclass.chart;

/**
 * A chart axis that can be created outside the chart library's package, before the chart area
 * that will show it.
 */
public class WrappedJCAxis extends JCAxis {

  /**
   * A public no-argument constructor, so code outside this package can create the axis.
   */
  public WrappedJCAxis() {
    super();
  }
}
