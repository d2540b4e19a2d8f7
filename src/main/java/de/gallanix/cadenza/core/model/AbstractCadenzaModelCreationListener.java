/*
 * Gives empty default implementations of both creation-listener callbacks, so subclasses override
 * only what they need.
 */
package de.gallanix.cadenza.core.model;

public abstract class AbstractCadenzaModelCreationListener implements
    ICadenzaModelCreationListener {

  @Override
  public void cadenzaModelCreated(ICadenzaModel model) {
  }

  @Override
  public void addAdditionalCadenzaModelData(ICadenzaModel model) {
  }
}
