/*
 * Checks that DBManagementImpl gives pooled connections back after a query is created and
 * cancelled without running, and after metadata is fetched. Each test uses its own in-memory
 * HSQLDB database and needs a connection from the same spec a second time.
 */
package de.gallanix.lib.server.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.ResultSet;

import org.junit.Test;

/** Handles and metadata of the database management give their pooled connection back. */
public class DBManagementImplTest {

  /**
   * Reads an HSQLDB system table whose first value the test expects to be SA.
   */
  private static final String QUERY = "SELECT USER FROM INFORMATION_SCHEMA.SYSTEM_USERS";

  private static ConnectionSpec oneConnectionSpec(String name) {
    // The database name comes from the caller, so the two tests never share a database.
    return new ConnectionSpecImpl("org.hsqldb.jdbcDriver", "jdbc:hsqldb:mem:" + name, "sa", "", false, true, -1, 0, 1);
  }

  /**
   * If the earlier connection were kept and the pool had none left, the next call would wait; the
   * 10-second timeout turns that into a failure instead of a hang.
   */
  @Test(timeout = 10000)
  public void cancellingAQueryThatNeverRanGivesItsConnectionBack() throws Exception {
    final ConnectionSpec spec = oneConnectionSpec("cancelquery");
    final DBManagementImpl management = new DBManagementImpl();
    management.cancelQuery(management.createQuery(new SingleQuerySpec(QUERY), spec));
    // The second query on the same spec must get a connection and read SA at row 0, column 0.
    assertEquals("SA", management.executeQuery(new SingleQuerySpec(QUERY), spec).getResult().getValueAt(0, 0));
  }

  @Test(timeout = 10000)
  public void metadataTakenAgainStaysReadableWhenThePoolHoldsOneConnection() throws Exception {
    final ConnectionSpec spec = oneConnectionSpec("metadata");
    final DBManagementImpl management = new DBManagementImpl();
    // The first metadata object is dropped unused; the second getMetaData must still get a working
    // connection.
    management.getMetaData(spec);
    try (ResultSet tables = management.getMetaData(spec).getTables(null, null, "SYSTEM_USERS", null)) {
      assertTrue(tables.next());
    }
  }
}
