/*
 * Contract for a provider that supplies an object and a display name, plus one constant key
 * string.
 */
package de.gallanix.cadenza.core.dataprocessing;

public interface IProvider {

  public static final String REPORT_ELEMENT_PROVIDER = "disy.ReportElementSourceProvider";
  
  public Object getObject();
  
  public String getDisplayName();
}
