package de.gallanix.cadenza.core.template;

import net.gallanix.commons.core.util.Ensure;

import java.io.Serializable;

/**
 * Key identified by a string; keys of the same class with the same string are equal.
 */
public abstract class AbstractKey implements Serializable {

  private final String keyString;

  protected AbstractKey(String keyString) {
    Ensure.ensureArgumentNotNull(keyString);
    this.keyString = keyString;
  }

  public String getKeyString() {
    return keyString;
  }

  @Override
  public boolean equals(Object obj) {
    // Exact class comparison means two subclasses with the same string are never equal, and the
    // relation stays symmetric.
    return obj != null && obj.getClass() == getClass() && keyString.equals(((AbstractKey) obj).keyString);
  }

  @Override
  public int hashCode() {
    // Hashes only the string, so keys of different classes with the same string collide but stay
    // unequal.
    return keyString.hashCode();
  }

  @Override
  public String toString() {
    return keyString;
  }
}
