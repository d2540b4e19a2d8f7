/*
 * Keeps the usersgroups table, which links user ids to group ids. The table, its two columns and
 * the projection are static, so every instance shares them, and the projection is filled once in
 * the static block. The array form of manageUG brings a user's links in line with a given list by
 * inserting missing links and deleting extra ones in one transaction. The single-id form only adds
 * a link. Current links are read through getGroupIDsByUserID, which queries the cache and not the
 * transaction.
 */
package de.gallanix.lib.auth.db;

import de.gallanix.lib.server.Transaction;
import de.gallanix.lib.server.db.JDBCAdapter;
import de.gallanix.lib.server.db.description.DBColumn;
import de.gallanix.lib.server.db.description.DBDeleteDescription;
import de.gallanix.lib.server.db.description.DBInsertDescription;
import de.gallanix.lib.server.db.description.DBInsertSetting;
import de.gallanix.lib.server.db.description.DBPredicateSelection;
import de.gallanix.lib.server.db.description.DBProjection;
import de.gallanix.lib.server.db.description.DBQueryDescription;
import de.gallanix.lib.server.db.description.DBTable;
import de.gallanix.lib.server.db.description.DefaultDBTable;
import de.gallanix.lib.server.db.description.PrimaryKey;
import de.gallanix.lib.server.db.predicate.AtomicPredicate;
import de.gallanix.lib.server.db.predicate.Predicate;

import java.util.ArrayList;
import java.util.List;

public class DBUsersGroupsManager {

  private static DBTable table = new DefaultDBTable(null, "usersgroups");
  private static DBColumn userid_Col = new DBColumn(table, "userid");
  private static DBColumn groupid_Col = new DBColumn(table, "groupid");
  private final static DBProjection projection = new DBProjection();
  static {
    projection.addProjectionColumn(userid_Col);
    projection.addProjectionColumn(groupid_Col);
  }

  /**
   * For example, if the current groups are [1, 2, 3] and groupids is [2, 4], then 2 is dropped
   * from v, 4 is inserted, and the remaining 1 and 3 are deleted, leaving [2, 4].
   */
  public void manageUG(Integer userid, Integer[] groupids) throws DBException {
    if (userid == null || groupids == null) { throw new DBException(
        "Error in managing UsersGroups (one of the ids are null)"); }
    Transaction t = null;
    try {
      t = DBAccess.getInstance().getDBServer().allocateTransaction();
      List<Integer> v = getGroupIDsByUserID(userid);
      for (int i = 0; i < groupids.length; i++) {
        if (v.contains(groupids[i])) {
          // groupids[i] is an Integer, so remove(Object) is chosen and the value is removed rather
          // than an index.
          v.remove(groupids[i]);
        }
        else {
          DBInsertDescription dbIDesc = getDBInsertDescription(userid, groupids[i]);
          DBAccess.getInstance().getDBServer().executeInsert(dbIDesc, t);
        }
      }
      for (int i = 0; i < v.size(); i++) {
        DBDeleteDescription dbDesc = getDBDeleteDescription(userid, new Integer(v.get(i).toString()));
        DBAccess.getInstance().getDBServer().executeDelete(dbDesc, t);
      }
      t.commit();
      // On success the transaction is released here; on failure the catch block releases it.
      DBAccess.getInstance().getDBServer().releaseTransaction(t);
    }
    catch (Exception ex) {
      // Rollback and release errors are swallowed so that the original failure is what the
      // DBException reports.
      if (t != null) {
        try {
          t.rollback();
        }
        catch (Exception rollbackEx) {
        }
        try {
          DBAccess.getInstance().getDBServer().releaseTransaction(t);
        }
        catch (Exception releaseEx) {
        }
      }
      throw new DBException("Error in managing UsersGroups userid = '" + userid.toString() + "' " + ex.getMessage());
    }
  }

  /**
   * Adds the link only when it is absent and never deletes anything, so calling it twice has the
   * same effect as calling it once.
   */
  public void manageUG(Integer userid, Integer groupid) throws DBException {
    if (userid == null || groupid == null) throw new DBException(
        "Error in managing UsersGroups (one of the ids are null)");
    Transaction t = null;
    try {
      t = DBAccess.getInstance().getDBServer().allocateTransaction();
      List<Integer> v = getGroupIDsByUserID(userid);
      if (!v.contains(groupid)) {
        DBInsertDescription dbIDesc = getDBInsertDescription(userid, groupid);
        DBAccess.getInstance().getDBServer().executeInsert(dbIDesc, t);
      }
      t.commit();
      DBAccess.getInstance().getDBServer().releaseTransaction(t);
    }
    catch (Exception ex) {
      if (t != null) {
        try {
          t.rollback();
        }
        catch (Exception rollbackEx) {
        }
        try {
          DBAccess.getInstance().getDBServer().releaseTransaction(t);
        }
        catch (Exception releaseEx) {
        }
      }
      throw new DBException("Error in managing UsersGroups userid = '" + userid.toString() + "' " + ex.getMessage());
    }
  }

  public List<Integer> getGroupIDsByUserID(Integer userid) throws DBException {
    JDBCAdapter tm = null;
    try {
      tm = DBAccess.getInstance().getDBServer().executeQuery(getDBQueryUserIDDescription(userid));
      List<Integer> ids = new ArrayList<Integer>();

      // A null result is treated as having no groups and gives an empty list.
      if (tm == null) return ids;
      for (int i = 0; i < tm.getRowCount(); i++) {
        // Column 1 is groupid, because the projection adds userid first and groupid second.
        ids.add(new Integer(tm.getValueAt(i, 1).toString()));
      }
      return ids;
    }
    catch (Exception ex) {
      throw new DBException("Error Could not get the groupids for user with userid = '" + userid.toString() + "' "
          + ex.getMessage());
    }
  }

  private DBQueryDescription getDBQueryUserIDDescription(Integer userID) {
    DBQueryDescription dbDesc = new DBQueryDescription();
    dbDesc.setProjection(projection);

    // Each call registers a userid primary key on the shared static table before selecting on it.
    PrimaryKey pKeyU = new PrimaryKey(table, "userid");
    table.addPrimaryKey(pKeyU);
    Predicate keyPred = new AtomicPredicate(userID);
    dbDesc.addSelection(new DBPredicateSelection(pKeyU, keyPred));
    return dbDesc;
  }

  private DBInsertDescription getDBInsertDescription(Integer userID, Integer groupID) {
    DBInsertDescription dbDesc = new DBInsertDescription(table);
    dbDesc.addInsertSetting(new DBInsertSetting(userid_Col, userID));
    dbDesc.addInsertSetting(new DBInsertSetting(groupid_Col, groupID));
    return dbDesc;
  }

  /**
   * Both selections must match, so only the single link for this user and group is deleted.
   */
  private DBDeleteDescription getDBDeleteDescription(Integer userID, Integer groupID) {
    DBDeleteDescription dbDesc = new DBDeleteDescription();
    dbDesc.addSelection(new DBPredicateSelection(userid_Col, new AtomicPredicate(null, userID)));
    dbDesc.addSelection(new DBPredicateSelection(groupid_Col, new AtomicPredicate(null, groupID)));
    return dbDesc;
  }
}
