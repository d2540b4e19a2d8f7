package de.gallanix.lib.server.db;

import java.io.Serializable;
import java.rmi.RemoteException;

/**
 * Specs are serializable; the pool key is what groups specs that may share pooled connections.
 */
public interface ConnectionSpec extends Serializable{
	
	
	public String getDriverName() throws RemoteException;
	public String getJdbcURL() throws RemoteException;
	public String getUserName() throws RemoteException;
	public String getPassWord() throws RemoteException;
	
	public boolean getAutoCommit() throws RemoteException;
	public boolean getUseDefaultTransactionIsolation() throws RemoteException;
	public int getTransactionIsolation() throws RemoteException;
	
	/** max-size of connections after subscribeing to a specific database*/
	public int getMaxConnectionCount();
	/**
	 * Number of connections to keep open; ConnectionSpecImpl defaults this to 0.
	 */
	public int getSteadyConnectionCount();
    
    /** returns the key value, used to assign this spec to the pool */
	public ConnectionSpecPoolKey getPoolKey()throws RemoteException;
}
