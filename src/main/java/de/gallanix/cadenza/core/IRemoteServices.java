/*
 * Declares operations to register and look up java.rmi Remote objects by string id.
 */
package de.gallanix.cadenza.core;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IRemoteServices
{
  void bindIfNotClient(final String id, final Remote remoteInterface);

  Remote lookup(final String id) throws RemoteException;
}
