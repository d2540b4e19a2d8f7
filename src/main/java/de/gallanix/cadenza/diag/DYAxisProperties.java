/*
 * Holds the y-axis properties: placement left by default and optional minimum and maximum bounds,
 * where NaN means not specified. The setters refuse a value that would make the minimum reach or
 * pass the maximum, and fire a property change event for each value they accept.
 */
package de.gallanix.cadenza.diag;

import java.beans.PropertyChangeEvent;

public class DYAxisProperties extends DAxisProperties {

  /**
   * NaN marks an unset bound; minSpecified and maxSpecified test only for this.
   */
  private double min = Double.NaN;
  private double max = Double.NaN;

  public DYAxisProperties() {
     super(DPlacement.PLACEMENT_LEFT);
  }

  public DYAxisProperties getClone() {
    return (DYAxisProperties) clone();
  }

  public boolean minSpecified() {
    return !Double.isNaN(min);
  }

  public boolean maxSpecified() {
    return !Double.isNaN(max);
  }

  /**
   * The value is accepted when it is NaN (clearing the bound), when no maximum is set, or when it
   * is strictly below the maximum. Anything else is ignored silently and fires no event. Example:
   * with max = 10, setMin(10) does nothing and setMin(9) is stored.
   */
  public void setMin(double min) {
    if (Double.isNaN(min) || !maxSpecified()
      || (maxSpecified() && (min < getMax()))) {
      // The event is built before the assignment so that it carries the old value.
      PropertyChangeEvent e = getEvent(this, "minimum", getMin(), min); //$NON-NLS-1$
      this.min = min;
      firePropertyChangeEvent(e);
    }
  }

  public double getMin() {
    return min;
  }

  public void setMax(double max) {
    // Mirrors setMin: the value is accepted when it is NaN, when no minimum is set, or when it is
    // strictly above the minimum.
    if (Double.isNaN(max) || !minSpecified()
      || (minSpecified() && (max > getMin())) || !minSpecified()) {
      PropertyChangeEvent e = getEvent(this, "maximum", getMax(), max); //$NON-NLS-1$
      this.max = max;
      firePropertyChangeEvent(e);
    }
  }

  public double getMax() {
    return max;
  }

  @Override
  public String toString() {
    return new StringBuilder().append("DYAxisProperties") //$NON-NLS-1$
    .append("{") //$NON-NLS-1$
    .append("'").append(getDescription()).append("'") //$NON-NLS-1$ //$NON-NLS-2$
    .append(",..") //$NON-NLS-1$
    .append("}").toString(); //$NON-NLS-1$
  }
}
