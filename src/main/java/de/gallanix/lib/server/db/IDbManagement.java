/*
 * Remote interface that lets clients run queries, updates and transactions, read database metadata
 * and build execution plans, with a ConnectionSpec choosing the connection for most calls. Queries
 * take two paths: executeQuery returns a QueryHandle at once, while createQuery returns a
 * StatementHandle that can later be turned into a QueryHandle by getQueryHandle or cancelled by
 * cancelQuery. Transactions are obtained with allocateTransaction and handed back through
 * releaseTransaction.
 */
package de.gallanix.lib.server.db;

import de.gallanix.lib.server.db.callable.Callable;
import de.gallanix.lib.server.db.description.DBTable;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * Interface to provide database functionality to other applications (like
 * Applet).
 */
public interface IDbManagement extends Remote
{
	public QueryHandle executeQuery(SingleQuerySpec querySpec, ConnectionSpec conSpec) throws RemoteException, SQLException;

	public StatementHandle createQuery(SingleQuerySpec querySpec, ConnectionSpec conSpec) throws RemoteException, SQLException;

	public QueryHandle getQueryHandle(StatementHandle statementHandle) throws RemoteException, SQLException;

	public void cancelQuery(StatementHandle statementHandle) throws RemoteException, SQLException;

	/**
	 * Overload for a Callable that returns a Swing TableModel rather than a QueryHandle.
	 */
	public TableModel executeQuery(Callable callable, ConnectionSpec conSpec) throws RemoteException, SQLException;

	public int executeUpdate(UpdateSpec updateSpec, ConnectionSpec conSpec) throws RemoteException, SQLException;

	public DBTransaction allocateTransaction(ConnectionSpec conSpec) throws RemoteException, SQLException;
	
	public void releaseTransaction(DBTransaction dbTrans) throws RemoteException, SQLException;

	/**
	 * Each metadata lookup returns its result as a JDBCAdapter, and the string arguments narrow
	 * the lookup in catalog, schema, table order.
	 */
	public JDBCAdapter getTables(ConnectionSpec conSpec, String catalog, String schema, String tableName, String[] types) throws RemoteException, SQLException;

	public JDBCAdapter getColumns(ConnectionSpec conSpec, String catalog, String schema, String table, String column) throws SQLException, RemoteException;

	public JDBCAdapter getPrimaryKeys(ConnectionSpec conSpec, String catalog, String schema, String table) throws SQLException, RemoteException;

	public JDBCAdapter getImportedKeys(ConnectionSpec conSpec, String catalog, String schema, String table) throws SQLException, RemoteException;

	public JDBCAdapter getExportedKeys(ConnectionSpec conSpec, String catalog, String schema, String table) throws SQLException, RemoteException;

	/**
	 * Returns a raw Vector, so the element type is not checked by the compiler, while buildTable
	 * gives a single DBTable.
	 */
	public Vector buildTables(ConnectionSpec conSpec, String catalog, String schema, String table, String[] types) throws RemoteException,
			SQLException;

	public DBTable buildTable(ConnectionSpec conSpec, String catalogPattern, String schemaPattern, String tableName)
			throws RemoteException, SQLException;

	public void shutdown() throws RemoteException;

	/**
	 * This method and createExecutionPlan declare plain Exception, so callers must catch more than
	 * RemoteException and SQLException.
	 */
	public void createPlanTable(ConnectionSpec conSpec) throws Exception;

	public String createExecutionPlan(SingleQuerySpec querySpec, ConnectionSpec conSpec) throws Exception;
}
