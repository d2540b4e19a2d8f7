/*
 * Declares the transaction and plain-SQL operations of the cached database. A transaction from
 * allocateTransaction is passed to executeUpdate and must then be handed back through
 * releaseTransaction; executeQuery takes no transaction.
 */
package de.gallanix.lib.auth.db.cache;

import de.gallanix.lib.server.Transaction;
import de.gallanix.lib.server.db.JDBCAdapter;

import java.rmi.RemoteException;
import java.sql.SQLException;

public interface ICachedDatabase {

  public abstract Transaction allocateTransaction() throws RemoteException, SQLException;

  public abstract void releaseTransaction(Transaction transaction) throws RemoteException, SQLException;

  public abstract void executeUpdate(String statement, Transaction transaction) throws RemoteException, SQLException;

  public abstract JDBCAdapter executeQuery(String statement) throws SQLException;

}
