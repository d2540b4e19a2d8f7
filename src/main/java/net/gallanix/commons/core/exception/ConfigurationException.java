package net.gallanix.commons.core.exception;

/** Thrown when a configuration is missing or invalid. */
public class ConfigurationException extends RuntimeException {

  /**
   * Unchecked, so it passes through methods that do not declare it.
   */
  public ConfigurationException(String message) {
    super(message);
  }

  public ConfigurationException(String message, Throwable cause) {
    super(message, cause);
  }
}
