/*
 * Checks that a failed change of a user's groups is rolled back in the registry. The test builds
 * an in-memory HSQLDB database from the cache init script and adds constraints so that a link to a
 * missing group is refused. It then creates two groups and a user in the first group, and updates
 * the user to a group list holding one real id and one missing id. After the expected DBException,
 * it reads the user's USERSGROUPS rows directly over JDBC, and only the original link may remain.
 */
package de.gallanix.lib.auth.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.gallanix.cadenza.core.usermanagement.AuthUtilities;
import de.gallanix.lib.auth.AuthFacade;
import de.gallanix.lib.auth.AuthFacadeTest;
import de.gallanix.lib.auth.security.INamedIdentifiable;
import de.gallanix.lib.auth.user.IUser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

/** A change of a user's groups that fails part way leaves the registry as it was. */
public class UsersGroupsChangeTest {

  @Test
  public void failedGroupChangeLeavesNoLinkInTheRegistry() throws Exception {
    // Loading the driver class registers it with DriverManager, so the mem URL below can be
    // opened.
    Class.forName("org.hsqldb.jdbcDriver");
    String url = "jdbc:hsqldb:mem:usersgroupschange";
    File script = new File("src/main/codebase/sql/init_cache.sql");
    try (Connection con = DriverManager.getConnection(url, "sa", ""); Statement st = con.createStatement()) {
      // Each non-blank line of the script is run as one statement, so the script must hold one
      // complete statement per line.
      for (String line : Files.readAllLines(script.toPath(), StandardCharsets.UTF_8)) {
        if (!line.trim().isEmpty()) {
          st.execute(line);
        }
      }
      // The unique constraint on GROUPID must exist before the foreign key below can reference
      // that column.
      st.execute("ALTER TABLE GROUPS ADD CONSTRAINT GROUPS_ID UNIQUE (GROUPID)");
      // With this foreign key, the database itself refuses a link row to a group id that does not
      // exist.
      st.execute("ALTER TABLE USERSGROUPS ADD FOREIGN KEY (GROUPID) REFERENCES GROUPS (GROUPID)");
    }
    AuthFacade facade = new AuthFacade();
    facade.initDBServer(AuthFacadeTest.registryProperties(url), script, AuthUtilities.getSchemaDescription(false));
    INamedIdentifiable planning = facade.insertGroup("Planung");
    INamedIdentifiable sales = facade.insertGroup("Vertrieb");
    IUser user = facade.insertUser("anna", "", planning.getId(), null);

    // the last group was deleted meanwhile, so the change fails after linking the first one
    try {
      // No group inserted here has the id 99, so the second link cannot be written.
      facade.updateUser(user.getId(), "anna", "", planning.getId(), new Integer[] { sales.getId(), 99 });
      fail("the link to a missing group was written");
    }
    catch (DBException expected) {
    }
    // A further write goes through the facade before the check, so any leftover effect of the
    // failed change would also have to show up in the rows read below.
    facade.insertGroup("Einkauf");
    try (Connection con = DriverManager.getConnection(url, "sa", "");
        PreparedStatement st = con.prepareStatement("SELECT GROUPID FROM USERSGROUPS WHERE USERID = ?")) {
      st.setInt(1, user.getId());
      ResultSet rs = st.executeQuery();
      // Exactly one row must remain, and it must hold the planning group; a second row would mean
      // the sales link survived the failure.
      assertTrue(rs.next());
      assertEquals(planning.getId().intValue(), rs.getInt(1));
      assertFalse(rs.next());
    }
  }
}
