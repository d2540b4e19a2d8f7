/*
 * Forwards three persistence calls (raw byte saves, saves with a generated id, and password
 * changes) to whatever object a subclass returns from getPersistenceDelegate. That delegate is
 * requested again on every call, so any caching is up to the subclass.
 */
package de.gallanix.cadenza.core.repository.management;

import de.gallanix.cadenza.core.usermanagement.ICadenzaUserManagement;
import de.gallanix.lib.auth.db.DBException;

import java.io.IOException;
import java.rmi.RemoteException;

public abstract class AbstractDelegatingRepositoryManagement implements ICadenzaRepositoryManagement
	{

	@Override
	public final void saveToRepository(byte[] data, String repositoryName, String[] path) throws RemoteException,
			IOException
		{
		getPersistenceDelegate().saveToRepository(data, repositoryName, path);
		}

	@Override
	public String saveToRepositoryAndGenerateId(byte[] data, String repositoryName, String[] directoryPath,
			String prefix, String extension) throws IOException
		{
		return getPersistenceDelegate().saveToRepositoryAndGenerateId(data, repositoryName, directoryPath, prefix,
																																			extension);
		}

	/**
	 * Any RemoteException thrown here propagates unchanged out of each forwarding method above and
	 * below.
	 */
	protected abstract ICadenzaUserManagement getPersistenceDelegate() throws RemoteException;

	@Override
	public final void setPassword(int userId, String password) throws RemoteException, DBException
		{
		getPersistenceDelegate().setPassword(userId, password);
		}
	}
