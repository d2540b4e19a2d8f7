/*
 * Resolves language keys from a Properties object. When no properties were given or the key is
 * absent, it answers "#key#", so missing texts stay visible instead of failing.
 */
package de.gallanix.lib.resources.language;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.util.Properties;

/**
 * This handler reads the language content from a properties
 * 
 * 
 */
public class PropertyResourceHandler extends AbstractStringResourceHandler {
  private static final Logger logger = Logging.getLogger(PropertyResourceHandler.class);

  private Properties properties;

  public PropertyResourceHandler() {
    super();
  }

  public PropertyResourceHandler(Properties properties) {
    this.properties = properties;
  }

  @Override
  public String getString(String key) {
    // The no-argument constructor leaves properties null, so every lookup then logs an error.
    if (properties == null) {
      logger.error("no language Resource found");
      return ("#" + key + "#");
    }
    String value = properties.getProperty(key);
    if (value == null) {
      logger.warn("language key " + key + " not found");
      return ("#" + key + "#");
    } else {
      return value;
    }
  }
}
