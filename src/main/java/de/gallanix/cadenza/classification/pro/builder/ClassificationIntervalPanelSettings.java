/*
 * Immutable value holding the interval options used to seed the interval panel: class count, value
 * range, number format, partition type, calculation type and step size. The short constructor
 * derives the step size from the range and the class count. The full constructor takes every value
 * directly.
 */
package de.gallanix.cadenza.classification.pro.builder;

import de.gallanix.cadenza.classification.builder.options.IntervalCalculationType;
import de.gallanix.cadenza.classification.builder.options.IntervalPartitionType;
import de.gallanix.cadenza.classification.pro.builder.options.IClassificationIntervalPanelSettings;
import de.gallanix.lib.tools.MinMaxRange;

import java.text.DecimalFormat;

import net.gallanix.commons.core.util.Ensure;

public class ClassificationIntervalPanelSettings implements IClassificationIntervalPanelSettings {

  private final int classificationCount;
  private final DecimalFormat decimalFormat;
  private final MinMaxRange minMaxRange;
  private final IntervalPartitionType partitionType;
  private final IntervalCalculationType calculationType;
  /**
   * Stored whatever the calculation type, so it is available if the user switches the calculation
   * mode.
   */
  private final double intervalStepSize;

  public ClassificationIntervalPanelSettings(
      int classificationCount,
      MinMaxRange minMaxRange,
      DecimalFormat decimalFormat,
      IntervalPartitionType partitionType) {
    // Uses class count calculation with the step size set to range width divided by class count.
    // For example, a width of 100 and 4 classes gives a step size of 25.
    this(
        classificationCount,
        minMaxRange,
        decimalFormat,
        partitionType,
        IntervalCalculationType.ClassCount,
        minMaxRange.getWidth() / classificationCount);
  }

  public ClassificationIntervalPanelSettings(
      int classificationCount,
      MinMaxRange minMaxRange,
      DecimalFormat decimalFormat,
      IntervalPartitionType partitionType,
      IntervalCalculationType calculationType,
      double intervalStepSize) {
    // Only the object arguments are checked for null; neither the class count nor the step size is
    // range-checked.
    Ensure.ensureArgumentNotNull(calculationType);
    Ensure.ensureArgumentNotNull(partitionType);
    Ensure.ensureArgumentNotNull(minMaxRange);
    Ensure.ensureArgumentNotNull(decimalFormat);
    this.classificationCount = classificationCount;
    this.minMaxRange = minMaxRange;
    this.decimalFormat = decimalFormat;
    this.partitionType = partitionType;
    this.calculationType = calculationType;
    this.intervalStepSize = intervalStepSize;
  }

  @Override
  public final int getClassificationCount() {
    return classificationCount;
  }

  @Override
  public final DecimalFormat getDecimalFormat() {
    return decimalFormat;
  }

  @Override
  public final MinMaxRange getMinMaxRange() {
    return minMaxRange;
  }

  @Override
  public final IntervalPartitionType getIntervalPartitionType() {
    return partitionType;
  }

  @Override
  public IntervalCalculationType getCalculationType() {
    return calculationType;
  }

  @Override
  public double getIntervalStepSize() {
    return intervalStepSize;
  }
}
