/*
 * Declares an object identified by a persistence key, under which PersisterRegistry files it.
 */
package de.gallanix.cadenza.core.persister;

public interface IPersister {

  public String getPersistenceKey();
}
