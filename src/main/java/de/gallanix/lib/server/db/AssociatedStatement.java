package de.gallanix.lib.server.db;

import java.sql.Connection;
import java.sql.Statement;

/**
 * Holder that keeps a statement together with the connection, query spec and connection spec it
 * belongs to, and whether it has been taken to run or to be cancelled before it ran.
 */
public class AssociatedStatement {

  private final Connection connection;
  private final Statement statement;
  private final SingleQuerySpec singleQuerySpec;
  private final ConnectionSpec connectionSpec;
  private boolean taken;

  public AssociatedStatement(Connection connection, Statement statement, SingleQuerySpec singleQuerySpec,
      ConnectionSpec connectionSpec) {
    this.connection = connection;
    this.statement = statement;
    this.singleQuerySpec = singleQuerySpec;
    this.connectionSpec = connectionSpec;
  }

  public Connection getConnection() {
    return connection;
  }

  public Statement getStatement() {
    return statement;
  }

  public SingleQuerySpec getSingleQuerySpec() {
    return singleQuerySpec;
  }

  public ConnectionSpec getConnectionSpec() {
    return connectionSpec;
  }

  /**
   * Only the first call returns true; its caller closes the statement and releases the connection.
   */
  public synchronized boolean take() {
    final boolean first = !taken;
    taken = true;
    return first;
  }
}
