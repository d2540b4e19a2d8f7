package de.gallanix.lib.server.db;

import java.sql.Connection;
import java.sql.Statement;

/**
 * Immutable holder that keeps a statement together with the connection, query spec and connection
 * spec it belongs to.
 */
public class AssociatedStatement {

  private final Connection connection;
  private final Statement statement;
  private final SingleQuerySpec singleQuerySpec;
  private final ConnectionSpec connectionSpec;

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
}
