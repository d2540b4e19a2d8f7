/*
 * Narrower configuration exception, so a catch of CheckedConfigurationException also catches it;
 * its constructors forward message and cause unchanged.
 */
package de.gallanix.lib.tools.exception.configuration;

public class MissingConfigurationException extends CheckedConfigurationException {

  public MissingConfigurationException() {
    super();
  }

  public MissingConfigurationException(String message) {
    super(message);
  }

  public MissingConfigurationException(Throwable nestedException) {
    super(nestedException);
  }

  public MissingConfigurationException(String message, Throwable nestedException) {
    super(message, nestedException);
  }
}
