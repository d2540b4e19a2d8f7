/*
 * Hooks for initializing a session and attaching additional model data.
 */
package de.gallanix.cadenza.core.model;

public interface ISessionInitializer {

  void initialize(ISession cadenzaModel);

  void addAdditionalCadenzaModelData(ISession cadenzaModel);

}
