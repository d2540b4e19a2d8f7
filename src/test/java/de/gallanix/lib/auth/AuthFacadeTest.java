/*
 * Creates the registry tables in an in-memory HSQLDB database and starts an AuthFacade on them. It
 * then adds one group, one user in that group, two permissions, an object type and one object. The
 * group gets execute on the object and the user gets write. The test checks the user's stored
 * direct grants, then checks that an AccessControlList for the user sees both grants.
 */
package de.gallanix.lib.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.gallanix.cadenza.core.usermanagement.AuthUtilities;
import de.gallanix.lib.auth.security.AccessControlList;
import de.gallanix.lib.auth.security.INamedIdentifiable;
import de.gallanix.lib.auth.security.IObject;
import de.gallanix.lib.auth.security.IPermission;
import de.gallanix.lib.auth.security.ObjectSet;
import de.gallanix.lib.auth.user.IUser;
import de.gallanix.lib.server.db.stmtgenerator.HsqldbStatementGenerator;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Properties;

import org.junit.Test;

/** Creates a group, a user, an object and its permissions through AuthFacade on in-memory HSQLDB. */
public class AuthFacadeTest {

  /**
   * DDL for the nine tables the facade uses; the statements are run directly and also written to
   * the script passed to initDBServer.
   */
  private static final String[] TABLES = {
    "CREATE TABLE GROUPS (GROUPID INT, GROUPNAME VARCHAR(100))",
    "CREATE TABLE USERS (USERID INT, USERNAME VARCHAR(100), PASSWORD VARCHAR(100), DEFAULTGROUPID INT, LDAPADDRESSDN VARCHAR(100))",
    "CREATE TABLE USERSGROUPS (USERID INT, GROUPID INT)",
    "CREATE TABLE PERMISSIONS (PERMID INT, PERMNAME VARCHAR(100))",
    "CREATE TABLE OBJECTTYPES (TYPEID INT, TYPENAME VARCHAR(100))",
    "CREATE TABLE OBJECTS (OBJID INT, OBJNAME VARCHAR(200), OBJDATA VARCHAR(200), OBJTYPE INT, OWNER INT, OWNERGROUP INT, PARENTID INT)",
    "CREATE TABLE GROUPSOBJPERM (GROUPID INT, OBJID INT, PERMID INT)",
    "CREATE TABLE USERSOBJPERM (USERID INT, OBJID INT, PERMID INT)",
    "CREATE TABLE SDS_USER_DATA (USERID INT, STARTSELECTOR INT, DRIVERNAME VARCHAR(100), JDBCURL VARCHAR(200), STANDARDMML INT)" };

  @Test
  public void userGetsPermissionsOfItsGroupAndItsOwn() throws Exception {
    Class.forName("org.hsqldb.jdbcDriver");
    String url = "jdbc:hsqldb:mem:authfacadetest";
    // The facade later connects to the same named in-memory database, so the tables created on
    // this connection are there when it starts.
    try (Connection con = DriverManager.getConnection(url, "sa", ""); Statement st = con.createStatement()) {
      for (String table : TABLES) {
        st.execute(table);
      }
    }
    // The script holds the same statements, one per line, and is deleted when the JVM exits.
    File script = File.createTempFile("init_cache", ".sql");
    script.deleteOnExit();
    Files.write(script.toPath(), Arrays.asList(TABLES), StandardCharsets.UTF_8);
    AuthFacade facade = new AuthFacade();
    facade.initDBServer(registryProperties(url), script, AuthUtilities.getSchemaDescription(false));

    INamedIdentifiable group = facade.insertGroup("Planung");
    // Empty password: Encrypt's numbers are blank in this tree, so only "" can be stored.
    IUser user = facade.insertUser("anna", "", group.getId(), null);
    IPermission execute = facade.insertPermission("execute");
    IPermission write = facade.insertPermission("write");
    Integer typeId = facade.insertObjectType("selector").getId();
    // The object's owner and owner group are the new user and group, matching the OWNER and
    // OWNERGROUP columns.
    IObject selector = facade.insertObject("repo:/sel1", null, typeId, user.getId(), group.getId(), null);

    // Grants are passed as ObjectSets of objects that carry permissions. The group set gets a
    // freshly read copy of the object with execute, and the user set gets another copy with write.
    ObjectSet groupPerms = new ObjectSet();
    IObject groupObject = facade.getObject(selector.getId());
    groupObject.addPermission(execute);
    groupPerms.add(groupObject);
    facade.setObjPermsForGroupID(group.getId(), groupPerms);
    ObjectSet userPerms = new ObjectSet();
    IObject userObject = facade.getObject(selector.getId());
    userObject.addPermission(write);
    userPerms.add(userObject);
    facade.setObjPermsForUserID(user.getId(), userPerms);

    // The user belongs to exactly one group, the default group it was created with.
    assertEquals(Arrays.asList(group.getId()), facade.getUsersGroups(user.getId()));
    // getObjPermsByUserID returns only the user's own grants: write is there, but the group's
    // execute is not.
    IObject ownPerms = facade.getObjPermsByUserID(user.getId()).getObject(selector.getId());
    assertTrue(ownPerms.getPermissions().contains(write));
    assertFalse(ownPerms.getPermissions().contains(execute));

    // The ACL is built from the user as read back, and it must count both grants: execute through
    // the group and write directly.
    AccessControlList acl = new AccessControlList(facade.getUser(user.getId()));
    assertTrue(acl.hasPermission(selector.getId(), execute.getId()));
    assertTrue(acl.hasPermission(selector.getId(), write.getId()));
    // a copy of the object read again is checked against the stored grants
    assertTrue(acl.hasPermission(facade.getObject(selector.getId()), execute));
    assertTrue(acl.isMemberOfGroup(group.getId()));
  }

  /** The user registry settings for an in-memory HSQLDB database at the given URL. */
  public static Properties registryProperties(String url) {
    // Connection settings for the named in-memory database: sa with an empty password is HSQLDB's
    // default account, and statementGenerator names the HSQLDB generator class.
    Properties props = new Properties();
    props.setProperty("driverName", "org.hsqldb.jdbcDriver");
    props.setProperty("jdbcURL", url);
    props.setProperty("user", "sa");
    props.setProperty("password", "");
    props.setProperty("statementGenerator", HsqldbStatementGenerator.class.getName());
    props.setProperty("serverID", "Benutzerverwaltung");
    return props;
  }
}
