/*
 * Reads and writes user records through the CachedDatabase that DBAccess hands out. Lookups query
 * the in-memory cache, while insert, update and delete run inside a transaction allocated on the
 * persistent server, which CachedDatabase mirrors into the cache. SQL descriptions come from one
 * UserDbDescriptions instance. Result rows are read by column position: 0 is the user id, 1 the
 * name, and 3 the default group id. Each write commits, or rolls back and rethrows, and releases
 * its transaction in a finally block; failures reach callers as DBException.
 */
package de.gallanix.lib.auth.db;

import de.gallanix.lib.auth.db.cache.CachedDatabase;
import de.gallanix.lib.auth.db.user.IUserDbDescriptions;
import de.gallanix.lib.auth.db.user.UserDbDescriptions;
import de.gallanix.lib.auth.security.IdentifiableSet;
import de.gallanix.lib.auth.security.LoginFailedException;
import de.gallanix.lib.auth.user.DefaultUser;
import de.gallanix.lib.auth.user.IUser;
import de.gallanix.lib.server.Transaction;
import de.gallanix.lib.server.db.JDBCAdapter;
import de.gallanix.lib.server.db.description.DBDeleteDescription;
import de.gallanix.lib.server.db.description.DBInsertDescription;
import de.gallanix.lib.server.db.description.DBQueryDescription;
import de.gallanix.lib.server.db.description.DBUpdateDescription;
import de.gallanix.lib.tools.Encrypt;

import java.sql.SQLException;
import java.text.MessageFormat;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.ArrayUtilities;

public class DBUserManager {

  private final IUserDbDescriptions userDescriptions = new UserDbDescriptions();

  /**
   * The password is encrypted before the query, so it is matched against the stored encrypted
   * value.
   */
  public IUser authenticateUser(String sUserName, String sPassword) throws LoginFailedException {

    JDBCAdapter tm = null;
    try {
      String encryptedPassword = Encrypt.encrypt(sPassword);
      tm = this.getDBServer().executeQuery(userDescriptions.getDBQueryUserDescription(sUserName, encryptedPassword));
    }
    catch (Exception ex) {
      // Every failure here, including one from encryption, keeps only its message in the
      // LoginFailedException.
      throw new LoginFailedException(ex.getMessage());
    }

    // Exactly one matching row is required; both zero rows and several rows reject the login.
    if (tm.getRowCount() > 1) throw new LoginFailedException(
        "Error: There exist multiple users with same username/password combination.");
    if (tm.getRowCount() == 0) throw new LoginFailedException("Error: The requested user does not exist.");

    String userNameFromTableModel = tm.getValueAt(0, 1).toString();
    // These parses run outside the try block, so a non-numeric id surfaces as
    // NumberFormatException rather than LoginFailedException.
    Integer userId = new Integer(tm.getValueAt(0, 0).toString());
    Integer defaultGroupId = new Integer(tm.getValueAt(0, 3).toString());

    // The returned user carries the password as the caller typed it, not the encrypted form used
    // in the query.
    return new DefaultUser(userId, userNameFromTableModel, sPassword, defaultGroupId);
  }

  /**
   * Returns the cache's result table unchanged, so callers read the columns by position
   * themselves.
   */
  public JDBCAdapter searchUsers(String sUserName, String sDefaultGroup) throws DBException {
    try {
      return this.getDBServer().executeQuery(
          userDescriptions.getDBQueryDescription(sUserName, sDefaultGroup));
    }
    catch (Exception ex) {
      throw new DBException("Error in searching Users with name = '" + sUserName + "' and DefaultGroup '"
          + sDefaultGroup + "' " + ex.getMessage());
    }
  }

  /**
   * Builds one DefaultUser per cached row with a null password; an empty table yields an empty
   * set.
   */
  public IdentifiableSet<IUser> getUsers() throws DBException {
    try {
      IdentifiableSet<IUser> userSet = new IdentifiableSet<IUser>(IUser.class);
      JDBCAdapter tm = this.getDBServer().executeQuery(userDescriptions.getDBQueryUsersDescription());

      for (int i = 0; i < tm.getRowCount(); i++) {
        IUser user = new DefaultUser(new Integer(tm.getValueAt(i, 0).toString()), tm.getValueAt(i, 1).toString(),
            null, new Integer(tm.getValueAt(i, 3).toString()));
        userSet.add(user);
      }
      return userSet;
    }
    catch (Exception ex) {
      throw new DBException("Error in retrieving Users " + ex.getMessage());
    }
  }

  /**
   * A missing id yields null rather than an exception, while any read or parse error is wrapped in
   * DBException.
   */
  public IUser getUser(Integer userID) throws DBException {
    try {
      DBQueryDescription description = userDescriptions.getDBQueryIDDescription(userID);
      TableModel tableModel = executeQuery(description);

      if (tableModel.getRowCount() <= 0) {
        return null;
      }

      String userName = tableModel.getValueAt(0, 1).toString();
      Integer userIdFromTableModel = new Integer(tableModel.getValueAt(0, 0).toString());
      Integer defaultGroupId = new Integer(tableModel.getValueAt(0, 3).toString());

      return new DefaultUser(userIdFromTableModel, userName, null, defaultGroupId);
    }
    catch (Exception ex) {
      throw new DBException("Error in retrieving User with id = '" + userID.toString() + "' " + ex.getMessage());
    }
  }

  private TableModel executeQuery(DBQueryDescription description) throws SQLException {
    return getDBServer().executeQuery(description);
  }

  /**
   * The server is fetched from the DBAccess singleton on every call and not stored in a field.
   */
  private CachedDatabase getDBServer() {
    return DBAccess.getInstance().getDBServer();
  }

  public void insertUser(IUser user) throws DBException {
    try {
      Transaction t = getDBServer().allocateTransaction();
      try {
        DBInsertDescription dbIDesc = userDescriptions.getDBInsertDescription(user);
        getDBServer().executeInsert(dbIDesc, t);
        t.commit();
      }
      catch (Exception ex) {
        // The exception is rethrown after rollback so the outer catch can wrap it; if the rollback
        // itself throws, that error replaces the original.
        t.rollback();
        throw ex;
      }
      finally {
        // Runs on success and on failure, but only once a transaction was allocated; an allocation
        // failure goes straight to the outer catch.
        getDBServer().releaseTransaction(t);
      }
    }
    catch (Exception ex) {
      throw new DBException("Error in inserting new User with id = '" + user.getId().toString() + "' "
          + ex.getMessage());
    }

  }

  public void updateUser(IUser user) throws DBException {
    final String ERROR_MESSAGE = "Error in updating User with id = '{0}': {1}";
    // The user id fills {0} in the message, and executeTransaction appends the failure text as
    // {1}.
    this.executeTransaction(userDescriptions.getDBUpdateDescription(user), ERROR_MESSAGE, user.getId());
  }

  protected IUserDbDescriptions getUserDescriptions() {
    return userDescriptions;
  }

  public void updateUserPassword(Integer userId, String password) throws DBException {
    final String ERROR_MESSAGE = "Error in updating User with id = '{0}': {1}";
    DBUpdateDescription description = getUserDescriptions().getUpdatePasswordDescription(userId, password);
    executeTransaction(description, ERROR_MESSAGE, userId);
  }

  /**
   * Extra arguments fill the message placeholders in order, with the exception text added last.
   * For example, with arguments {42} and failure text "timeout", allArguments is {42, "timeout"},
   * so the message ends "id = '42': timeout".
   */
  protected void executeTransaction(DBUpdateDescription dbDesc, final String ERROR_MESSAGE, Object... arguments)
      throws DBException {
    try {
      Transaction t = getDBServer().allocateTransaction();
      try {
        getDBServer().executeUpdate(dbDesc, t);
        t.commit();
      }
      catch (Exception ex) {
        t.rollback();
        throw ex;
      }
      finally {
        getDBServer().releaseTransaction(t);
      }
    }
    catch (Exception ex) {
      Object[] allArguments = ArrayUtilities.concat(arguments, new Object[] { ex.getMessage() });
      throw new DBException(MessageFormat.format(ERROR_MESSAGE, allArguments));
    }
  }

  /**
   * Follows the same allocate, execute, commit or rollback, then release sequence as insertUser.
   */
  public void deleteUser(Integer userID) throws DBException {
    try {
      Transaction t = getDBServer().allocateTransaction();
      try {
        DBDeleteDescription dbDesc = userDescriptions.getDBDeleteDescription(userID);
        getDBServer().executeDelete(dbDesc, t);
        t.commit();
      }
      catch (Exception ex) {
        t.rollback();
        throw ex;
      }
      finally {
        getDBServer().releaseTransaction(t);
      }
    }
    catch (Exception ex) {
      throw new DBException("Error in deleting User with id = '" + userID.toString() + "' " + ex.getMessage());
    }

  }
}
