package de.gallanix.cadenza.core.model;

/**
 * No-op base class, so initializers only override the steps they need.
 */
public abstract class AbstractSessionInitializer implements ISessionInitializer {

  @Override
  public void initialize(ISession cadenzaModel) {
    // nothing to do
  }

  @Override
  public void addAdditionalCadenzaModelData(ISession cadenzaModel) {
    // nothing to do
  }

}
