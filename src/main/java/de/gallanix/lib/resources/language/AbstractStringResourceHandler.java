package de.gallanix.lib.resources.language;

import java.text.MessageFormat;

/**
 * Formats resource strings with arguments ({0}, {1}, ...) in the MessageFormat way.
 */
public abstract class AbstractStringResourceHandler implements IStringResourceHandler {

  @Override
  public String getString(String key, Object... arguments) {
    // In the looked-up pattern a single quote starts a quoted section, so a literal quote must be
    // doubled.
    return MessageFormat.format(getString(key), arguments);
  }
}
