/*
 * Checked exception for configuration problems and the supertype of MissingConfigurationException.
 * Its constructors forward to the base class, and the cause-only form copies the cause's message.
 */
package de.gallanix.lib.tools.exception.configuration;

import de.gallanix.lib.tools.exception.DisyCheckedException;

public class CheckedConfigurationException extends DisyCheckedException {

  public CheckedConfigurationException() {
    super();
  }

  public CheckedConfigurationException(String message) {
    super(message);
  }

  public CheckedConfigurationException(Throwable nestedException) {
    super(nestedException);
  }

  public CheckedConfigurationException(String message, Throwable nestedException) {
    super(message, nestedException);
  }
}
