/*
 * Always hands out the one model instance given at construction; the constructor does not check it
 * for null.
 */
package de.gallanix.cadenza.core.model;

public class StaticCadenzaModelProvider implements ICadenzaModelProvider {

  private final ICadenzaModel cadenzaModel;

  public StaticCadenzaModelProvider(ICadenzaModel cadenzaModel) {
    this.cadenzaModel = cadenzaModel;
  }

  @Override
  public ICadenzaModel getCadenzaModel() {
    return cadenzaModel;
  }

}
