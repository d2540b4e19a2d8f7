package de.gallanix.cadenza.diag.datasource;

import de.gallanix.cadenza.diag.DDiagRuntimeException;

/**
 * This exception is thrown if a chart data source does not reflect a consistent state to be displayed in a chart.
 */
public class InconsistentDataSourceException extends DDiagRuntimeException {
  /**
   * Unchecked, so callers are not forced to declare or catch it.
   */
  public InconsistentDataSourceException( String message){
    super(message);
  }
}
