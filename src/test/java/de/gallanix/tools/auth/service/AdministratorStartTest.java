/*
 * Each test creates an in-memory HSQLDB registry and seeds it through startWithRegistry. That step
 * also splices a userRegistry element into a copy of the shipped configuration and starts the
 * application through the TestCodeBase rule, logged in as admin. The main test then works through
 * services and Swing dialogs: it clicks on the event thread, waits on latches and checks each step
 * against the registry tables with SQL. Each test uses its own database name, so tables created by
 * one do not clash with the other's in the same JVM.
 */
package de.gallanix.tools.auth.service;

import static de.gallanix.cadenza.pro.SwingLookup.find;
import static de.gallanix.cadenza.pro.SwingLookup.waitFor;
import static de.gallanix.cadenza.pro.SwingLookup.waitForWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.properties.configured.AuthPropertyUtilities;
import de.gallanix.cadenza.core.service.ICadenzaService;
import de.gallanix.cadenza.core.usermanagement.ICadenzaUserManager;
import de.gallanix.cadenza.core.usermanagement.authorization.IAuthPluginExtension;
import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;
import de.gallanix.cadenza.pro.TestCodeBase;
import de.gallanix.cadenza.pro.usermanagement.synchronize.SynchronizePlugin;
import de.gallanix.cadenza.pro.view.CadenzaProFrame;
import de.gallanix.lib.auth.db.DBException;
import de.gallanix.tools.auth.data.UserEditData;
import de.gallanix.tools.auth.model.AccessManagerModel;
import de.gallanix.tools.auth.model.AdminUserModel;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;

import org.junit.Rule;
import org.junit.Test;

/**
 * An administrator of the user registry starts the program, adds a user with a permission through
 * the access manager, synchronizes the user registry with the repository, gives the administrators
 * execute on every object, saves the unchanged navigator tree in the repository manager and starts
 * again with the same tree, which the navigator shows.
 */
public class AdministratorStartTest {

  /**
   * Column lists of the registry tables; startWithRegistry prefixes each with CREATE TABLE. Only
   * these columns exist, so the queries below must fit them.
   */
  private static final String[] TABLES = { "GROUPS (GROUPID INT, GROUPNAME VARCHAR(100))",
    "USERS (USERID INT, USERNAME VARCHAR(100), PASSWORD VARCHAR(100), DEFAULTGROUPID INT, LDAPADDRESSDN VARCHAR(100))",
    "USERSGROUPS (USERID INT, GROUPID INT)", "PERMISSIONS (PERMID INT, PERMNAME VARCHAR(100))",
    "OBJECTTYPES (TYPEID INT, TYPENAME VARCHAR(100))",
    "OBJECTS (OBJID INT, OBJNAME VARCHAR(200), OBJDATA VARCHAR(200), OBJTYPE INT, OWNER INT, OWNERGROUP INT, PARENTID INT)",
    "GROUPSOBJPERM (GROUPID INT, OBJID INT, PERMID INT)", "USERSOBJPERM (USERID INT, OBJID INT, PERMID INT)",
    "SDS_USER_DATA (USERID INT, STARTSELECTOR INT, DRIVERNAME VARCHAR(100), JDBCURL VARCHAR(200), STANDARDMML INT)",
    "USER_CONDITION_SETTINGS (USERID INT, CONDITIONNAME VARCHAR(100), SETTINGS VARCHAR(4000))",
    "GROUP_CONDITION_SETTINGS (GROUPID INT, CONDITIONNAME VARCHAR(100), SETTINGS VARCHAR(4000))" };

  /**
   * Supplies copyShipped, setProperty, start and close; the main test uses this one instance both
   * for the first start and for the restart.
   */
  @Rule
  public TestCodeBase app = new TestCodeBase();

  @Test
  public void anAuthDatabaseThatCannotBeReadFailsTheAccessManager() throws Exception {
    String url = "jdbc:hsqldb:mem:administratorfails";
    // The application starts normally against the seeded database; only the properties handed to
    // the access manager point elsewhere.
    ICadenzaModel model = startWithRegistry(url, app.copyShipped()).getView().getModel();
    Properties props = AuthPropertyUtilities.createAuthProperties(model.getPlatform().getConfiguration());
    // This names a fresh in-memory database with no tables, so reading the registry from it cannot
    // succeed.
    props.setProperty(AuthPropertyUtilities.PROP_JDBC_URL, "jdbc:hsqldb:mem:noregistry");
    try {
      new AccessManagerModel(props, model);
      fail("access manager without its database");
    } catch (RuntimeException e) {
      // The constructor is expected to wrap a DBException in a RuntimeException; the cause's text
      // serves as the assertion message.
      assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof DBException);
    }
  }

  @Test
  public void administratorAddsUserAndSavesTheNavigatorTree() throws Exception {
    String url = "jdbc:hsqldb:mem:administratorstart";
    String codeBase = app.copyShipped();
    CadenzaProFrame frame = startWithRegistry(url, codeBase);

    AccessManagerModel accessManager = accessManager(frame.getView().getModel()).getAccessManagerModel();
    AdminUserModel users = accessManager.getUserModel();
    users.resetTableModel();
    UserEditData bert = users.createUserEditData();
    bert.getUser().getUser().setName("bert");
    // An empty password matches the login with an empty string below.
    bert.getUser().getUser().setPassword("");
    HashMap<Integer, Set<UserManagementPermission>> permissions = new HashMap<>();
    // Object 1 is the seeded central category; this map grants the new user execute on it.
    permissions.put(1, Collections.singleton(UserManagementPermission.EXECUTE));
    bert.getUser().getObjectPerms().setPermissions(permissions);
    users.saveNew(bert);
    try (Connection con = DriverManager.getConnection(url, "sa", ""); Statement st = con.createStatement()) {
      // Expected: bert with default group 2 and membership in group 2, one execute grant on object
      // 1, and one SDS_USER_DATA row counted through the left join. A user saved without that row
      // would give a count of 0.
      assertEquals("bert 2 2 1 execute 1", row(st, "SELECT U.USERNAME, U.DEFAULTGROUPID, G.GROUPID, P.OBJID, "
          + "N.PERMNAME, COUNT(D.USERID) FROM USERS U JOIN USERSGROUPS G ON G.USERID = U.USERID "
          + "JOIN USERSOBJPERM P ON P.USERID = U.USERID JOIN PERMISSIONS N ON N.PERMID = P.PERMID "
          + "LEFT JOIN SDS_USER_DATA D ON D.USERID = U.USERID WHERE U.USERNAME = 'bert' "
          + "GROUP BY U.USERNAME, U.DEFAULTGROUPID, G.GROUPID, P.OBJID, N.PERMNAME"));
    }
    // the new user logs in without a reload of the user registry
    ICadenzaUserManager userManager = frame.getView().getModel().getPlatform().getServerData().getUserManager();
    // The id returned by login goes straight to logout, so the session ends again.
    userManager.logout(userManager.login("bert", "").getUserId());

    // the default synchronization adds the example's items with their types
    IAuthPluginExtension plugin = Arrays.stream(accessManager.getPlugins())
        .filter(extension -> extension instanceof SynchronizePlugin).findFirst().get();
    // The action runs through invokeLater, which keeps this thread free to answer the dialogs it
    // opens. The latch counts down only after actionPerformed has returned.
    CountDownLatch synchronizedAll = new CountDownLatch(1);
    SwingUtilities.invokeLater(() -> {
      plugin.getAction().actionPerformed(new ActionEvent(frame, ActionEvent.ACTION_PERFORMED, null));
      synchronizedAll.countDown();
    });
    Dialog chooser = waitForWindow(Dialog.class, "Abgleich");
    // Exactly one button labelled Workflows is expected in the chooser.
    assertEquals(1, find(chooser, AbstractButton.class, "Workflows").size());
    // invokeAndWait runs the click on the event thread and finishes it before the next lookup.
    SwingUtilities.invokeAndWait(() -> find(chooser, AbstractButton.class, "OK").get(0).doClick());
    // The result dialog is found without a title, as the first showing dialog other than the
    // chooser.
    Dialog result = waitFor(() -> Arrays.stream(Window.getWindows()).filter(window -> window instanceof Dialog
        && window != chooser && window.isShowing()).map(Dialog.class::cast).findFirst().orElse(null));
    SwingUtilities.invokeAndWait(() -> find(result, AbstractButton.class, "OK").get(0).doClick());
    // Both OK clicks must let actionPerformed return within 60 seconds.
    assertTrue(synchronizedAll.await(60, TimeUnit.SECONDS));
    try (Connection con = DriverManager.getConnection(url, "sa", ""); Statement st = con.createStatement()) {
      // Joins all result rows into one space-separated string, so each expected type and name pair
      // can be checked with contains.
      String objects = row(st, "SELECT T.TYPENAME, O.OBJNAME FROM OBJECTS O LEFT JOIN OBJECTTYPES T "
          + "ON T.TYPEID = O.OBJTYPE ORDER BY O.OBJID");
      for (String object : new String[] { "Selector messstellen", "SimpleChart hoehen.cht",
        "SpatialVisualization messstellen.svt", "Workflow zeilen.cwf", "URL http\\://localhost/" }) {
        assertTrue(objects, objects.contains(object));
      }
      // A null column, such as a type id with no OBJECTTYPES row under the left join, appends the
      // text null.
      assertFalse(objects, objects.contains("null"));
      // the navigator shows an item to a user whose group (or who) has execute on its object
      try (ResultSet ids = st.executeQuery("SELECT OBJID, PERMID FROM OBJECTS, PERMISSIONS");
          PreparedStatement grant = con.prepareStatement("INSERT INTO GROUPSOBJPERM VALUES (?, ?, ?)")) {
        // The cross join yields each object paired with each permission. Granting every pair to
        // group 1, the seeded Administratoren group, includes execute on every object.
        while (ids.next()) {
          grant.setInt(1, 1);
          grant.setInt(2, ids.getInt(1));
          grant.setInt(3, ids.getInt(2));
          grant.executeUpdate();
        }
      }
    }

    // Counted before the save so the restart can be compared with it.
    int examples = exampleCount(frame);
    AbstractButton manager = find(frame, AbstractButton.class, "Navigatorbaum verwalten").get(0);
    // the click returns once the tree is saved and the repository reloaded
    CountDownLatch saved = new CountDownLatch(1);
    // Clicked through invokeLater because the click opens a dialog that this thread must answer.
    SwingUtilities.invokeLater(() -> {
      manager.doClick();
      saved.countDown();
    });
    Dialog dialog = waitForWindow(Dialog.class, "Navigatorbaum verwalten");
    // Saves the tree as it is, with no change.
    SwingUtilities.invokeAndWait(() -> find(dialog, AbstractButton.class, "Speichern").get(0).doClick());
    assertTrue(saved.await(60, TimeUnit.SECONDS));
    app.close();
    // Restarts on the same codeBase, whose configuration already holds the userRegistry element.
    CadenzaProFrame restarted = app.start(codeBase);
    assertNotNull(restarted);
    // Exactly one repositoryTree.xml under the user home is expected, so the save wrote a single
    // file.
    try (Stream<Path> files = Files.walk(Paths.get(System.getProperty("user.home")))) {
      assertEquals(1, files.filter(file -> file.endsWith("repositoryTree.xml")).count());
    }
    // the saved tree reads back with the central items once, under their own names
    assertEquals(examples, exampleCount(restarted));
    TreeModel tree = restarted.getView().getNavigatorMainView().getNavigationSearchResultView()
        .getNavigatorTree().getModel();
    // The root's first child is expected to be the Repository node; its first child must hold as
    // many children as the Beispiele folder had items before the save.
    Object repository = tree.getChild(tree.getRoot(), 0);
    assertEquals("Repository", repository.toString());
    assertEquals(examples, tree.getChildCount(tree.getChild(repository, 0)));
  }

  /**
   * Loads the HSQLDB driver and inserts a userRegistry element before the two-space-indented
   * repository tag of the copied configuration. It then creates and seeds the registry tables,
   * sets the login properties and starts. If the tag is not found, replace leaves the
   * configuration unchanged.
   */
  private CadenzaProFrame startWithRegistry(String url, String codeBase) throws Exception {
    // Loading the driver class registers it with DriverManager for the connections opened here.
    Class.forName("org.hsqldb.jdbcDriver");
    Path config = Paths.get(codeBase, "config/cadenza-config.xml");
    Files.write(config, new String(Files.readAllBytes(config), StandardCharsets.UTF_8).replace("  <repository>",
        "  <userRegistry><jdbcUrl>" + url + "</jdbcUrl><driverName>org.hsqldb.jdbcDriver</driverName><user>sa</user>"
        + "<password></password><statementGenerator>de.gallanix.lib.server.db.stmtgenerator.HsqldbStatementGenerator"
        + "</statementGenerator></userRegistry>\n  <repository>").getBytes(StandardCharsets.UTF_8));
    try (Connection con = DriverManager.getConnection(url, "sa", ""); Statement st = con.createStatement()) {
      for (String table : TABLES) {
        st.execute("CREATE TABLE " + table);
      }
      // Seeds groups 1 and 2 and user admin in group 1 with an empty password and an SDS_USER_DATA
      // row. It also adds type 1 Category and object 1 central of that type, owned by user 1 and
      // group 1 and with no parent.
      for (String row : new String[] { "GROUPS VALUES (1, 'Administratoren')", "GROUPS VALUES (2, 'Benutzer')",
        "USERS VALUES (1, 'admin', '', 1, NULL)", "USERSGROUPS VALUES (1, 1)",
        "SDS_USER_DATA VALUES (1, NULL, NULL, NULL, NULL)", "OBJECTTYPES VALUES (1, 'Category')",
        "OBJECTS VALUES (1, 'central', NULL, 1, 1, 1, NULL)" }) {
        st.execute("INSERT INTO " + row);
      }
    }
    // These credentials match the seeded admin row, so the start logs in as that user.
    app.setProperty("cadenzaUserName", "admin");
    app.setProperty("cadenzaPassword", "");
    return app.start(codeBase);
  }

  /**
   * Reads the item count of the Beispiele folder, one level below the root repository, from the
   * loaded repository tree.
   */
  private static int exampleCount(CadenzaProFrame frame) {
    return frame.getView().getModel().getRepositoryModel().getRepository().getRepositoryMap()
        .getRootRepository().getRepositoryTree().getFolder(new String[] { "Beispiele" }).getItemCount();
  }

  /**
   * Returns the first service that is an AccessManagerService. If none is registered, it throws an
   * AssertionError listing all services.
   */
  private static AccessManagerService accessManager(ICadenzaModel model) {
    for (ICadenzaService service : model.getServices()) {
      if (service instanceof AccessManagerService) {
        return (AccessManagerService) service;
      }
    }
    throw new AssertionError("no access manager in " + Arrays.toString(model.getServices()));
  }

  /**
   * Concatenates every column of every row in order, separated by single spaces with none before
   * the first. No rows give an empty string. Two rows a b and c d give a b c d.
   */
  private static String row(Statement st, String query) throws Exception {
    try (ResultSet rs = st.executeQuery(query)) {
      StringBuilder row = new StringBuilder();
      while (rs.next()) {
        for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
          row.append(row.length() == 0 ? "" : " ").append(rs.getString(i));
        }
      }
      return row.toString();
    }
  }
}
