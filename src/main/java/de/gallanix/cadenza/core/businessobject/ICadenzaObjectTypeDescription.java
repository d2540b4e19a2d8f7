package de.gallanix.cadenza.core.businessobject;

import java.io.Serializable;

/**
 * Each Cadenza object type (see ICadenzaObjectType) contains an Cadenza object type description that refers to an actual Cadenza object type in the repository.
 */
public interface ICadenzaObjectTypeDescription extends Serializable {

  /**
   * Returns a definition of what kind of system objects that can be produced by using this type of
   * generator.
   */
  ICadenzaObjectType getResultType(ICadenzaObjectTypeList cadenzaObjectTypeList);

  /**
   * Returns CadenzaObjectTypeIds is equivalent to the types of (at least all of) the Cadenza
   * object type by this Cadenza object type description.
   * There may be more CadenzaObjectTypeIds because additional ones are accepted, but these are not
   * generatable by this Cadenza object type description.
   */
  CadenzaObjectTypeId[] getObjectTypeIds();

  /**
   * Returns the CadenzaObjectTypeId that is persisted for this Cadenza object type description in the repository.
   */
  CadenzaObjectTypeId getObjectTypeIdForSaving();
}
