/*
 * Describes which object types are offered for selection and lets callers ask whether a given
 * attribute name is part of the configuration.
 */
package de.gallanix.cadenza.tableimport.model;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;

public interface ICadenzaObjectTypeSelectionConfiguration {

  public ICadenzaObjectType[] getObjectTypes();

  public boolean containsAttribute(String attributeName);

}
