/*
 * Remote transaction handle that is also a connection spec, letting callers switch auto-commit and
 * isolation and commit or roll back over RMI.
 */
package de.gallanix.lib.server.db;

import de.gallanix.lib.server.Transaction;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;

public interface DBTransaction extends Remote, ConnectionSpec, Transaction {

  public void setAutoCommit(boolean b) throws RemoteException, SQLException;

  @Override
  public void setTransactionIsolation(int level) throws RemoteException, SQLException;

  @Override
  public void rollback() throws RemoteException, SQLException;

  @Override
  public void commit() throws RemoteException, SQLException;
}
