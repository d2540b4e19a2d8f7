/*
 * Tree container that reads and replaces a repository's tree directly on the repository object. It
 * names the tree file repositoryTree.xml.
 */
package de.gallanix.cadenza.core.repository.management;

import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;

public class DefaultRepositoryTreeContainer implements IRepositoryTreeContainer {

  @Override
  public IRepositoryTreeDescription getRepositoryTree(final ICadenzaRepository repository) {
    return repository.getRepositoryTree();
  }

  @Override
  public void setRepositoryTree(
      final ICadenzaRepository repository,
      final IRepositoryTreeDescription repositoryTree) {
    repository.setRepositoryTree(repositoryTree);
  }

  @Override
  public String getRepositoryTreeFileName() {
    return "repositoryTree.xml"; //$NON-NLS-1$
  }

}
