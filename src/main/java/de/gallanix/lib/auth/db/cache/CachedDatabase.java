/*
 * Puts an in-memory HSQLDB cache in front of a persistent ApplicationServerImpl. Queries read the
 * cache, transactions belong to the persistent server, and each write goes first to the persistent
 * server inside the caller's transaction and then straight to the cache without one. init must run
 * before any query: it stores the script file and schema, opens the HSQLDB connection, runs the
 * script and copies the described tables from the persistent server into the cache.
 * executePersistentQuery is the only read that skips the cache.
 */
package de.gallanix.lib.auth.db.cache;

import de.gallanix.lib.auth.db.DBException;
import de.gallanix.lib.server.Transaction;
import de.gallanix.lib.server.application.ApplicationServerImpl;
import de.gallanix.lib.server.db.JDBCAdapter;
import de.gallanix.lib.server.db.description.DBDeleteDescription;
import de.gallanix.lib.server.db.description.DBInsertDescription;
import de.gallanix.lib.server.db.description.DBQueryDescription;
import de.gallanix.lib.server.db.description.DBUpdateDescription;
import de.gallanix.lib.server.db.stmtgenerator.HsqldbStatementGenerator;

import java.io.File;
import java.rmi.RemoteException;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import net.gallanix.commons.core.util.Ensure;

import org.hsqldb.util.ScriptTool;

public class CachedDatabase implements ICachedDatabase {

  private final ApplicationServerImpl persistentDbServer;
  private final ApplicationServerImpl cachingDbServer;
  private File sqlScriptFile;
  private DatabaseSchemaDescription schemaDescription;

  public CachedDatabase(ApplicationServerImpl dbServer) {
    this.persistentDbServer = dbServer;
    this.cachingDbServer = createCachingDbServer();
  }

  /**
   * The URL matches the one used in openConnection, and the "." database name matches the one
   * passed to the script tool, so all three refer to the same cache database.
   */
  private ApplicationServerImpl createCachingDbServer() {
    Properties cachingDbProps = new Properties();
    cachingDbProps.setProperty("driverName", "org.hsqldb.jdbcDriver");
    cachingDbProps.setProperty("jdbcURL", "jdbc:hsqldb:.");
    cachingDbProps.setProperty("user", "sa");
    cachingDbProps.setProperty("password", "");
    cachingDbProps.setProperty("statementGenerator", HsqldbStatementGenerator.class.getName());
    cachingDbProps.setProperty("serverID", "Benutzerverwaltung");
    return new ApplicationServerImpl(cachingDbProps);
  }

  /**
   * The file and schema must be stored before reInitCache, because executeScript and copyTables
   * read them from these fields.
   */
  public void init(File newSqlScriptFile, DatabaseSchemaDescription newSchemaDescription) throws DBException {
    this.sqlScriptFile = newSqlScriptFile;
    this.schemaDescription = newSchemaDescription;
    openConnection();
    reInitCache();
  }

  /**
   * The script runs before the copy, and the copy only inserts rows, so anything the script leaves
   * in those tables stays alongside the copied data.
   */
  public void reInitCache() throws DBException {
    executeScript();
    copyTables();
  }

  private void openConnection() throws DBException {
    try {
      Class.forName("org.hsqldb.jdbcDriver");
      DriverManager.getConnection("jdbc:hsqldb:.", "sa", "");
    }
    catch (ClassNotFoundException e) {
      throw new DBException(e);
    }
    catch (SQLException e) {
      throw new DBException(e);
    }
  }

  private void executeScript() {
    // Fails at once if init has not supplied a script file.
    Ensure.ensureArgumentNotNull(sqlScriptFile);
    String[] params = new String[] { "-database", ".", "-script", this.sqlScriptFile.getAbsolutePath() };
    try {
      new ScriptTool().execute(params);
    }
    catch (RuntimeException e) {
      // The RuntimeException is replaced by a new one whose message names the script file.
      throw new RuntimeException("Error executing script from file '" + this.sqlScriptFile.getAbsolutePath() + "'");
    }
  }

  private void copyTables() throws DBException {
    new DatabaseTableCopy(persistentDbServer, cachingDbServer).copyTables(this.schemaDescription);
  }

  public JDBCAdapter executeQuery(String statement) throws SQLException {
    return this.cachingDbServer.executeQuery(statement);
  }

  public JDBCAdapter executeQuery(DBQueryDescription queryDescription) throws SQLException {
    return this.cachingDbServer.executeQuery(queryDescription);
  }

  public Transaction allocateTransaction() throws RemoteException, SQLException {
    return this.persistentDbServer.allocateTransaction();
  }

  public void releaseTransaction(Transaction transaction) throws RemoteException, SQLException {
    this.persistentDbServer.releaseTransaction(transaction);
  }

  /**
   * The persistent write happens first, so if it throws, the cache is not touched; the cache write
   * is applied before the caller commits the transaction.
   */
  public void executeInsert(DBInsertDescription insertDesc, Transaction transaction) throws RemoteException,
      SQLException {
    this.persistentDbServer.executeInsert(insertDesc, transaction);
    this.cachingDbServer.executeInsert(insertDesc);
  }

  public void executeUpdate(DBUpdateDescription updateDesc, Transaction transaction) throws RemoteException,
      SQLException {
    this.persistentDbServer.executeUpdate(updateDesc, transaction);
    this.cachingDbServer.executeUpdate(updateDesc);
  }

  public void executeDelete(DBDeleteDescription deleteDesc, Transaction transaction) throws RemoteException,
      SQLException {
    this.persistentDbServer.executeDelete(deleteDesc, transaction);
    this.cachingDbServer.executeDelete(deleteDesc);
  }

  public void executeUpdate(String statement, Transaction transaction) throws RemoteException, SQLException {
    this.persistentDbServer.executeUpdate(statement, transaction);
    this.cachingDbServer.executeUpdate(statement);
  }

  /**
   * Reads the persistent server directly, so it also sees rows that were never copied into the
   * cache.
   */
  public JDBCAdapter executePersistentQuery(String query) throws SQLException {
    return this.persistentDbServer.executeQuery(query);
  }

}
