/*
 * Pairs a display label with a value for one selectable option; both fields are set once by the
 * constructor.
 */
package de.gallanix.cadenza.engine.api.reporting;

import de.gallanix.cadenza.api.reporting.parameter.IReportUserChoice;

public class ReportUserChoice implements IReportUserChoice {
  private final String printName;
  private final Object value;

  public ReportUserChoice(String printName, Object value) {
    this.printName = printName;
    this.value = value;
  }

  public String getPrintName() {
    return printName;
  }

  public Object getValue() {
    return value;
  }
  
  /**
   * Returns only the label, so string conversion shows the display name, not the value.
   */
  @Override
  public String toString() {
    return printName;
  }
}
