/*
 * Exposes the type key that selects both a factory and a persister, plus a repository reference
 * and a navigator path.
 */
package de.gallanix.cadenza.core.result.editable;

import de.gallanix.cadenza.core.repository.RepositoryReference;

public interface IEditableResultSourceData {

  public String getType();

  public RepositoryReference getRepositoryReference();

  public String[] getPathInNavigator();
}
