package de.gallanix.lib.server.application.query;

import de.gallanix.lib.server.application.ApplicationClient;
import de.gallanix.lib.server.application.EntityReader;
import de.gallanix.lib.server.application.entity.Entity;

import java.rmi.RemoteException;
import java.sql.SQLException;

public interface EntityQuery extends ApplicationClient {
	/**
	 * Creates an entity of the corresponding type.
	 * 
	 * @return an entity of the corresponding type
	 * @throws RemoteException
	 */
	public Entity createEmptyEntity() throws RemoteException;
	
	/**
	 * Invoked at the server. Reads the entity from the application server and returns the resulting Database records.
	 *
	 * @param entityReader provides access to the application server.
	 *
	 * @return an Entity holding the result of this Query.
	 *
	 * @throws SQLException Anticipated problems
	 * @throws RemoteException Unanticipated problems
	 */
	public Entity readEntity(EntityReader entityReader) throws SQLException, RemoteException;
}
