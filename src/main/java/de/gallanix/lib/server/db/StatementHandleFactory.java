/*
 * Declares creation of statement handles, which may fail remotely.
 */
package de.gallanix.lib.server.db;

import java.rmi.RemoteException;

public interface StatementHandleFactory {

  public StatementHandle createStatementHandle () throws RemoteException;
}
