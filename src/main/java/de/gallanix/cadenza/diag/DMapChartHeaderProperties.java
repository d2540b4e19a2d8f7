/*
 * Header properties whose opacity and background-color setters are no-ops, so both keep their
 * inherited values.
 */
package de.gallanix.cadenza.diag;

import java.awt.Color;

public class DMapChartHeaderProperties extends DHeaderProperties {

  @Override
  public void setOpaque(final boolean opaque) {
    // ignored
  }

  @Override
  public void setBackgroundColor(final Color color) {
    // ignored
  }
}
