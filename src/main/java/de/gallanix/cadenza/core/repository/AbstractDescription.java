/*
 * Bases toString and hashCode on getInternalName, so equal internal names hash alike.
 */
package de.gallanix.cadenza.core.repository;

public abstract class AbstractDescription implements IDescription {
  @Override
  public final String toString() {
    return getInternalName();
  }

  @Override
  public final int hashCode() {
    return getInternalName().hashCode();
  }
}
