/*
 * Wraps the DChart passed at construction so listeners can read it back.
 */
package de.gallanix.cadenza.diag;

public class DUserInteractionEvent {

  private DChart chart;

  public DUserInteractionEvent(final DChart chart) {
    this.chart = chart;
  }

  public DChart getDChart() {
    return chart;
  }

}
