/*
 * Abstract base for synchronizer extensions bound to one required configuration: synchronize hands
 * it to the inherited synchronizeRepositoryTree, records the returned result through addResult,
 * and rewraps RemoteException.
 */
package de.gallanix.cadenza.pro.usermanagement.synchronize;

import java.rmi.RemoteException;

import net.gallanix.commons.core.util.Ensure;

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
      // Wrapping keeps the remote failure as the cause, so callers handle only
      // SynchronizeException.
      throw new SynchronizeException(e);
    }
  }

}
