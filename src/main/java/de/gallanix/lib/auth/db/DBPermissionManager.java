/*
 * Reads and writes rows of the permissions table (columns permid and permname) through the
 * database server that DBAccess supplies. Reads build a DBQueryDescription over the shared static
 * projection, then either turn the rows into DefaultPermission objects or return the raw
 * JDBCAdapter. Each write runs a single insert, update or delete in its own Transaction, which is
 * committed on success, rolled back on failure and released in every case. Every public method
 * wraps any failure in a DBException whose text ends with the underlying exception's message.
 */
package de.gallanix.lib.auth.db;

import de.gallanix.lib.auth.security.DefaultPermission;
import de.gallanix.lib.auth.security.IPermission;
import de.gallanix.lib.auth.security.PermissionSet;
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
import de.gallanix.lib.server.db.description.DBUpdateDescription;
import de.gallanix.lib.server.db.description.DBUpdateSetting;
import de.gallanix.lib.server.db.description.DefaultDBTable;
import de.gallanix.lib.server.db.description.PrimaryKey;
import de.gallanix.lib.server.db.predicate.AtomicPredicate;
import de.gallanix.lib.server.db.predicate.Predicate;

public class DBPermissionManager {
  private static DBTable       permTable = new DefaultDBTable(null, "permissions");
  private static DBColumn      permid_Col = new DBColumn(permTable, "permid");
  private static DBColumn      permname_Col = new DBColumn(permTable, "permname");
  private static final DBProjection projection = new DBProjection();

  static {
    // The order of these two calls makes column 0 the id and column 1 the name, and getPermissions
    // and getPermission read the result by those indexes.
    projection.addProjectionColumn(permid_Col);
    projection.addProjectionColumn(permname_Col);
  }

  /**
   * Retrieves a PermissionSet of every Permission in this application.
   * 
   * @return PermissionSet with every Permission there is
   * @throws DBException
   */
  public PermissionSet getPermissions() throws DBException {
    try {
      // The query has no selection, so every row of the table is fetched.
      JDBCAdapter tm = (DBAccess.getInstance().getDBServer()).executeQuery(getDBQueryPermissionsDescription());
      PermissionSet permSet = new PermissionSet();
      for (int row = 0; row < tm.getRowCount(); row++) {
        // Each cell is converted through its text, so a stored value of 12 becomes the string "12"
        // and then Integer 12. A cell that is not integer text makes the Integer constructor
        // throw, and the outer catch turns that into a DBException.
        IPermission perm = new DefaultPermission(new Integer(tm.getValueAt(row, 0).toString()), tm
            .getValueAt(row, 1).toString());
        permSet.add(perm);
      }
      // An empty table gives an empty PermissionSet rather than null.
      return permSet;
    } catch (Exception ex) {
      throw new DBException("Error in retrieving Permissions " + ex.getMessage());
    }
  }

  /**
   * Retrieves a JDBCAdapter of Permissions whose name matches the given String mask (LIKE)
   * 
   * @param sPermissionname
   *          String mask for retreiving permissionnames
   * @return JDBCAdapter with matching permissions
   * @throws DBException
   */
  public JDBCAdapter searchPermissions(String sPermissionname) throws DBException {
    try {
      // A null or empty name adds no filter, so the adapter then holds every permission.
      return (DBAccess.getInstance().getDBServer()).executeQuery(getDBQueryDescription(sPermissionname));
    } catch (Exception ex) {
      throw new DBException("Error in searching Permissions with name = '" + sPermissionname + "' "
          + ex.getMessage());
    }
  }

  /**
   * Retrieves the Permission with the Id permid.
   * 
   * @param permid
   *          id of the desired permission
   * @return Permission with the desired id
   * @throws DBException
   */
  public IPermission getPermission(Integer permid) throws DBException {
    try {
      IPermission perm = null;
      JDBCAdapter tm = DBAccess.getInstance().getDBServer().executeQuery(getDBQueryIDDescription(permid));
      // Only the first row is read; when no row matches, the method returns null instead of
      // throwing.
      if (tm.getRowCount() > 0) {
        perm = new DefaultPermission(new Integer(tm.getValueAt(0, 0).toString()), tm.getValueAt(0, 1).toString());
      }
      return perm;
    } catch (Exception ex) {
      throw new DBException("Error in retrieving Permission with id = '" + permid.toString() + "' "
          + ex.getMessage());
    }
  }

  /**
   * Inserts a new Permission.
   * 
   * @param perm
   *          the Permission to be inserted
   * @throws DBException
   */
  public void insertPermission(IPermission perm) throws DBException {
    try {
      // The transaction is allocated before the inner try, so if allocation fails there is nothing
      // to roll back or release, and the error goes straight to the outer catch.
      Transaction t = (DBAccess.getInstance().getDBServer()).allocateTransaction();
      try {
        DBInsertDescription dbIDesc = getDBInsertDescription(perm);
        (DBAccess.getInstance().getDBServer()).executeInsert(dbIDesc, t);

        // The commit sits inside the inner try, so a failing commit also triggers the rollback
        // below.
        t.commit();
      } catch (Exception ex) {
        rollbackQuietly(t);
        // The rethrown exception reaches the outer catch, which wraps it in a DBException.
        throw ex;
      } finally {
        (DBAccess.getInstance().getDBServer()).releaseTransaction(t);
      }
    } catch (Exception ex) {
      throw new DBException("Error in inserting new Permission with id = '" + perm.getId().toString() + "' "
          + ex.getMessage());
    }
  }

  /**
   * Updates a Permission.
   * 
   * @param perm
   *          the Permission to be updated
   * @throws DBException
   */
  public void updatePermission(IPermission perm) throws DBException {
    try {
      Transaction t = DBAccess.getInstance().getDBServer().allocateTransaction();
      try {
        // The update changes only the name; the permission's id picks the row to change.
        DBUpdateDescription dbDesc = getDBUpdateDescription(perm);
        (DBAccess.getInstance().getDBServer()).executeUpdate(dbDesc, t);

        t.commit();
      } catch (Exception ex) {
        rollbackQuietly(t);
        throw ex;
      } finally {
        (DBAccess.getInstance().getDBServer()).releaseTransaction(t);
      }
    } catch (Exception ex) {
      throw new DBException("Error in updating Permission with id = '" + perm.getId().toString() + "' "
          + ex.getMessage());
    }
  }

  /**
   * Deletes a Permission with the Id permID.
   * 
   * @param permID
   *          id of the Permission to be deleted
   * @throws DBException
   */
  public void deletePermission(Integer permID) throws DBException {
    try {
      Transaction t = (DBAccess.getInstance().getDBServer()).allocateTransaction();
      try {
        // The row is selected by permid alone.
        DBDeleteDescription dbDesc = getDBDeleteDescription(permID);
        (DBAccess.getInstance().getDBServer()).executeDelete(dbDesc, t);

        t.commit();
      } catch (Exception ex) {
        rollbackQuietly(t);
        throw ex;
      } finally {
        (DBAccess.getInstance().getDBServer()).releaseTransaction(t);
      }
    } catch (Exception ex) {
      throw new DBException("Error in deleting Permission with id = '" + permID.toString() + "' "
          + ex.getMessage());
    }
  }

  /**
   * Undoes the work of a failed transaction before it goes back to the pool; a failing rollback
   * leaves the caller's original error to be reported.
   */
  private static void rollbackQuietly(Transaction t) {
    try {
      // Any exception from the rollback is dropped, so the caller's throw that follows still
      // carries the original failure.
      t.rollback();
    } catch (Exception ex) {
    }
  }

  private DBQueryDescription getDBQueryPermissionsDescription() {
    DBQueryDescription dbDesc = new DBQueryDescription();

    dbDesc.setProjection(projection);

    return dbDesc;
  }

  /**
   * The projection is the same as in the other queries, so this result has the same column order
   * as getPermissions.
   */
  private DBQueryDescription getDBQueryDescription(String sPermissionname) {
    DBQueryDescription dbDesc = new DBQueryDescription();

    dbDesc.setProjection(projection);

    if (sPermissionname != null && sPermissionname.length() > 0) {
      AtomicPredicate pred = new AtomicPredicate(null, sPermissionname);
      // The text is passed to LIKE as given, and no wildcards are added. A caller wanting names
      // that start with adm must pass "adm%" itself.
      pred.setOperator(" LIKE ");
      DBPredicateSelection dbSel = new DBPredicateSelection(permname_Col, pred);
      dbDesc.addSelection(dbSel);
    }

    return dbDesc;
  }

  private DBQueryDescription getDBQueryIDDescription(Integer permID) {
    DBQueryDescription dbDesc = new DBQueryDescription();

    dbDesc.setProjection(projection);

    // Each call registers a permid PrimaryKey on the shared static permTable before filtering on
    // it.
    PrimaryKey pKey = new PrimaryKey(permTable, "permid");
    permTable.addPrimaryKey(pKey);
    Predicate keyPred = new AtomicPredicate(permID);

    dbDesc.addSelection(new DBPredicateSelection(pKey, keyPred));

    return dbDesc;
  }

  private DBInsertDescription getDBInsertDescription(IPermission perm) {
    DBInsertDescription dbDesc = new DBInsertDescription(permTable);

    // The id is taken from the permission object rather than generated, so the caller must supply
    // it.
    dbDesc.addInsertSetting(new DBInsertSetting(permid_Col, perm.getId()));
    dbDesc.addInsertSetting(new DBInsertSetting(permname_Col, perm.getName()));

    return dbDesc;
  }

  private DBUpdateDescription getDBUpdateDescription(IPermission perm) {
    DBUpdateDescription dbDesc = new DBUpdateDescription(permTable);

    // Only permname is set, so the permid of the row stays the same.
    dbDesc.addUpdateSetting(new DBUpdateSetting(permname_Col, perm.getName()));

    PrimaryKey pKey = new PrimaryKey(permTable, "permid");
    permTable.addPrimaryKey(pKey);

    Predicate keyPred = new AtomicPredicate(perm.getId());
    dbDesc.addSelection(new DBPredicateSelection(pKey, keyPred));

    return dbDesc;
  }

  private DBDeleteDescription getDBDeleteDescription(Integer permID) {
    DBDeleteDescription dbDesc = new DBDeleteDescription();

    // Unlike the id lookup, the delete filters on the plain permid column, not on a PrimaryKey.
    dbDesc.addSelection(new DBPredicateSelection(permid_Col, new AtomicPredicate(null, permID)));

    return dbDesc;
  }
}
