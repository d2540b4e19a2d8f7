package de.gallanix.lib.db.sql;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.server.db.DBManagementImpl;
import de.gallanix.lib.service.IDatabaseConnectionParameters;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import net.gallanix.commons.core.util.IExceptionThrowingBlock;

/**
 * General utilities for Database connections
 */
public class DbUtilities {

  private static final Logger logger = Logging.getLogger(DbUtilities.class);

  private DbUtilities() {
  }

  /**
   * Closes the cursor
   */
  public static void close(final ResultSet resultSet) {
    // Accepts null so a finally block can pass a variable that was never assigned. An SQLException
    // from close is swallowed so it cannot replace an exception already in flight.
    if (resultSet != null) {
      try {
        resultSet.close();
      }
      catch (final SQLException exception) {
        // ignored
      }
    }
  }

  /**
   * Closes the statement
   */
  public static void close(final Statement statement) {
    // Same contract as close(ResultSet): null is ignored and close failures are swallowed.
    if (statement != null) {
      try {
        statement.close();
      }
      catch (final SQLException exception) {
        // ignored
      }
    }
  }

  /**
   * Logs the SQLException exception and a stack trace to the server's log stream.
   * 
   * @param sqlException
   */
  public static void logSQLException(final SQLException sqlException) {
    // Passes null as the message, so only the exception itself is logged.
    DBManagementImpl.logSQLException(null, sqlException);
  }

  /**
   * Logs the SQLException exception and a stack trace to the server's log stream.
   * 
   * @param string
   * @param sqlException
   */
  public static void logSQLException(final String string, final SQLException sqlException) {
    DBManagementImpl.logSQLException(string, sqlException);
  }

  /**
   * Null is ignored and close failures are swallowed, so this can sit in a finally block.
   */
  public static void close(final Connection connection) {
    if (connection != null) {
      try {
        connection.close();
      }
      catch (final SQLException exception) {
        // ignored
      }
    }
  }

  /**
   * Null is ignored and rollback failures are swallowed, so this can run on an error path without
   * hiding the original exception.
   */
  public static void rollback(final Connection connection) {
    if (connection != null) {
      try {
        connection.rollback();
      }
      catch (final SQLException exception) {
        // ignored
      }
    }
  }

  /**
   * Tries to establish a connection and then closes the connection again
   */
  public static void checkConnection(
      final String driverName,
      final String dburl,
      final String userName,
      final String password) throws SQLException {
    // Success means no exception is thrown. If creation throws, connection stays null, and
    // close(Connection) ignores null.
    Connection connection = null;
    try {
      connection = createConnection(driverName, dburl, userName, password);
    }
    finally {
      close(connection);
    }
  }

  /**
   * Creates a database connection
   */
  public static Connection createConnection(
      final String driverName,
      final String dburl,
      final String userName,
      final String password) throws SQLException {
    try {
      // Loads the driver class before DriverManager is asked for a connection. A missing driver is
      // reported as SQLException, so callers handle one exception type.
      Class.forName(driverName);
    }
    catch (final ClassNotFoundException e) {
      throw new SQLException("Driver not available"); // Throwing JDBC conform
    }
    return DriverManager.getConnection(dburl, userName, password);
  }

  /**
   * Executes the given code block for initializing and returns the result set that is the result
   * of the preparedStatement.executeQuery()
   * 
   * @param simpleBlock a code block that is executed before executeQuery is performed
   * @param statement the statement that is executed
   * @return the result set that is the result of the preparedStatement.executeQuery()
   */
  public static ResultSet executeQuery(
      final IExceptionThrowingBlock<? extends Throwable> simpleBlock,
      final PreparedStatement statement) throws SQLException {
    // A null block means the query is simply executed. Any Throwable from the block, checked or
    // not, is rethrown unchecked, and the query is then not run.
    if (simpleBlock != null) {
      try {
        simpleBlock.execute();
      }
      catch (final Throwable e) {
        throw new RuntimeException(e);
      }
    }
    return statement.executeQuery();
  }

  /**
   * Determines if an instance of resultSetMetaData has a column with the name columnName
   */
  public static boolean hasColumn(final ResultSet resultSet, final String columnName)
      throws SQLException {
    final ResultSetMetaData metaData = resultSet.getMetaData();
    // Metadata columns are numbered from 1 to getColumnCount(). The match is exact and
    // case-sensitive.
    for (int i = 0; i < metaData.getColumnCount(); i++) {
      if (columnName.equals(metaData.getColumnName(i + 1))) { // Column numbering starts with 1!
        return true;
      }
    }
    return false;
  }

  /**
   * Gets a null pointer instead of a null double value!
   */
  public static double getDoubleValue(final ResultSet rs, final int index)
      throws SQLException {
    // getDouble returns 0.0 for SQL NULL, so wasNull is the only way to tell NULL from zero. It
    // must follow getDouble directly, before any other getter on rs.
    final double value = rs.getDouble(index);
    if (rs.wasNull()) {
      throw new NullPointerException();
    }
    return value;
  }

  /**
   * Returns the given schema name or, if it is null, the user name of the connection.
   */
  public static String getSchemaName(final Connection connection, final String schema)
      throws SQLException {
    // An explicit schema, even an empty one, is returned unchanged. Only null falls back to the
    // metadata user name.
    return schema == null ? connection.getMetaData().getUserName() : schema;
  }

  /**
   * Drops the specified table.
   * 
   * @param connection
   * @param schema
   * @param tableName
   * @throws SQLException
   */
  public static void dropTable(
      final Connection connection,
      final String schema,
      final String tableName) throws SQLException {
    PreparedStatement statement = null;
    try {
      // Only the schema is upper-cased; the table name goes in as given. For example, schema
      // "scott" and table "T1" give "DROP TABLE SCOTT.T1".
      statement =
          connection.prepareStatement("DROP TABLE " + getSchemaName(connection, schema).toUpperCase() + "." //$NON-NLS-1$ //$NON-NLS-2$
              + tableName);
      statement.execute();
    }
    finally {
      close(statement);
    }
  }

  /** Gets the name of the database server's product */
  public static String getProduct(final Connection connection) throws SQLException {
    return connection.getMetaData().getDatabaseProductName();
  }

  /**
   * Gets the database server's current version Definition of the version depends on the database
   * server.
   */
  public static String getVersion(final Connection connection) throws SQLException {
    return connection.getMetaData().getDatabaseProductVersion();
  }

  /**
   * Retrieves the major version number of the underlying database in numeric format.
   * 
   * @return major version of the underlying database
   * @throws SQLException
   */
  public static int getMajorVersion(final Connection connection) throws SQLException {
    return connection.getMetaData().getDatabaseMajorVersion();
  }

  /**
   * Retrieves the minor version number of the underlying database in numeric format.
   * 
   * @return minor version of the underlying database
   * @throws SQLException
   */
  public static int getMinorVersion(final Connection connection) throws SQLException {
    return connection.getMetaData().getDatabaseMinorVersion();
  }

  public static Connection createConnection(
      final String driverClassName,
      final IDatabaseConnectionParameters connectionParameters) throws SQLException {
    // The authorization object is dereferenced twice, so it has to be non-null.
    return createConnection(
        driverClassName,
        connectionParameters.getJdbcUrl(),
        connectionParameters.getAuthorization().getUserName(),
        connectionParameters.getAuthorization().getPassword());
  }

  public static void logConnectionParameter(final Connection connection) throws SQLException {
    // Logs only the URL and user name at debug level; the password is not written.
    logger.debug("Database: " + connection.getMetaData().getURL());
    logger.debug("User: " + connection.getMetaData().getUserName());
  }

}
