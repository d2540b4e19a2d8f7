package de.gallanix.lib.server.application;

import java.rmi.RemoteException;

/**
 * Represents a remote client API proxy for an <code>ApplicationServer</code>
 */
public interface ApplicationServerProxy extends ApplicationServer {

  /**
   * Returns the connected server, connecting first if needed.
   */
  public ApplicationServer ref() throws RemoteException;
  
  /**
   * Creates or looks up the server to delegate to; called again after a remote failure.
   */
  public ApplicationServer initRef() throws RemoteException;
}
