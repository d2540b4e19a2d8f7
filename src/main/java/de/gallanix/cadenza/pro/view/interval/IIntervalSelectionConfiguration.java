package de.gallanix.cadenza.pro.view.interval;

import de.gallanix.cadenza.core.interval.IntervalValueType;

/**
 * Labels of the two boundaries and the type of the values of an interval selection.
 */
public interface IIntervalSelectionConfiguration {

  /**
   * Label of the lower boundary.
   */
  public String getLowerBoundaryDescription();

  public String getUpperBoundaryDescription();

  /**
   * Type shared by the values of both boundaries.
   */
  public IntervalValueType getIntervalType();
}
