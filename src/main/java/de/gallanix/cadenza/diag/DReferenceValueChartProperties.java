/*
 * Column chart properties with a reference cluster width of 95 that has no setter, and a constant
 * light gray reference color.
 */
package de.gallanix.cadenza.diag;

import java.awt.Color;

public class DReferenceValueChartProperties extends DColumnChartProperties {

  private int referenceClusterWidth = 95;

  public int getReferenceClusterWidth() {
    return referenceClusterWidth;
  }

  public Color getReferenceColor() {
    return Color.lightGray;
  }

}
