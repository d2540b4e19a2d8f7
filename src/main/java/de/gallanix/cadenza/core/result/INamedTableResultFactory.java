/*
 * Pairs a display name with a table result factory.
 */
package de.gallanix.cadenza.core.result;

public interface INamedTableResultFactory {
  public String getDisplayName();

  public ITableResultFactory getResultFactory();
}
