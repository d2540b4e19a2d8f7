/*
 * Declares access to the world box used to validate points.
 */
package de.gallanix.cadenza.core.properties;

public interface IInvalidTableEntriesProperties {
  public IWorldBoxProperty getPointValidationBox();
}
