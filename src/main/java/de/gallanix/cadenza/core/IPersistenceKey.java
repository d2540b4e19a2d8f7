/*
 * Key for a persisted object, identified by a string id.
 */
package de.gallanix.cadenza.core;

public interface IPersistenceKey {
  public String getId();
}
