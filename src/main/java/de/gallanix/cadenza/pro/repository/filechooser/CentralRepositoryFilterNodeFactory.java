/*
 * Node factory that passes creation on to a wrapped factory only for items whose repository
 * reference carries the configured name and whose location is not local; every other item yields
 * null instead of a node. For example, with the root repository name configured, a local item in
 * that repository still yields null, and so does an item from any other repository.
 */
package de.gallanix.cadenza.pro.repository.filechooser;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.pro.navigator.INavigatorItemNodeFactory;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

import net.gallanix.commons.core.util.ObjectUtilities;

public class CentralRepositoryFilterNodeFactory implements INavigatorItemNodeFactory {

  public CentralRepositoryFilterNodeFactory(INavigatorItemNodeFactory factory, String repositoryName) {
    this.factory = factory;
    this.repositoryName = repositoryName;
  }

  private final INavigatorItemNodeFactory factory;

  private final String repositoryName;

  @Override
  public INavigationNode createNode(ICadenzaModel cadenzaModel, String[] path, IItemNodeData nodeData) throws Exception {

    final RepositoryReference repositoryReference = nodeData.getRepositoryReference();
    if (!ObjectUtilities.equals(repositoryReference.getRepositoryName(), repositoryName)) {
      return null;
    }
    if (repositoryReference.getRepositoryLocation().isLocal()) {
      return null;
    }
    return factory.createNode(cadenzaModel, path, nodeData);

  }
}
