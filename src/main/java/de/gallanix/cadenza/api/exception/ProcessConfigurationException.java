/*
 * A subtype of the base processing exception, so handlers that catch the base also catch it; its
 * four constructors mirror the base's message and cause forms.
 */
package de.gallanix.cadenza.api.exception;

public class ProcessConfigurationException extends CadenzaProcessException  {

  public ProcessConfigurationException() {
    super();
  }

  public ProcessConfigurationException(final String message) {
    super(message);
  }

  public ProcessConfigurationException(Throwable nestedException) {
    super(nestedException);
  }

  public ProcessConfigurationException(String message, Throwable nestedException) {
    super(message, nestedException);
  }
}
