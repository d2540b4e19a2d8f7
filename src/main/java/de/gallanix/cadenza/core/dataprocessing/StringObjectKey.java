/*
 * Object key wrapping a string; getAsString and getKey both return that same string, null
 * included.
 */
package de.gallanix.cadenza.core.dataprocessing;

import de.gallanix.cadenza.core.information.IObjectKey;

/**
 * String based implementation of {@link IObjectKey}.
 */
public class StringObjectKey implements IObjectKey {

  private final String key;

  public StringObjectKey(String key) {
    this.key = key;
  }

  @Override
  public String getAsString() {
    return key;
  }

  public String getKey() {
    return key;
  }
}
