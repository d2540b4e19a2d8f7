package de.gallanix.cadenza.diag;

import java.beans.PropertyChangeEvent;

/**
 * Chart properties to customize a stacked area chart.
 */
public class DStackedAreaChartProperties extends DAreaChartProperties {

  private boolean is100Percent = false;

  /**
   * Sets whether the chart is displayed as 100% stacked.
   */
  @Override
  public void set100Percent(final boolean value) {
    // Built before the field changes so the event carries the old value.
    final PropertyChangeEvent ev = getEvent(this, DPropertyNames.IS_100_PERCENT, is100Percent, value);
    is100Percent = value;
    firePropertyChangeEvent(ev);
  }

  @Override
  public boolean is100Percent() {
    return is100Percent;
  }

  @Override
  public boolean normedToZero() {
    return true;
  }

  /**
   * @return Returns true if the given object is instance of this class and has the same argument
   *         values.
   */
  @Override
  public boolean equals(final Object object) {
    // Rejects other types before delegating to the superclass comparison.
    if (!(object instanceof DStackedAreaChartProperties)) {
      return false;
    }
    return super.equals(object);
  }

}
