package de.gallanix.lib.server;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * Encapsulates a SQL Transaction object.
 * 
 */
public interface Transaction extends Serializable {

  /**
   * Roll the state of transaction or statement(default) back.
   * 
   * @throws RemoteException if an RMI error occurs.
   * @throws SQLException if an database error occurs.
   */
  public void rollback() throws RemoteException, SQLException;

  /**
   * Commit the changes of statement(default) in this transaction.
   * 
   * @throws RemoteException if an RMI error occurs.
   * @throws SQLException if an database error occurs.
   */
  public void commit() throws RemoteException, SQLException;

  /**
   * 
   * Invalidates this Transaction. Not usable for further processing.
   * 
   * @throws RemoteException if an RMI error occurs
   */
  public void invalidate() throws RemoteException;

  /**
   * Returns whether this transaction can still be used, which invalidate() ends.
   */
  public boolean isValid() throws RemoteException;

  /**
   * The level is passed through as an int; valid values depend on the implementation.
   */
  public void setTransactionIsolation( int level ) throws RemoteException, SQLException;
}
