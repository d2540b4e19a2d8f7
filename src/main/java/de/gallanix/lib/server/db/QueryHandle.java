/*
 * Remote handle from which a query's statistics and its JDBCAdapter result are fetched by separate
 * remote calls.
 */
package de.gallanix.lib.server.db;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface QueryHandle extends Remote
{
	public QueryStatistics getQueryStatistics() throws RemoteException;
	
	public JDBCAdapter getResult() throws RemoteException;

}
