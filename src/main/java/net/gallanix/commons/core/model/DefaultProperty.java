/*
 * Mutable holder of one value whose equality and hash code depend only on that value.
 */
package net.gallanix.commons.core.model;

import net.gallanix.commons.core.util.ObjectUtilities;

/** A plain value holder used by {@link SmartChangeableModel}. */
public class DefaultProperty<T> {

  private T value;

  public T getValue() {
    return value;
  }

  public void setValue(T value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object obj) {
    // Using instanceof lets subclass instances equal a DefaultProperty that holds an equal value.
    return obj instanceof DefaultProperty && ObjectUtilities.equals(value, ((DefaultProperty<?>) obj).value);
  }

  @Override
  public int hashCode() {
    return ObjectUtilities.getHashCode(value);
  }
}
