/*
 * Holds the DMapChart it was created with in a protected field.
 */
package de.gallanix.cadenza.diag.sitraka;

public class DMapChartController {

  protected DMapChart sitrakaChart;

  public DMapChartController(DMapChart sitrakaChart) {
    super();
    this.sitrakaChart = sitrakaChart;
  }

}
