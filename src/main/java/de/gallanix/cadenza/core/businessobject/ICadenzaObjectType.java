package de.gallanix.cadenza.core.businessobject;

import java.io.Serializable;

/**
 * A Cadenza object type is a named object that contains information about how to generate a
 * specific system object. Its main function is to work as a mediator between a viewer and a
 * generator (tightly coupled methods) since it contains information from both sides.
 */
public interface ICadenzaObjectType extends Serializable {

  /**
   * Returns the print name of this Cadenza object type.
   */
  String getPrintName();

  /**
   * Returns true if and only if templates for this Cadenza object type can be stored persistently in the repository.
   */
  boolean isTemplatePersistenceEnabled();

  /**
   * Returns the repository where the business object type is stored.
   */
  String getRepositoryName();

  /**
   * Returns the description that points to this type.
   */
  ICadenzaObjectTypeDescription getDescription();

  /**
   * Returns the Cadenza object attribute list for this Cadenza object type or <code>null</code>,
   * if this Cadenza object type contains no attribute list.
   */
  ICadenzaObjectAttributeList getAttributeList();

  /**
   * Returns <code>true</code>, if this Cadenza object type is generic.
   */
  boolean isGeneric();

  /**
   * Returns a <code>PropertyMap</code> associated with this Cadenza object type.
   */
  IPropertyMap getPropertyMap();

  /**
   * Returns the name of this Cadenza object type that is used for storing it in the repository.
   */
  String getNameForSaving();

  /**
   * Not every implementation supports this method; the repository-item type throws
   * UnsupportedOperationException.
   */
  String getGenericName();
}
