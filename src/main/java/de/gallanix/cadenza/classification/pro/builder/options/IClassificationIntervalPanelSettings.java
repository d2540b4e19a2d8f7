/*
 * A read-only view of the values that seed and restore the interval options panel: number format,
 * class count, partition type, bound range, calculation type and interval step size.
 */
package de.gallanix.cadenza.classification.pro.builder.options;

import de.gallanix.cadenza.classification.builder.options.IntervalCalculationType;
import de.gallanix.cadenza.classification.builder.options.IntervalPartitionType;
import de.gallanix.lib.tools.MinMaxRange;

import java.text.DecimalFormat;

public interface IClassificationIntervalPanelSettings {
  public DecimalFormat getDecimalFormat();

  public int getClassificationCount();

  public IntervalPartitionType getIntervalPartitionType();

  public MinMaxRange getMinMaxRange();

  public IntervalCalculationType getCalculationType();

  public double getIntervalStepSize();
}
