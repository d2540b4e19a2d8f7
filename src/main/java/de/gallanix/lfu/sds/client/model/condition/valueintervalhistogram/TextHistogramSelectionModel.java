/*
 * Pairs two boundary models built with the same value type and format, one for the lower end and
 * one for the upper end. Listeners on them drive the message provider and the histogram selection
 * model.
 */
package de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram;

import de.gallanix.cadenza.core.interval.IntervalBoundaryModel;
import de.gallanix.cadenza.core.interval.IntervalValueType;

/** Lower and upper boundary of a histogram selection entered as text. */
public class TextHistogramSelectionModel {

  private final IntervalBoundaryModel lowerBoundaryModel;
  private final IntervalBoundaryModel upperBoundaryModel;

  public TextHistogramSelectionModel(IntervalValueType type, String format) {
    lowerBoundaryModel = new IntervalBoundaryModel(type, format);
    upperBoundaryModel = new IntervalBoundaryModel(type, format);
  }

  public IntervalBoundaryModel getLowerBoundaryModel() {
    return lowerBoundaryModel;
  }

  public IntervalBoundaryModel getUpperBoundaryModel() {
    return upperBoundaryModel;
  }
}
