package de.gallanix.lib.server.db;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

/**
 * Implementierung eines <code>DBManagement</code>-Objekt. Zus&auml;tzlich zu den
 * Methoden des Interfaces werden einige zus&auml;tzliche Methoden auf diesem
 * Objekt zur Verfügung gestellt. Leider kleben diese nicht an einem DBM-Objekt
 */
public final class DBManagementImpl extends AbstractDatabaseManagement {

  /**
   * Lazily created shared instance; the check in getDefaultDBManagement is unsynchronized, so
   * concurrent first calls can each build one.
   */
  private static IDbManagement defaultDBManagement=null;

  private static final String threadPoolManName = "DBManagementImpl-ThreadPool";

  /**
   * Konstruktor, der intern <code>LocalStatementHandleFactory</code> belegt
   */
  public DBManagementImpl() {
    this(new LocalStatementHandleFactory());
  }

  /**
   * Konstruktor
   * @param statementHandleFactory statementHandleFactory
   */
  public DBManagementImpl(StatementHandleFactory statementHandleFactory) {
    // Uses the default adapter factory, which builds DefaultJDBCAdapter tables; the name labels
    // this instance's thread pool.
    super(new DefaultJDBCAdapterFactory(),statementHandleFactory, threadPoolManName);
  }

  /**
   * Erzeugt <code>DBManagementImpl</code> in LazyMode
   * @return IDbManagement
   */
  public static IDbManagement getDefaultDBManagement() {
    if(defaultDBManagement==null)
      defaultDBManagement=new DBManagementImpl();

    return defaultDBManagement;
  }

  /**
   * Gibt den Threadpool frei
   * @throws Throwable Bei Fehlern
   */
  protected void finalize() throws Throwable {
    super.finalize();
    shutdown();
  }

  // Methoden mit zusaetzlichem ConnectionSpec-Parameter

 /**
  * Liefert die JDBC-Metadaten-Informationen fuer das gegebene ConnectionSpec-Objekt
  * @param  conSpec        Verbindungsparameter
  * @throws SQLException   Bei Fehlern
  * @return DatabaseMetaData
  */
  public final DatabaseMetaData getMetaData(ConnectionSpec conSpec)
    throws SQLException {
    // The connection goes back to the pool once the metadata is taken; the pool keeps a returned
    // connection open while it holds no other free one, so the metadata can still be read
    // through it.
    Connection con = getConnection(conSpec);
    try {
      return con.getMetaData();
    }
    finally {
      releaseConnection(conSpec, con);
    }
  }


  /**
   * @param msg Nachricht
   * @param sqlEx Exception
   */
  public static void logSQLException(String msg, SQLException sqlEx){
    // Public static access to the inherited logging helper for code without a management instance.
    _logSQLException(msg, sqlEx);
  }

}
