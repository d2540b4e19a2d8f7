/*
 * Checked configuration exception for environment property problems, with the four usual
 * constructor forms that pass the message and the cause up to the superclass.
 */
package de.gallanix.cadenza.core.environment;

import de.gallanix.lib.tools.exception.configuration.CheckedConfigurationException;

public class EnvironmentPropertyConfigurationException extends CheckedConfigurationException {

  /**
   * The no-argument form relies on the superclass default constructor and sets no message.
   */
  public EnvironmentPropertyConfigurationException() {
  }

  public EnvironmentPropertyConfigurationException(String message) {
    super(message);
  }

  public EnvironmentPropertyConfigurationException(Throwable nestedException) {
    super(nestedException);
  }

  public EnvironmentPropertyConfigurationException(String message, Throwable nestedException) {
    super(message, nestedException);
  }

}
