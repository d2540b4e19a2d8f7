package de.gallanix.cadenza.core.model;

/**
 * Callback pair invoked with a newly created model and for attaching additional model data.
 */
public interface ICadenzaModelCreationListener {

  public void cadenzaModelCreated(ICadenzaModel model);

  public void addAdditionalCadenzaModelData(ICadenzaModel model);

}
