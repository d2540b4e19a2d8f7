/*
 * Holds y axis settings for an axis placed left of the chart, with optional numeric minimum and
 * maximum bounds.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset;

import de.gallanix.cadenza.diag.DPlacement;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class YAxisSettings extends AbstractAxisSettings {

  /**
   * NaN marks a bound as unspecified. A fresh instance reports maxSpecified false; setMax(100)
   * makes it true, and setMax(Double.NaN) clears it again.
   */
  private double maximum = Double.NaN;
  private double minimum = Double.NaN;

  public YAxisSettings() {
    super(DPlacement.PLACEMENT_LEFT);
  }

  public YAxisSettings getClone() {
    try {
      return (YAxisSettings)super.clone();
    }
    catch (final CloneNotSupportedException e) {
      throw new UnreachableCodeReachedException(e);
    }
  }

  public double getMaximum() {
    return this.maximum;
  }

  public double getMinimum() {
    return this.minimum;
  }

  public boolean maxSpecified() {
    return !Double.isNaN(maximum);
  }

  public boolean minSpecified() {
    return !Double.isNaN(minimum);
  }

  public void setMax(double maximum) {
    this.maximum = maximum;
  }

  public void setMin(double minimum) {
    this.minimum = minimum;
  }

}
