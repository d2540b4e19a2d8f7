/*
 * Supplies the fixed boundary labels "Minimum:" and "Maximum:" and returns the value type it was
 * built with. IntervalSelectionComponent uses it when it is given only a value type.
 */
package de.gallanix.cadenza.pro.view.interval;

import de.gallanix.cadenza.core.interval.IntervalValueType;

public class DefaultIntervalSelectionConfiguration implements IIntervalSelectionConfiguration {

  private final IntervalValueType intervalType;

  public DefaultIntervalSelectionConfiguration(final IntervalValueType intervalType) {
    this.intervalType = intervalType;
  }

  @Override
  public String getLowerBoundaryDescription() {
    return "Minimum:";
  }

  @Override
  public String getUpperBoundaryDescription() {
    return "Maximum:";
  }

  @Override
  public IntervalValueType getIntervalType() {
    return intervalType;
  }
}
