package de.gallanix.lib.server.db.pool;

import static org.junit.Assert.assertFalse;

import de.gallanix.lib.server.db.ConnectionSpecImpl;

import java.sql.Connection;

import org.junit.Test;

/** Borrowing from the pool for a data source given by driver, URL, user and password only. */
public class JakartaConnectionPoolTest {

  @Test(timeout = 10000)
  public void lendsAConnectionForASpecWithDefaultCounts() throws Exception {
    final Connection connection = new JakartaConnectionPool().getConnection(
        new ConnectionSpecImpl("org.hsqldb.jdbcDriver", "jdbc:hsqldb:mem:jakartapool", "sa", ""));
    assertFalse(connection.isClosed());
    connection.close();
  }
}
