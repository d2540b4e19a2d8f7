/*
 * Object type identified by a repository item key, with TYPE as its type string.
 */
package de.gallanix.cadenza.core.businessobject;

import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

public interface IRepositoryItemCadenzaObjectType extends ICadenzaObjectType {

  public final String TYPE = "repositoryItem";

  IRepositoryItemKey getRepositoryItemKey();

}
