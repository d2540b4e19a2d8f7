package de.gallanix.lib.server.application;

import de.gallanix.lib.server.Transaction;
import de.gallanix.lib.server.application.update.EntityDelete;
import de.gallanix.lib.server.application.update.EntityInsert;
import de.gallanix.lib.server.application.update.EntityUpdate;
import de.gallanix.lib.server.db.IDatabaseWriter;

import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * Write access to entities.
 * 
 */
public interface EntityWriter extends IDatabaseWriter {

	/**
	 * Update the entity described by the EntityUpdate.
	 * 
	 * @param update determines the update description.
	 * @return boolean value: true = success and false = failure.
	 * @exception SQLException
	 */
	boolean updateEntity(EntityUpdate update) throws RemoteException, SQLException;
	/**
	 * Update the entity described by the EntityUpdate.
	 * 
	 * @param update determines the update description.
	 * @param transaction is the partially executed transaction.
	 * @return boolean value: true = success and false = failure.
	 * @exception SQLException
	 */
	boolean updateEntity(EntityUpdate update, Transaction transaction) throws RemoteException, SQLException;
	/**
	 * Insert the entity described by the EntityInsert.
	 * 
	 * @param insert determines the insert description.
	 * @return boolean value: true = success and false = failure.
	 * @exception SQLException
	 */
	boolean insertEntity(EntityInsert insert) throws RemoteException, SQLException;
	/**
	 * Insert the entity described by the EntityInsert.
	 * 
	 * @param insert determines the insert description.
	 * @param transaction is the partially executed transaction.
	 * @return boolean value: true = success and false = failure.
	 * @exception SQLException
	 */
	boolean insertEntity(EntityInsert insert, Transaction transaction) throws RemoteException, SQLException;
	/**
	 * Delete the entity described by the EntityDelete.
	 * 
	 * @param delete determines the delete description.
	 * @return boolean value: true = success and false = failure.
	 * @exception SQLException
	 */
	boolean deleteEntity(EntityDelete delete) throws RemoteException, SQLException;
	/**
	 * Delete the entity described by the EntityDelete.
	 * 
	 * @param delete determines the delete description.
	 * @param transaction is the partially executed transaction.
	 * @return boolean value: true = success and false = failure.
	 * @exception SQLException
	 */
	boolean deleteEntity(EntityDelete delete, Transaction transaction) throws RemoteException, SQLException;
}
