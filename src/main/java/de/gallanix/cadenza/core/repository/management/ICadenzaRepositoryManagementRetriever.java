/*
 * Defines a single accessor contract for obtaining repository management.
 */
package de.gallanix.cadenza.core.repository.management;

public interface ICadenzaRepositoryManagementRetriever {
  /**
   * Returns the concrete implementation class, not an interface.
   */
  public CadenzaRepositoryManagementImpl getRepositoryManagement();
}
