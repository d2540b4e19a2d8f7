/*
 * Exposes database management over RMI by forwarding each call to one local DBManagementImpl built
 * with a RemoteStatementHandleFactory. Query handles and transactions from the delegate are
 * rewrapped in their remote implementations before they are returned, while metadata, updates and
 * plans pass straight through. shutdown releases the delegate, so it has to be the last call made
 * on an instance.
 */
package de.gallanix.lib.server.db;

import de.gallanix.lib.server.db.callable.Callable;
import de.gallanix.lib.server.db.description.DBTable;

import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * Extending UnicastRemoteObject exports the object as it is constructed, which is why the
 * constructor declares RemoteException.
 */
public class RemoteDBManagementImpl extends UnicastRemoteObject implements IDbManagement {

	/**
	 * Set once in the constructor and cleared by shutdown; every method reads it without a null
	 * check.
	 */
	private IDbManagement dbm;

	public RemoteDBManagementImpl() throws RemoteException, IOException {
		// The delegate gets the remote statement handle factory instead of
		// LocalStatementHandleFactory, which would create plain StatementHandleImpl objects.
		dbm = new DBManagementImpl(new RemoteStatementHandleFactory());
	}

	public QueryHandle executeQuery(SingleQuerySpec querySpec, ConnectionSpec conSpec) throws RemoteException, SQLException {
		QueryHandle qh = dbm.executeQuery(querySpec, conSpec);
		// getResult is called before returning, so the caller receives statistics and result
		// together; if the delegate hands back a QueryHandleImpl, this call blocks until its
		// result has been set.
		return new RemoteQueryHandleImpl(qh.getQueryStatistics(), qh.getResult());
	}

	public StatementHandle createQuery(SingleQuerySpec querySpec, ConnectionSpec conSpec) throws RemoteException, SQLException {
		return dbm.createQuery(querySpec, conSpec);
	}

	public QueryHandle getQueryHandle(StatementHandle statementHandle) throws RemoteException, SQLException {
		QueryHandle queryHandle = dbm.getQueryHandle(statementHandle);
		// Same rewrapping as executeQuery: the caller waits here for the result instead of on the
		// returned handle.
		return new RemoteQueryHandleImpl(queryHandle.getQueryStatistics(), queryHandle.getResult());
	}

	public void cancelQuery(StatementHandle statementHandle) throws RemoteException, SQLException {
		dbm.cancelQuery(statementHandle);
	}

	public TableModel executeQuery(Callable storedProcedureArgument, ConnectionSpec conSpec) throws RemoteException,
			SQLException {
		return dbm.executeQuery(storedProcedureArgument, conSpec);
	}

	public int executeUpdate(UpdateSpec updateSpec, ConnectionSpec conSpec) throws RemoteException, SQLException {
		return dbm.executeUpdate(updateSpec, conSpec);
	}

	public DBTransaction allocateTransaction(ConnectionSpec conSpec) throws RemoteException, SQLException {
		// The delegate's transaction is wrapped in a RemoteDBTransactionImpl before it is
		// returned.
		return new RemoteDBTransactionImpl(dbm.allocateTransaction(conSpec));
	}

	public void releaseTransaction(DBTransaction dbTransaction) throws RemoteException, SQLException {
		// A transaction that came from allocateTransaction arrives here as the
		// RemoteDBTransactionImpl wrapper, not as the delegate's own object.
		dbm.releaseTransaction(dbTransaction);
	}

	public JDBCAdapter getTables(ConnectionSpec conSpec, String catalog, String schemaPattern, String tableNamePattern, String[] types)
			throws RemoteException, SQLException {
		return dbm.getTables(conSpec, catalog, schemaPattern, tableNamePattern, types);
	}

	public JDBCAdapter getColumns(ConnectionSpec conSpec, String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern)
			throws SQLException, RemoteException {
		return dbm.getColumns(conSpec, catalog, schemaPattern, tableNamePattern, columnNamePattern);
	}

	public JDBCAdapter getPrimaryKeys(ConnectionSpec conSpec, String catalog, String schema, String table) throws SQLException, RemoteException {
		return dbm.getPrimaryKeys(conSpec, catalog, schema, table);
	}

	public JDBCAdapter getImportedKeys(ConnectionSpec conSpec, String catalog, String schema, String table) throws SQLException, RemoteException {
		return dbm.getImportedKeys(conSpec, catalog, schema, table);
	}

	public JDBCAdapter getExportedKeys(ConnectionSpec conSpec, String catalog, String schema, String table) throws SQLException, RemoteException {
		return dbm.getExportedKeys(conSpec, catalog, schema, table);
	}

	public Vector buildTables(ConnectionSpec conSpec, String catalog, String schemaPattern, String tableNamePattern, String[] types)
			throws RemoteException, SQLException {
		return dbm.buildTables(conSpec, catalog, schemaPattern, tableNamePattern, types);
	}

	public DBTable buildTable(ConnectionSpec conSpec, String catalog, String schema, String tableName)
			throws RemoteException, SQLException {
		return dbm.buildTable(conSpec, catalog, schema, tableName);
	}

	public void shutdown() throws RemoteException {
		dbm.shutdown();
		// Once dbm is null, any later call on this object, including another shutdown, throws
		// NullPointerException.
		dbm = null;
	}

	public void createPlanTable(ConnectionSpec conSpec) throws Exception {
		dbm.createPlanTable(conSpec);
	}

	public String createExecutionPlan(SingleQuerySpec querySpec, ConnectionSpec conSpec) throws Exception {
		return dbm.createExecutionPlan(querySpec, conSpec);
	}

	/**
	 * Runs shutdown when the object is garbage collected; a RemoteException is only printed.
	 */
	protected void finalize() {
		try {
			shutdown();
		} catch (RemoteException re) {
			re.printStackTrace();
		}
	}
}
