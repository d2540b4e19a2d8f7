package de.gallanix.cadenza.core.config;

/**
 * Unchecked exception for errors in the platform configuration (modules, data sources, settings).
 */
public class ConfigurationException extends RuntimeException {

  public ConfigurationException(String message) {
    super(message);
  }

  /**
   * The message becomes the cause's toString(), or null when the cause is null.
   */
  public ConfigurationException(Throwable cause) {
    super(cause);
  }

  public ConfigurationException(String message, Throwable cause) {
    super(message, cause);
  }
}
