/*
 * Deletes an entity through an entity writer, either in a transaction of its own or inside one the
 * caller passes in.
 */
package de.gallanix.lib.server.application.update;

import de.gallanix.lib.server.Transaction;
import de.gallanix.lib.server.application.ApplicationClient;
import de.gallanix.lib.server.application.EntityWriter;

import java.rmi.RemoteException;
import java.sql.SQLException;

public interface EntityDelete extends ApplicationClient {

	public boolean deleteEntity(EntityWriter entityWriter) throws SQLException, RemoteException ;
	public boolean deleteEntity(EntityWriter entityWriter, Transaction dbTrans) throws SQLException, RemoteException ;
}
