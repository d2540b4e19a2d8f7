/*
 * Resolves language keys from a ResourceBundle. A null bundle or an unknown key yields the key
 * wrapped in '#' (for "title", "#title#") and a logged error, never an exception.
 */
package de.gallanix.lib.resources.language;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This handler reads the language content from a resourceBundle
 * 
 * 
 */
public class ResourceBundleResourceHandler extends AbstractStringResourceHandler {

  private static final Logger logger = Logging.getLogger(ResourceBundleResourceHandler.class);

  private ResourceBundle bundle;

  public ResourceBundleResourceHandler() {
    super();
  }

  public ResourceBundleResourceHandler(ResourceBundle bundle) {
    this.bundle = bundle;
  }

  @Override
  public String getString(String key) {
    if (bundle == null) {
      logger.error("no language Resource found");
      return getErrorKey(key);
    }
    try {
      String value = bundle.getString(key);
      if (value != null) {
        return value;
      }
      logger.error("language key " + key + " not found.");
      return getErrorKey(key);
    }
    catch (MissingResourceException e) {
      logger.error("language key '" + key + "' not found.");
      return getErrorKey(key);
    }
  }

  private static final String getErrorKey(String key) {
    return "#" + key + "#";
  }
}
