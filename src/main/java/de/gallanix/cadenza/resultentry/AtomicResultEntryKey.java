/*
 * Wraps one serializable key value as a result entry key; toString prints the runtime class
 * followed by the value in braces.
 */
package de.gallanix.cadenza.resultentry;

import java.io.Serializable;

public class AtomicResultEntryKey implements IResultEntryKey {

  private final Serializable keyValue;

  public AtomicResultEntryKey(Serializable keyValue) {
    this.keyValue = keyValue;
  }

  public Serializable getKeyValue() {
    return keyValue;
  }

  public String toString() {
    return getClass() + "{" + keyValue + "}";
  }

}
