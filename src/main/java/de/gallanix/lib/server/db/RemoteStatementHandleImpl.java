/*
 * Empty StatementHandle implementation that is exported over RMI through UnicastRemoteObject's
 * constructor, which may throw RemoteException.
 */
package de.gallanix.lib.server.db;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class RemoteStatementHandleImpl extends UnicastRemoteObject implements StatementHandle
{
	public RemoteStatementHandleImpl() throws RemoteException
	{	
	}
}
