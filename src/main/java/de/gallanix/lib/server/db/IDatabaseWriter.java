/*
 * Remote interface for database writes: allocateTransaction hands out a Transaction, each execute
 * call takes one along with a description object or raw SQL, and releaseTransaction takes it back.
 * Every method can fail with RemoteException from RMI or SQLException from the database.
 */
package de.gallanix.lib.server.db;

import de.gallanix.lib.server.Transaction;
import de.gallanix.lib.server.db.description.DBDeleteDescription;
import de.gallanix.lib.server.db.description.DBInsertDescription;
import de.gallanix.lib.server.db.description.DBUpdateDescription;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;

public interface IDatabaseWriter extends Remote 
{
	public Transaction allocateTransaction() throws RemoteException, SQLException;
	
	public void releaseTransaction(Transaction transaction) throws RemoteException, SQLException;

	public int executeUpdate(DBUpdateDescription dbUpdateDescription, Transaction transaction) throws RemoteException, SQLException;
	
	public int executeInsert(DBInsertDescription dbInsertDescription, Transaction transaction) throws RemoteException, SQLException;

	public int executeDelete(DBDeleteDescription dbDeleteDescription, Transaction transaction) throws RemoteException, SQLException;

	/**
	 * Overload that takes a plain SQL string instead of a DBUpdateDescription.
	 */
	public int executeUpdate(String updateSQL, Transaction transaction) throws RemoteException, SQLException;	
}
