/*
 * Base for database servers that turn query, insert, update and delete descriptions into SQL
 * through a pluggable statement generator, then hand the SQL to an IDbManagement. The SQL runs
 * either on the server's own connection spec or inside a transaction. The three-argument
 * constructor wires it up: it stores the management object and fixes the connection spec. It then
 * calls init, which loads the generator class named by the "statementGenerator" property, builds a
 * connection spec from the same properties if none was given, and lastly calls the subclass hook
 * initExtended. Every description-based method goes through getStatementGenerator, so a generator
 * must be set before any of them runs.
 */
package de.gallanix.lib.server.db;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.server.Transaction;
import de.gallanix.lib.server.application.statistics.QueryStatistics;
import de.gallanix.lib.server.db.description.DBDeleteDescription;
import de.gallanix.lib.server.db.description.DBDescriptionSyntaxException;
import de.gallanix.lib.server.db.description.DBInsertDescription;
import de.gallanix.lib.server.db.description.DBQueryDescription;
import de.gallanix.lib.server.db.description.DBUpdateDescription;
import de.gallanix.lib.server.db.stmtgenerator.StatementGenerator;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

public abstract class AbstractDatabaseServer {

  private static Logger logger = Logging.getLogger(AbstractDatabaseServer.class);

  protected IDbManagement dbMan;
  /**
   * Set at most once through setConnectionSpec; non-transactional queries, non-transactional
   * updates and allocateTransaction all run against it.
   */
  protected ConnectionSpec conSpec;
  protected StatementGenerator statementGenerator;
  /**
   * Stays null until a subclass supplies it through setQueryStatistics.
   */
  protected QueryStatistics queryStatistics;

  /**
   * Leaves conSpec and statementGenerator unset, so a subclass using only this constructor must
   * set both (for example via setConnectionSpec and init) before executing anything.
   */
  protected AbstractDatabaseServer(IDbManagement dbManagement) {
    dbMan = dbManagement;
    queryStatistics = null;
  }

  protected AbstractDatabaseServer(Properties serverProperties, IDbManagement dbManagement) {
    // Passing a null spec makes init build one from the properties.
    this(serverProperties, null, dbManagement);
  }

  protected AbstractDatabaseServer(Properties serverProperties, ConnectionSpec conSpec, IDbManagement dbManagement) {
    this(dbManagement);
    // Must run before init, because init only creates a spec from the properties when conSpec is
    // still null.
    setConnectionSpec(conSpec);
    init(serverProperties);
  }

  protected void init(Properties serverProperties) throws IllegalStateException {
    String stmtGenClassName = serverProperties.getProperty("statementGenerator");
    initStatementGenerator(stmtGenClassName);
    // A spec given to the constructor wins over the connection keys in the properties.
    if (conSpec == null) {
      ConnectionSpec connectionSpec = new ConnectionSpecImpl(serverProperties);
      setConnectionSpec(connectionSpec);
    }
    // Runs last, so subclasses see both the generator and the connection spec already in place.
    initExtended(serverProperties);
  }

  protected abstract void initExtended(Properties serverProperties) throws IllegalStateException;

  protected void initStatementGenerator(String stmtGenClassName) throws IllegalStateException {
    if (stmtGenClassName == null) {
      throw new IllegalStateException("No Statement-Generator specified");
    }
    try {
      // The named class needs a public no-argument constructor. Any failure here, such as an
      // unknown class, a class of the wrong type for the cast or a constructor error, is logged
      // and rethrown as IllegalStateException naming the class.
      StatementGenerator stmtGen = (StatementGenerator) Class.forName(stmtGenClassName).newInstance();
      setStatementGenerator(stmtGen);
    }
    catch (Exception e) {
      logger.error(e.getMessage(), e);
      throw new IllegalStateException("Statement-Generator not found: " + stmtGenClassName + "\nErrorMessage: " + e);
    }
  }

  public JDBCAdapter executeQuery(DBQueryDescription dbQDesc) throws SQLException {
    return executeQuery(getStatementGenerator().generateQueryStatement(dbQDesc));
  }

  public JDBCAdapter executeQuery(DBQueryDescription dbQDesc, Transaction transaction) throws SQLException {
    return executeQuery(getStatementGenerator().generateQueryStatement(dbQDesc), transaction);
  }

  public final JDBCAdapter executeQuery(String statement) throws SQLException {
    try {
      SingleQuerySpec querySpec = new SingleQuerySpec(statement);
      QueryHandle qh = dbMan.executeQuery(querySpec, conSpec);
      return qh.getResult();
    }
    catch (RemoteException e) {
      logger.error(e.getMessage(), e);
      // TODO Exception werfen
      return null;
    }
  }

  public final JDBCAdapter executeQuery(String statement, Transaction transaction) throws SQLException {
    try {
      SingleQuerySpec querySpec = new SingleQuerySpec(statement);
      // The transaction must be a DBTransaction or the cast throws ClassCastException; the
      // statement then runs within that transaction rather than on conSpec.
      QueryHandle qh = dbMan.executeQuery(querySpec, (DBTransaction) transaction);
      return qh.getResult();
    }
    catch (RemoteException e) {
      logger.error(e.getMessage(), e);
      // TODO Exception werfen
      return null;
    }
  }

  protected StatementGenerator getStatementGenerator() {
    return statementGenerator;
  }

  public void setConnectionSpec(ConnectionSpec conSpec) {
    // Write-once: a second non-null assignment throws, while assigning null leaves the slot open
    // for a later set.
    if (this.conSpec != null) {
      throw new IllegalStateException("ConnectionSpec is allready assigned a value. This may not be changed");
    }
    this.conSpec = conSpec;
  }

  public void setStatementGenerator(StatementGenerator statementGenerator) {
    this.statementGenerator = statementGenerator;
    logger.debug("Using Statement-Generator: " + statementGenerator);
  }

  public void shutdown() {
    try {
      dbMan.shutdown();
    }
    catch (Exception e) {
      logger.error(e.getMessage(), e);
    }
  }

  @Override
  protected void finalize() throws Throwable {
    super.finalize();
    // Shuts down the management object when the server is garbage-collected; exceptions from
    // dbMan.shutdown are logged by shutdown rather than thrown.
    shutdown();
  }

  public Transaction allocateTransaction() throws RemoteException, SQLException {
    return dbMan.allocateTransaction(conSpec);
  }

  public void releaseTransaction(Transaction transaction) throws RemoteException, SQLException {
    dbMan.releaseTransaction((DBTransaction) transaction);
  }

  public int executeUpdate(String statement, Transaction transaction) throws RemoteException, SQLException {
    // Returns the count reported by the management object for the statement wrapped in a
    // DefaultUpdateSpec, run within the cast transaction.
    return dbMan.executeUpdate(new DefaultUpdateSpec(statement), ((DBTransaction) transaction));
  }

  public int executeUpdate(DBUpdateDescription dbUDesc, Transaction transaction) throws RemoteException,
      SQLException {
    return executeUpdate(getStatementGenerator().generateUpdateStatement(dbUDesc), transaction);
  }

  public int executeInsert(DBInsertDescription dbIDesc, Transaction transaction) throws RemoteException,
      SQLException {
    // Inserts and deletes reuse executeUpdate once the generator has turned the description into
    // SQL.
    return executeUpdate(getStatementGenerator().generateInsertStatement(dbIDesc), transaction);
  }

  public int executeDelete(DBDeleteDescription dbDelDesc, Transaction transaction) throws RemoteException,
      SQLException {
    return executeUpdate(getStatementGenerator().generateDeleteStatement(dbDelDesc), transaction);
  }

  protected final void setQueryStatistics(QueryStatistics queryStatistics) {
    this.queryStatistics = queryStatistics;
  }

  public int executeInsert(DBInsertDescription insertDesc) throws RemoteException, DBDescriptionSyntaxException,
      SQLException {
    return executeUpdate(getStatementGenerator().generateInsertStatement(insertDesc));
  }

  public int executeUpdate(DBUpdateDescription updateDesc) throws RemoteException, DBDescriptionSyntaxException,
      SQLException {
    return executeUpdate(getStatementGenerator().generateUpdateStatement(updateDesc));
  }

  public int executeDelete(DBDeleteDescription deleteDesc) throws RemoteException, DBDescriptionSyntaxException,
      SQLException {
    return executeUpdate(getStatementGenerator().generateDeleteStatement(deleteDesc));
  }

  public int executeUpdate(String statement) throws RemoteException, SQLException {
    // Without a transaction the update runs on the server's own connection spec.
    return dbMan.executeUpdate(new DefaultUpdateSpec(statement), conSpec);
  }
}
