/*
 * RMI remote interface for a pool that hands out JDBC connections grouped by a ConnectionSpec key.
 */
package de.gallanix.lib.server.db;

import java.rmi.Remote;
import java.sql.Connection;

public interface ConnectionPool extends Remote {
  public Connection getConnection(final ConnectionSpec key) throws SQLConnectionException;

  public void releaseConnection(final ConnectionSpec key, final Connection conn);

  /**
   * Takes the same key and connection pair as releaseConnection.
   */
  public void invalidateConnection(final ConnectionSpec key, final Connection conn);

  public void setPoolTimeOut(final long time);

  public void cleanup();
}
