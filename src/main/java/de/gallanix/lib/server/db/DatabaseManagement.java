package de.gallanix.lib.server.db;

/**
 * Ein <code>DatabaseManagement</code>-Objekt. Zus&auml;tzlich zu den
 * Methoden des Interfaces werden einige zus&auml;tzliche Methoden auf diesem
 * Objekt zur Verfügung gestellt. Leider kleben diese nicht an einem DBM-Objekt
 */
public final class DatabaseManagement extends AbstractDatabaseManagement {

  /**
   * Differs from DBManagementImpl only in using BasicJDBCAdapterFactory and its own thread-pool
   * name.
   */
  private static final String threadPoolManName = "DatabaseManagement-ThreadPool";

  /**
   * Konstruktor, der intern <code>LocalStatementHandleFactory</code> belegt
   */
  public DatabaseManagement() {
    this(new LocalStatementHandleFactory());
  }

  /**
   * Konstruktor
   * @param statementHandleFactory statementHandleFactory
   */
  public DatabaseManagement(StatementHandleFactory statementHandleFactory) {
    super(new BasicJDBCAdapterFactory(),statementHandleFactory, threadPoolManName);
  }

}
