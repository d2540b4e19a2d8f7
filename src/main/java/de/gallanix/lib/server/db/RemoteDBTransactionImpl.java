/*
 * Makes a DBTransaction callable over RMI: extending UnicastRemoteObject exports the object, and
 * every method forwards to a wrapped local DBTransaction, whose results and SQLExceptions pass
 * through unchanged.
 */
package de.gallanix.lib.server.db;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.SQLException;

class RemoteDBTransactionImpl extends UnicastRemoteObject implements DBTransaction {
	
	/**
	 * transient keeps the local delegate out of any serialized form of this object; remote clients
	 * reach it only through the forwarding methods.
	 */
	private final transient DBTransaction dbTrans;
	
	/**
	 * Builds a local DBTransactionImpl from the spec and connection and wraps it, so the
	 * connection's lifetime is governed by that delegate.
	 */
	public RemoteDBTransactionImpl(final ConnectionSpec conSpec, final Connection con) throws RemoteException {
		this(new DBTransactionImpl(conSpec, con));
	}
	
	public RemoteDBTransactionImpl(final DBTransaction dbTrans) throws RemoteException {
		// super() exports this object for remote calls; if export fails, the constructor throws
		// RemoteException.
		super();
		this.dbTrans = dbTrans;
	}
	
	public String getDriverName() throws RemoteException {
		return this.dbTrans.getDriverName();
	}
	
	public String getJdbcURL() throws RemoteException {
		return this.dbTrans.getJdbcURL();
	}
	
	public String getUserName() throws RemoteException {
		return this.dbTrans.getUserName();
	}
	
	public String getPassWord() throws RemoteException {
		return this.dbTrans.getPassWord();
	}
	
	public ConnectionSpecPoolKey getPoolKey() throws RemoteException {
		return this.dbTrans.getPoolKey();
	}

	public void invalidate() throws RemoteException {
		this.dbTrans.invalidate();
	}	
	
	public boolean isValid() throws RemoteException {
		return this.dbTrans.isValid();
	}
	
	public boolean getAutoCommit() throws RemoteException {
		return this.dbTrans.getAutoCommit();
	}
	
	public boolean getUseDefaultTransactionIsolation() throws RemoteException {
		return this.dbTrans.getUseDefaultTransactionIsolation();
	}
	
	public int getTransactionIsolation() throws RemoteException {
		return this.dbTrans.getTransactionIsolation();
	}
	
	/**
	 * Auto-commit and isolation changes are applied to the delegate, so they affect later commit
	 * and rollback calls on this same transaction.
	 */
	public void setAutoCommit(final boolean autoCommit) throws RemoteException, SQLException {
		this.dbTrans.setAutoCommit(autoCommit);
	}
	
	public void setTransactionIsolation(final int level) throws RemoteException, SQLException {
		this.dbTrans.setTransactionIsolation(level);
	}
	
	public void rollback() throws RemoteException, SQLException {
		this.dbTrans.rollback();
	}

	public void commit() throws RemoteException, SQLException {
		this.dbTrans.commit();
	}
	
	public int getMaxConnectionCount() {
		return this.dbTrans.getMaxConnectionCount();
	}

	public int getSteadyConnectionCount() {
		return this.dbTrans.getSteadyConnectionCount();
	}
}
