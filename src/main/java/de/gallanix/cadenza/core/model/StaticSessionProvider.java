/*
 * Always returns the same session, fixed at construction; null is accepted without a check.
 */
package de.gallanix.cadenza.core.model;

public class StaticSessionProvider implements ISessionProvider {

  private final ISession cadenzaModel;

  public StaticSessionProvider(ISession cadenzaModel) {
    this.cadenzaModel = cadenzaModel;
  }

  @Override
  public ISession getCadenzaModel() {
    return cadenzaModel;
  }
}
