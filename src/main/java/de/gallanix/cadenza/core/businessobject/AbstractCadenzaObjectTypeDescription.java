package de.gallanix.cadenza.core.businessobject;

/**
 * Names a Cadenza object type by its type (the persistence name of its kind) and its name.
 */
public abstract class AbstractCadenzaObjectTypeDescription {

  /**
   * The kind's persistence name, used as the type of a CadenzaObjectTypeId.
   */
  public abstract String getType();

  public abstract String getName();

}
