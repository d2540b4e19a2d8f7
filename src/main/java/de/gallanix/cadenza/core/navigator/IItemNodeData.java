/*
 * Node data that also exposes a repository reference, a print name and a visible type.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.repository.RepositoryReference;

public interface IItemNodeData extends INodeData {
  public RepositoryReference getRepositoryReference();
  public String getPrintName();
  public String getVisibleType();
}
