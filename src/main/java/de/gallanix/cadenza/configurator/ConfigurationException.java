package de.gallanix.cadenza.configurator;

/**
 * Unchecked exception for a missing or inconsistent configurator input (files, property keys).
 */
public class ConfigurationException extends RuntimeException {

  /**
   * Takes only a message. No constructor keeps a cause, so wrapped details must go into the text.
   */
  public ConfigurationException(String message) {
    super(message);
  }
}
