package de.gallanix.cadenza.core.dataprocessing;

public interface INamedReportElementProvider {

  /**
   * Key string under which report element providers are registered.
   */
  public String REPORT_ELEMENT_PROVIDER = "disy.ReportElementSourceProvider";

  /**
   * Get the physical object that this provider provides.
   *
   * @return the raw object that can be cast to the requested type
   */
  public Object getReportElement();

  /**
   * Get a string that can be displayed to the user that represents the object from {@link #getReportElement()}.
   *
   * @return a display string for the object
   */
  public String getDisplayName();
}
