/*
 * Base for a JDBC database service that borrows connections from a pool, runs queries and updates
 * on them, and wraps results in JDBCAdapter-backed query handles with timing statistics. A
 * ConnectionSpec that is a DBTransaction is served from a private map of dedicated connections
 * filled by allocateTransaction, so releaseConnection leaves it checked out and commits are left
 * to the transaction holder; any other spec gets a pooled connection that each call commits or
 * rolls back itself. Queries can also run in two steps: createQuery prepares a statement and
 * stores it under a StatementHandle, after which getQueryHandle runs it once or cancelQuery drops
 * it. Table descriptions are built from DatabaseMetaData, and an execution plan can be written
 * into PLAN_TABLE and rendered as a text table.
 */
package de.gallanix.lib.server.db;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.server.db.callable.Callable;
import de.gallanix.lib.server.db.description.DBColumn;
import de.gallanix.lib.server.db.description.DBTable;
import de.gallanix.lib.server.db.description.DefaultDBTable;
import de.gallanix.lib.server.db.description.PrimaryKey;
import de.gallanix.lib.tools.pool.old.PooledThread;
import de.gallanix.lib.tools.pool.old.ThreadPoolManager;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.TableModel;

public abstract class AbstractDatabaseManagement implements IDbManagement
{
	private static Logger logger = Logging.getLogger(AbstractDatabaseManagement.class);

	/**
	 * Row fetch hint given to every statement this class creates for queries.
	 */
	private static final int FETCH_SIZE = 100;

	private ConnectionPool dbConPool = null;
	/**
	 * Dedicated connection of each open transaction, keyed by the DBTransaction itself, which
	 * getConnection later receives as its ConnectionSpec.
	 */
	private Hashtable<DBTransaction, Connection> transConPool = null;

	/**
	 * Supplies the threads that buildTable uses to fetch column metadata in parallel.
	 */
	private final ThreadPoolManager threadPoolMan;

	/**
	 * Holds statements created by createQuery until getQueryHandle or cancelQuery consumes them.
	 */
	private final StatementHandleAssociation statementHandleAssociation;
	private final StatementHandleFactory statementHandleFactory;
	private final IJDBCAdapterFactory jdbcAdapterFactory;
	
	protected AbstractDatabaseManagement(IJDBCAdapterFactory jdbcAdapterFactory, StatementHandleFactory statementHandleFactory, String threadPoolManName)
	{
		this.threadPoolMan = new ThreadPoolManager(threadPoolManName, 0, 21);
		
		this.jdbcAdapterFactory = jdbcAdapterFactory;
		this.statementHandleFactory = statementHandleFactory;
    	dbConPool = DefaultConnectionPool.getInstance();
		transConPool = new Hashtable<DBTransaction, Connection>();
		this.statementHandleAssociation = new StatementHandleAssociation();
	}
	
	/**
	 * Retries statement creation until it succeeds. After each failure the connection is
	 * invalidated and a fresh one is requested. For a DBTransaction spec, invalidation also drops
	 * the transaction's entry, so the next getConnection throws SQLConnectionException, which ends
	 * the loop and propagates. The statement and the connection are always given back in the
	 * finally block.
	 */
	public final QueryHandle executeQuery(SingleQuerySpec querySpec, ConnectionSpec conSpec) throws SQLConnectionException, SQLException
	{
		Connection con = null;
		Statement stmt = null;

		while (stmt == null)
		{
			try
			{
				con = getConnection(conSpec);
				stmt = con.createStatement();
				stmt.setFetchSize(FETCH_SIZE);
			}
			catch (SQLConnectionException e)
			{
				logger.error("Cannot get DB-Connection:\n" + conSpec);
				throw e;
			}
			catch (SQLException e)
			{
				_logSQLException(null, e);
				logger.warn("Cannot get DB-Statement, retrying:\n" + conSpec);
				invalidateConnection(conSpec, con);
			}
		}

		try
		{
			return executeQuery(stmt, querySpec);
		}
		catch (SQLException e)
		{
			logger.error("Cannot execute Query:\n" + querySpec.getStatementString(), e);
			// A transaction's connection is not rolled back here; only a pooled, per-call
			// connection is.
			if (!(conSpec instanceof DBTransaction))
			{
				try
				{
					if (con != null)
						con.rollback();
				}
				catch (SQLException rollBackFailure)
				{
					_logSQLException("SQLException during Exception-Handling:\n",e);
					_logSQLException("SQLException due to Connection.rollback():\n", rollBackFailure);
				}
			}
			throw e;
		}
		finally
		{
			// If closing the statement fails, the connection is invalidated instead of being
			// returned to the pool.
			try
			{
				stmt.close();
				releaseConnection(conSpec, con);
			}
			catch (SQLException e)
			{
				_logSQLException(null, e);
				invalidateConnection(conSpec, con);
			}
		}
	}

	/**
	 * Measures execution time (processT) and adapter construction time (fetchT) separately in
	 * milliseconds; both go into the QueryStatistics together with the adapter's row count and
	 * truncation flag.
	 */
	private QueryHandle executeQuery(Statement statement, SingleQuerySpec querySpec) throws SQLException
	{
		ResultSet rs = null;
		String query = querySpec.getStatementString();

		try
		{
			logger.debug(query);

			long startT = System.currentTimeMillis();
			rs = statement.executeQuery(query);
			long stopT = System.currentTimeMillis();
			long processT = stopT - startT;

			startT = System.currentTimeMillis();
			JDBCAdapter jdbcAdapter = this.jdbcAdapterFactory.createJDBCAdapter(rs, querySpec);
			stopT = System.currentTimeMillis();
			long fetchT = stopT - startT;
			
			QueryStatistics queryStatistics = new QueryStatistics(jdbcAdapter.getRowCount(), jdbcAdapter.isTruncated(), processT, fetchT);
			logger.debug(queryStatistics.toString());

			return new QueryHandleImpl(queryStatistics, jdbcAdapter);
		}
		finally
		{
			// The result set is closed after the adapter is built, whether construction succeeded
			// or threw.
			if (rs != null)
			{
				try
				{
					rs.close();
				}
				catch (SQLException s)
				{
					_logSQLException(null, s);
				}
			}
		}
	}

	/**
	 * The connection stays checked out until getQueryHandle (on success or in the error path of
	 * ObsoleteexecuteQuery) or cancelQuery releases it; it is released here only when the statement
	 * cannot be created.
	 */
	public final StatementHandle createQuery(SingleQuerySpec querySpec, ConnectionSpec conSpec) throws RemoteException, SQLException 
	{
		Connection connection = getConnection(conSpec);
		Statement statement = null;
		try
		{
			// Statements with arguments are prepared so the spec can bind them later in its
			// executeQuery(Statement).
			if (querySpec.isArgumentsProvided())
			{
				statement = connection.prepareStatement(querySpec.getStatementString());
			}
			else
			{
				statement = connection.createStatement();
			}
			
			try
			{
				// The fetch size is only a hint, so a driver refusing it is logged and ignored
				// rather than failing the query.
				statement.setFetchSize(FETCH_SIZE);
			}
			catch (SQLException e)
			{
				logger.debug("Unable to set fetch size", e);
			}
		}
		catch (SQLException e)
		{
			releaseConnection(conSpec, connection);
			throw e;
		}
			
		// The handle is the only way back to this statement; callers must pass it to
		// getQueryHandle or cancelQuery, or the connection stays checked out.
		final StatementHandle statementHandle = this.statementHandleFactory.createStatementHandle();
		final AssociatedStatement associatedStatement = new AssociatedStatement(connection, statement, querySpec, conSpec);
		this.statementHandleAssociation.put(statementHandle, associatedStatement);
		return statementHandle;
	}
	
	public final QueryHandle getQueryHandle(StatementHandle statementHandle) throws SQLException
	{
		// Each handle can be run once: it is taken before execution, so a second call, or a call
		// after cancelQuery, fails with "lost statement association".
		final AssociatedStatement associatedStatement = this.statementHandleAssociation.get(statementHandle);
		if (associatedStatement == null || !associatedStatement.take())
		{
			throw new SQLException("lost statement association");
		}
		Connection connection = associatedStatement.getConnection();
		Statement statement = associatedStatement.getStatement();
		SingleQuerySpec querySpec = associatedStatement.getSingleQuerySpec();
		ConnectionSpec conSpec = associatedStatement.getConnectionSpec();
		
		// Runs the statement and releases its connection on both success and failure before the
		// association is dropped.
		QueryHandle ret = ObsoleteexecuteQuery(connection, statement, querySpec, conSpec);
		this.statementHandleAssociation.remove(statementHandle);
		return ret;
		
	}
	
	
	/**
	 * Lets the spec run the statement, which covers binding arguments on a prepared statement. On
	 * success it closes the result set and the statement, releases the connection, then builds the
	 * statistics. On failure it closes the same resources and rolls back a non-transaction
	 * connection. If that cleanup throws, the connection is invalidated. The connection is
	 * released either way, and the original exception is rethrown.
	 */
	private QueryHandle ObsoleteexecuteQuery(Connection connection, Statement statement, SingleQuerySpec querySpec, ConnectionSpec conSpec) throws SQLException
	{
		ResultSet rs = null;
		String query = querySpec.getStatementString();
		try
		{
			logger.debug(query);

			long startT = System.currentTimeMillis();
			rs = querySpec.executeQuery(statement);
			long stopT = System.currentTimeMillis();
			long processT = stopT - startT;

			startT = System.currentTimeMillis();
			JDBCAdapter jdbcAdapter = this.jdbcAdapterFactory.createJDBCAdapter(rs, querySpec);
			stopT = System.currentTimeMillis();
			long fetchT = stopT - startT;

			if (rs != null)
			{
				try
				{
					rs.close();
				}
				catch (SQLException s)
				{
					_logSQLException(null, s);
				}
			}
			if (statement != null)
			{
				try
				{
					statement.close();
				}
				catch (SQLException s)
				{
					_logSQLException(null, s);
				}
			}

			releaseConnection(conSpec, connection);
			
			QueryStatistics queryStatistics = new QueryStatistics(jdbcAdapter.getRowCount(), jdbcAdapter.isTruncated(), processT, fetchT);
			return new QueryHandleImpl(queryStatistics, jdbcAdapter);
		}
		catch (SQLConnectionException e)
		{
			logger.error("Cannot get DB-Connection:\n" + conSpec);
			throw e;
		}
		catch (SQLException e)
		{
			SQLException origE = e;
			_logSQLException(null, e);
			logger.error("Cannot execute Query:\n" + query);
			try
			{
				if (rs != null)
					rs.close();
				if (statement != null)
					statement.close();
				// Work inside a DBTransaction is left for the transaction holder to roll back or
				// commit.
				if (!(conSpec instanceof DBTransaction))
					connection.rollback();
			}
			catch (SQLException s)
			{
				logger.error("Invalidating Connection", e);
				invalidateConnection(conSpec, connection);
			}

			releaseConnection(conSpec, connection);
						
			throw origE;
		}
	}
	
	public final void cancelQuery(StatementHandle statementHandle) throws SQLException
	{
		final AssociatedStatement associatedStatement = this.statementHandleAssociation.get(statementHandle);
		if (associatedStatement != null)
		{
			final Statement statement = associatedStatement.getStatement();
			// The association is removed before cancelling, so a later getQueryHandle on this
			// handle fails. A statement that getQueryHandle has taken is cancelled and released by
			// getQueryHandle; one that never ran is closed and its connection released here.
			this.statementHandleAssociation.remove(statementHandle);
			if (!associatedStatement.take())
			{
				// The statement is running in getQueryHandle, so it is only cancelled; that call's
				// error path closes it and releases the connection.
				statement.cancel();
				return;
			}
			// The statement never ran, so closing it and returning its connection falls to this
			// method.
			try
			{
				statement.close();
				releaseConnection(associatedStatement.getConnectionSpec(), associatedStatement.getConnection());
			}
			catch (SQLException e)
			{
				_logSQLException(null, e);
				invalidateConnection(associatedStatement.getConnectionSpec(), associatedStatement.getConnection());
			}
		}
		else
		{
			throw new SQLException("Lost statement association");
		}
	}

	/**
	 * Hands the spec and the raw connection pool to the callable, which produces the table model;
	 * no transaction lookup happens here.
	 */
	public final TableModel executeQuery(Callable storedProcedureArgument, ConnectionSpec conSpec) throws SQLException
	{
		return storedProcedureArgument.call(conSpec, dbConPool);
	}

	public final int executeUpdate(UpdateSpec updateSpec, ConnectionSpec conSpec) throws SQLConnectionException, SQLException
	{
		Connection connection = null;
		Statement statement = null;

		// The same retry scheme as executeQuery: a failed statement creation invalidates the
		// connection and tries again, while a connection failure is rethrown with the spec in its
		// message.
		while (statement == null)
		{
			try
			{
				connection = getConnection(conSpec);
				statement = connection.createStatement();
			}
			catch (SQLConnectionException e)
			{
				throw new SQLConnectionException("Cannot get DB-Connection: " + conSpec, e);
			}
			catch (SQLException e)
			{
				_logSQLException(null, e);
				logger.warn("Cannot get DB-Statement, retrying:\n" + conSpec);
				invalidateConnection(conSpec, connection);
			}
		}

		String query = updateSpec.getStatementString();
		logger.debug(query);
		
		try
		{
			int retValue;
			try
			{
				retValue = statement.executeUpdate(query);
				// Only per-call connections are committed; a transaction commits through its
				// holder.
				if (!(conSpec instanceof DBTransaction))
				connection.commit();
			}
			catch (SQLException e)
			{
				if (!(conSpec instanceof DBTransaction))
				{
					try
					{
						connection.rollback();
					}
					catch (SQLException rollBackFailure)
					{
						logger.error("Cannot Rollback Transaction", rollBackFailure);
					}
				}

				// The driver exception is wrapped so the message carries the failing statement
				// text.
				throw new SQLException("Cannot execute Update: " + query, e);
			}
			return retValue;
		}
		finally
		{
			try
			{
				statement.close();
				releaseConnection(conSpec, connection);
			}
			catch (SQLException e)
			{
				_logSQLException(null, e);
				invalidateConnection(conSpec, connection);
			}
		}
	}

	/**
	 * Takes a connection straight from the pool and keeps it out of the pool, mapped to the new
	 * transaction, until releaseTransaction is called.
	 */
	public final DBTransaction allocateTransaction(ConnectionSpec conSpec) throws RemoteException, SQLException
	{
		Connection con = dbConPool.getConnection(conSpec);
		DBTransaction dbTrans = new DBTransactionImpl(conSpec, con);
		transConPool.put(dbTrans, con);
		return dbTrans;
	}

	/**
	 * Forgets the mapping and invalidates the transaction before returning its connection, so any
	 * later use of the same DBTransaction in getConnection fails with "DBTransaction got lost!".
	 */
	public final void releaseTransaction(DBTransaction dbTransaction) throws RemoteException
	{
		Connection con = transConPool.remove(dbTransaction);
		dbTransaction.invalidate();
		dbConPool.releaseConnection(dbTransaction, con);
	}

	/**
	 * Each metadata lookup borrows a connection, builds an adapter from the metadata result set,
	 * and only then releases the connection.
	 */
	public final JDBCAdapter getTables(ConnectionSpec conSpec, String catalog, String schemaPattern, String tableNamePattern, String[] types) throws SQLException
	{
		Connection con = getConnection(conSpec);
		DatabaseMetaData dbmd = con.getMetaData();
		ResultSet rs = dbmd.getTables(catalog, schemaPattern, tableNamePattern, types);
		JDBCAdapter result = this.jdbcAdapterFactory.createJDBCAdapter(rs);
		releaseConnection(conSpec, con);
		return result;
	}

	public final JDBCAdapter getColumns(ConnectionSpec conSpec, String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException
	{
		Connection con = getConnection(conSpec);
		DatabaseMetaData dbmd = con.getMetaData();
		ResultSet rs = dbmd.getColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern);
		JDBCAdapter result = this.jdbcAdapterFactory.createJDBCAdapter(rs);
		releaseConnection(conSpec, con);
		return result;
	}

	public final JDBCAdapter getPrimaryKeys(ConnectionSpec conSpec, String catalog, String schema, String table) throws SQLException
	{
		Connection con = getConnection(conSpec);
		DatabaseMetaData dbmd = con.getMetaData();
		ResultSet rs = dbmd.getPrimaryKeys(catalog, schema, table);
		JDBCAdapter result = this.jdbcAdapterFactory.createJDBCAdapter(rs);
		releaseConnection(conSpec, con);
		return result;
	}

	public final JDBCAdapter getImportedKeys(ConnectionSpec conSpec, String catalog, String schema, String table) throws SQLException
	{
		Connection con = getConnection(conSpec);
		DatabaseMetaData dbmd = con.getMetaData();
		ResultSet rs = dbmd.getImportedKeys(catalog, schema, table);
		JDBCAdapter result = this.jdbcAdapterFactory.createJDBCAdapter(rs);
		releaseConnection(conSpec, con);
		return result;
	}

	public final JDBCAdapter getExportedKeys(ConnectionSpec conSpec, String catalog, String schema, String table) throws SQLException
	{
		Connection con = getConnection(conSpec);
		DatabaseMetaData dbmd = con.getMetaData();
		ResultSet rs = dbmd.getExportedKeys(catalog, schema, table);
		JDBCAdapter result = this.jdbcAdapterFactory.createJDBCAdapter(rs);
		releaseConnection(conSpec, con);
		return result;
	}

	/**
	 * Issues one getTables lookup, then a column lookup and a primary key lookup per table through
	 * buildTable; 10 matching tables therefore cost 21 metadata queries.
	 */
	public final Vector<DBTable> buildTables(ConnectionSpec conSpec, String catalog, String schemaPattern, String tableNamePattern, String[] types) throws SQLException
	{
		JDBCAdapter tables = getTables(conSpec, catalog, schemaPattern, tableNamePattern, types);
		int tableCount = tables.getRowCount();
		Vector<DBTable> tableVector = new Vector<DBTable>(tableCount);
		for (int i = 0; i < tableCount; i++)
		{
			// zero-based indices of TABLE_SCHEM and TABLE_NAME in the getTables result
			String schema    = (String) tables.getValueAt(i, 1);
			String tableName = (String) tables.getValueAt(i, 2);
			DBTable dbTable = buildTable(conSpec, catalog, schema, tableName);
			tableVector.addElement(dbTable);
		}
	return tableVector;
	}

	/** Zero-based column indices of the DatabaseMetaData.getColumns result. */
	private static class Column_
	{
		public static final int COLUMN_NAME = 3;
		public static final int DATA_TYPE = 4;
		public static final int IS_NULLABLE = 17;
	}

	/** Zero-based column indices of the DatabaseMetaData.getPrimaryKeys result. */
	private static class KeyColumn_
	{
		public static final int COLUMN_NAME = 3;
		public static final int DATA_TYPE = -1;
		public static final int IS_NULLABLE = 17;
	}

	/** Holds the result or failure of a query run on another thread; getProduct blocks until one is set. */
	private class Product
	{
		private JDBCAdapter product;
		private Exception exception;
		private boolean isReady = false;
	
		/**
		 * One instance serves one buildTable call: the pooled thread is the only writer and the
		 * caller the only reader.
		 */
		Product() {}
	
		void clear()
		{
			this.product = null;
			this.exception = null;
			this.isReady = false;
		}
	
		synchronized void setProduct(JDBCAdapter product) 
		{
			this.product = product;
			this.isReady = true;
			notifyAll();
		}
	
		synchronized JDBCAdapter getProduct() throws InterruptedException
		{
			// Loops to guard against spurious wakeups; setException also sets isReady, so after a
			// failure this returns a null product.
			while (isReady != true)
			{
				wait();
			}
			return this.product;
		}

		synchronized void setException(Exception exception) 
		{
			this.exception = exception;
			this.isReady = true;
			notifyAll();
		}

		synchronized Exception getException() 
		{
			return this.exception;
		}
	}

	/**
	 * Starts the column lookup on a pooled thread, reads the primary keys on the caller's thread,
	 * then waits for the columns. Each column whose name is a primary key column becomes a
	 * PrimaryKey; every other column becomes a DBColumn, typed by the JDBC type code from
	 * DATA_TYPE.
	 */
	public DBTable buildTable(final ConnectionSpec conSpec, final String catalog, final String schema, final String tableName) throws SQLException
	{
		JDBCAdapter columns = null;;
		final Product columnProduct = new Product();
		// columns are fetched on a pooled thread while the primary keys are read here
		Runnable runnable = new Runnable()
		{
			public void run() 
			{
				try 
				{
					columnProduct.setProduct(getColumns(conSpec, catalog, schema, tableName, null));
				}
				catch (SQLException e)
				{
					columnProduct.setException(e);
				}
			}
		};
		PooledThread pThread = this.threadPoolMan.getPooledThread();
		pThread.loadRunnableAndGo(runnable);
		
		JDBCAdapter primaryKeys = getPrimaryKeys(conSpec, catalog, schema, tableName);
		
		int primaryKeysRowCount = primaryKeys.getRowCount();
		// Keys are stored as their own values, because the later contains() call checks values;
		// with a key "ID", the column "ID" becomes a PrimaryKey and "NAME" a DBColumn.
		Hashtable keyColumnNames = new Hashtable();
		for (int i = 0; i < primaryKeysRowCount; i++)
		{
			Object keyColumnName = primaryKeys.getValueAt(i, KeyColumn_.COLUMN_NAME);
			keyColumnNames.put(keyColumnName, keyColumnName);
		}

		DBTable dbTable = new DefaultDBTable(schema, tableName);
		
		try
		{
			columns = columnProduct.getProduct();
			int columnsRowCount = columns.getRowCount();
			for (int i = 0; i < columnsRowCount; i++)
			{
				String columnName = (String) columns.getValueAt(i, Column_.COLUMN_NAME);
				if (!keyColumnNames.contains(columnName))
				{
					dbTable.addColumn(new DBColumn(dbTable, columnName, ((Number) columns.getValueAt(i, Column_.DATA_TYPE)).intValue()));
				}
				else
				{
					dbTable.addPrimaryKey(new PrimaryKey(dbTable, columnName, ((Number) columns.getValueAt(i, Column_.DATA_TYPE)).intValue()));
				}
			}
		} 
		catch (InterruptedException e)
		{
			// On interruption the stack trace is printed and the table is returned with only the
			// columns added so far.
			e.printStackTrace();
		}
		catch (NullPointerException  e)
		{
			// no columns were delivered, so the column query failed
			throw (SQLException) columnProduct.getException();
		}
		return dbTable;
	}

	/**
	 * Cleans up the pool and forgets open transactions, so getConnection then fails for any
	 * DBTransaction allocated before.
	 */
	public final void shutdown()
	{
		dbConPool.cleanup();
		transConPool.clear();
	}

	/**
	 * Connections of a DBTransaction stay checked out until releaseTransaction; only per-call
	 * connections go back to the pool here.
	 */
	protected void releaseConnection(ConnectionSpec conSpec, Connection con)
	{
		if (! (conSpec instanceof DBTransaction))
		{
			dbConPool.releaseConnection(conSpec, con);
		}
	}

	/**
	 * A DBTransaction gets its dedicated connection, or a SQLConnectionException if it was
	 * released or invalidated; every other spec borrows from the pool.
	 */
	protected Connection getConnection(ConnectionSpec conSpec) throws SQLConnectionException
	{
		if (conSpec instanceof DBTransaction)
		{
			Connection con = transConPool.get(conSpec);
			if (con == null)
			{
				throw new SQLConnectionException("DBTransaction got lost!");
			}
			return con;
		}
		else
		{
			return dbConPool.getConnection(conSpec);
		}
	}

	/**
	 * For a transaction, drops its mapping, marks it invalid and rolls back its connection,
	 * printing but swallowing any failure. Then the pool is told to invalidate the connection in
	 * every case.
	 */
	private void invalidateConnection(ConnectionSpec conSpec, Connection con)
	{
		if (conSpec instanceof DBTransaction)
		{
			DBTransaction dbTransaction = (DBTransaction) conSpec;
			try
			{
				transConPool.remove(dbTransaction);
				dbTransaction.invalidate();
				con.rollback();
			} 
			catch (Exception re)
			{
				re.printStackTrace(System.err);
			}
		}
		dbConPool.invalidateConnection(conSpec, con);
	}

	/**
	 * Logs the exception with its vendor error code and SQLState, then recurses down the
	 * getNextException chain, labelling each nested entry with its parent's message.
	 */
	protected static void _logSQLException(String message, SQLException e)
	{
		if (message != null)
		{
			logger.error(message, e);
		}
		else
		{
			logger.error(e);
		}
		int errorCode = e.getErrorCode();
		logger.error("ErrorCode: " + errorCode);
		String sQLState = e.getSQLState();
		if (sQLState != null)
		{
			logger.error("SQLState : " + sQLState);
		}
		SQLException nextException = e.getNextException();
		if (nextException != null)
		{
			_logSQLException("Nested SQLException: " + e.getMessage(), nextException);
		}
	}

	/**
	 * The DDL uses varchar2 and long types, so it only runs on databases accepting that dialect;
	 * the connection goes back to the pool afterwards, also on failure.
	 */
	public final void createPlanTable(ConnectionSpec conSpec) throws SQLException
    {
        // Uses the pool directly, bypassing the transaction map, and commits its own work.
        Connection connection = dbConPool.getConnection(conSpec);
        String createStatement =
            "create table PLAN_TABLE (\n" +
            "statement_id   varchar2(30),\n" +
            "timestamp      date,\n" +
            "remarks        varchar2(80),\n" +
            "operation      varchar2(30),\n" +
            "options        varchar2(30),\n" +
            "object_node    varchar2(128),\n" +
            "object_owner   varchar2(30),\n" +
            "object_name    varchar2(30),\n" +
            "object_instance numeric,\n" +
            "object_type     varchar2(30),\n" +
            "optimizer       varchar2(255),\n" +
            "search_columns  numeric,\n" +
            "id   numeric,\n" +
            "parent_id  numeric,\n" +
            "position numeric,\n" +
            "cost   numeric,\n" +
            "cardinality  numeric,\n" +
            "bytes    numeric,\n" +
            "other_tag       varchar2(255),\n" +
            "other    long)\n";
        try
        {
            Statement statement = connection.createStatement();
            statement.execute(createStatement);
            statement.close();
            connection.commit();
        }
        finally
        {
            dbConPool.releaseConnection(conSpec, connection);
        }
    }

    /**
     * The connection is released before formatting, which needs only the collected rows; each
     * formatted line is followed by a newline.
     */
    public final String createExecutionPlan(SingleQuerySpec querySpec, ConnectionSpec conSpec) throws SQLException 
    {
		Connection con = dbConPool.getConnection(conSpec);
		String query = querySpec.getStatementString();
        Vector<Serializable> planRows;
        try
        {
            planRows = explainPlan(con, query);
        }
        finally
        {
            dbConPool.releaseConnection(conSpec, con);
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, size = planRows.size(); i < size; i++) {
            sb.append(planRows.elementAt(i));
            sb.append('\n');
        }
        return sb.toString();
    }

    /**
     * Plan rows share the fixed statement id 'TEST': earlier rows under that id are deleted and
     * committed first, then the plan is written and read back as a tree from ID 1 with CONNECT BY.
     * LPAD indents each operation by one space per level. PLAN_TABLE must exist, for example
     * through createPlanTable.
     */
    private Vector<Serializable> explainPlan(Connection con, String statement) throws SQLException
    {
        Statement stmt = con.createStatement();
        stmt.executeUpdate("DELETE FROM PLAN_TABLE WHERE STATEMENT_ID = 'TEST'");
        con.commit();
        stmt.execute("EXPLAIN PLAN SET STATEMENT_ID = 'TEST' FOR " + statement);
        ResultSet rs = stmt.executeQuery(
            "SELECT LPAD(' ',LEVEL)||OPERATION AS QUERY_PLAN, OPTIONS, OBJECT_NAME\n" +
            "FROM PLAN_TABLE\n" +
            "WHERE STATEMENT_ID = 'TEST'\n" +
            "CONNECT BY PRIOR ID = PARENT_ID AND STATEMENT_ID='TEST'\n" +
            "START WITH ID = 1");
        Vector<Serializable> result = formatResultSet(rs);
        rs.close();
        stmt.close();
        return result;
    }

    /**
     * Works in two passes. The first reads every field as a string, with null becoming empty, and
     * tracks the widest value per column. The second pads each row into fixed-width cells between
     * two border lines. With widths 3 and 5, the border is "+-----+-------+" and the row abc, de
     * becomes "| abc | de    |". An empty result yields just two borders.
     */
    private Vector<Serializable> formatResultSet(ResultSet rs) throws SQLException
    {
        ResultSetMetaData rsmd = rs.getMetaData();
        int size = rsmd.getColumnCount();
        Vector w, v = new Vector();
        int max_length[] = new int[size];
        for (int i = 0; i < size; ++i)
            max_length[i] = 0;
        while (rs.next()) {
            w = new Vector();
            for (int i = 0; i < size; ++i) {
                String field = rs.getString(i + 1);
                if (field == null)
                    field = "";
                w.addElement(field);
                int len = field.length();
                if (len > max_length[i])
                    max_length[i] = len;
            }
            v.addElement(w);
        }
        // The collected rows move to w so that v can be reused for the output lines.
        w = v;
        v = new Vector();
        int num = w.size();
        StringBuffer sb = new StringBuffer("+-");
        for (int j = 0; j < size; ++j) {
            int len = max_length[j];
            for (int k = 0; k < len; ++k)
                sb.append('-');
            sb.append("-+");
            // The extra dash matches the space that follows " |" between cells in data rows, which
            // keeps the borders and the rows the same length.
            if (j < size - 1)
                sb.append('-');
        }

        String header = sb.toString();
        v.addElement(header);
        for (int i = 0; i < num; ++i) {
            Vector x = (Vector) w.elementAt(i);
            sb = new StringBuffer("| ");
            for (int j = 0; j < size; ++j) {
                String field = (String) x.elementAt(j);
                int len = max_length[j] - field.length();
                sb.append(field);
                for (int k = 0; k < len; ++k)
                    sb.append(' ');

                sb.append(" |");
                if (j < size - 1)
                    sb.append(' ');
            }

            v.addElement(sb.toString());
        }

        v.addElement(header);
        return v;
    }

}
