/*
 * Gives access to an ICadenzaModel.
 */
package de.gallanix.cadenza.core.model;

public interface ICadenzaModelProvider {

  public ICadenzaModel getCadenzaModel();
  
}
