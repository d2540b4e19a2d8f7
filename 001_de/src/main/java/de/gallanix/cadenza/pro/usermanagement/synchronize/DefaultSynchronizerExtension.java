package de.gallanix.cadenza.pro.usermanagement.synchronize;

import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

import java.rmi.RemoteException;

import net.gallanix.commons.core.util.Ensure;

/**
 * Synchronizer that compares the repository tree object names for the configured authorization
 * type; the configuration must not be null.
 */
public abstract class DefaultSynchronizerExtension extends AbstractSynchronizerExtension {

  private ISynchronizerConfiguration configuration;

  protected DefaultSynchronizerExtension(ISynchronizerConfiguration configuration) {
    Ensure.ensureArgumentNotNull(configuration);
    this.configuration = configuration;
  }

  protected final void synchronize() throws SynchronizeException {
    try {
      addResult(synchronizeRepositoryTree(configuration));
    }
    catch (RemoteException e) {
      throw new SynchronizeException(e);
    }
  }

  /**
   * Compares the repository tree items of the configured authorization type, named by their item
   * keys, with the authorization objects of that type.
   */
  private SynchronizeResult synchronizeRepositoryTree(ISynchronizerConfiguration configuration)
      throws RemoteException {
    final IRepositoryItemKey[] itemKeys = getAuthManipulation().getPlatform()
        .getCentralRepositoryManagement()
        .getRepositoryTreeItemKeys(configuration.getAuthorizationType(), NavigatorTreeType.REPOSITORY_TREE);
    final String[] objectNames = new String[itemKeys.length];
    for (int i = 0; i < itemKeys.length; i++) {
      objectNames[i] = itemKeys[i].toString();
    }
    return synchronize(configuration, objectNames);
  }

}
