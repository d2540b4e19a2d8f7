/*
 * Decides where a repository's tree is held. It reads and replaces the tree for a given repository
 * and names the tree file. It is Serializable, so it can be passed in remote calls such as
 * saveRepositoryTree.
 */
package de.gallanix.cadenza.core.repository.management;

import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;

import java.io.Serializable;

public interface IRepositoryTreeContainer extends Serializable {
  public IRepositoryTreeDescription getRepositoryTree(
      final ICadenzaRepository cadenzaRepository);

  public void setRepositoryTree(
      final ICadenzaRepository cadenzaRepository,
      final IRepositoryTreeDescription repositoryTree);

  public String getRepositoryTreeFileName();

}
