/*
 * Defines a modification that holds one optional value of type T and reports whether a value is
 * set.
 */
package de.gallanix.cadenza.core.modification;

public interface IModification<T> {

  public abstract void setModificationValue(T modificationValue);

  public abstract T getModificationValue();

  public abstract boolean isModified();
}
