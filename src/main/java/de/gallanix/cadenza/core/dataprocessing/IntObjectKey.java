package de.gallanix.cadenza.core.dataprocessing;

import de.gallanix.cadenza.core.information.IObjectKey;

/**
 * Integer based implementation of {@link IObjectKey}.
 *
 */
public class IntObjectKey implements IObjectKey {

  private final int key;

  /**
   * Create an object key of the given int
   */
  public IntObjectKey(int key) {
    // getAsString gives the decimal form, for example 42 gives "42".
    this.key = key;
  }

  public int getKey() {
    return key;
  }

  @Override
  public String getAsString() {
    return String.valueOf(key);
  }
}
