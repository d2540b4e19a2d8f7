/*
 * Describes a repository item by its object key and a type string.
 */
package de.gallanix.cadenza.engine.repository;

import de.gallanix.cadenza.core.information.RepositoryItemObjectKey;

public interface IScriptingRepositoryItem {

  public RepositoryItemObjectKey getRepositoryObjectKey();

  public String getType();
}
