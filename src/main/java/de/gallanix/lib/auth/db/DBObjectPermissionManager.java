package de.gallanix.lib.auth.db;

import de.gallanix.lib.auth.security.IObject;
import de.gallanix.lib.auth.security.IPermission;
import de.gallanix.lib.auth.security.ObjectSet;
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
import de.gallanix.lib.server.db.description.DefaultDBTable;
import de.gallanix.lib.server.db.predicate.AtomicPredicate;

import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * Stores which objects a group or a user may use with which permission. Each row in groupsobjperm
 * or usersobjperm is one (subject id, objid, permid) triple.
 */
public class DBObjectPermissionManager {
  private static DBTable       gopTable          = new DefaultDBTable(null, "groupsobjperm");
  private static DBTable       uopTable          = new DefaultDBTable(null, "usersobjperm");
  private static DBColumn      gop_groupid_Col   = new DBColumn(gopTable, "groupid");
  private static DBColumn      gop_objid_Col     = new DBColumn(gopTable, "objid");
  private static DBColumn      gop_permid_Col    = new DBColumn(gopTable, "permid");
  private static DBColumn      uop_userid_Col    = new DBColumn(uopTable, "userid");
  private static DBColumn      uop_objid_Col     = new DBColumn(uopTable, "objid");
  private static DBColumn      uop_permid_Col    = new DBColumn(uopTable, "permid");
  /**
   * Column order here fixes the column indices in the returned JDBCAdapter: 0 is the subject id, 1
   * is objid, 2 is permid.
   */
  private static final DBProjection gopProjection = new DBProjection();
  private static final DBProjection uopProjection = new DBProjection();

  static {
    gopProjection.addProjectionColumn(gop_groupid_Col);
    gopProjection.addProjectionColumn(gop_objid_Col);
    gopProjection.addProjectionColumn(gop_permid_Col);
    uopProjection.addProjectionColumn(uop_userid_Col);
    uopProjection.addProjectionColumn(uop_objid_Col);
    uopProjection.addProjectionColumn(uop_permid_Col);
  }

  /**
   * Retrieves JDBCAdapter with Object-Permission-Associations for a Group.
   * 
   * @param groupid
   *          the id of the group
   * @return JDBCAdapter with Object-Permission-Associations for the group
   * @throws DBException
   */
  public JDBCAdapter getObjPermsByGroupID(Integer groupid) throws DBException {
    try {
      return (DBAccess.getInstance().getDBServer()).executeQuery(getDBGOPQueryDescription(groupid));
    } catch (Exception ex) {
      throw new DBException("Error in retrieving Object-Permission-Associations for Group with id = '"
          + groupid.toString() + "' " + ex.getMessage());
    }
  }

  /**
   * Retrieves JDBCAdapter with Object-Permission-Associations for a User.
   * 
   * @param userid
   *          the id of the user
   * @return JDBCAdapter with Object-Permission-Associations for the user
   * @throws DBException
   */
  public JDBCAdapter getObjPermsByUserID(Integer userid) throws DBException {
    try {
      return (DBAccess.getInstance().getDBServer()).executeQuery(getDBUOPQueryDescription(userid));
    } catch (Exception ex) {
      throw new DBException("Error in retrieving Object-Permission-Associations for User with id = '"
          + userid.toString() + "' " + ex.getMessage());
    }
  }

  /**
   * Inserts a set of Objects with Permissions for a group. The PermissionSet of every object will be used for the association with the given group. If object-permission-associations
   * already exist, they are updated as needed. This means, associations that already existed, will not be deleted and then added again.
   * 
   * @param groupID
   *          the id of the group
   * @param objSet
   *          the ObjectSet containing all objects to be associated to the group (with permissions collected into PermissionSet for every object)
   * @param oldSet
   *          the oldSet of objects with assoziated permission (PermissionSet for every object)
   * @throws DBException
   */
  public void insertGOP(final Integer groupID, final ObjectSet objSet, final ObjectSet oldSet) throws DBException {
    // retrieve the Method-Object for adding the group to the assoziations
    try {
      // Binds groupID into the insert and delete descriptions. This lets insertObjectPermissions
      // run the same diff for groups and users and differ only in table and subject column.
      IObjectPermDescriptionRetriever descriptionRetriever = new IObjectPermDescriptionRetriever() {
        public DBInsertDescription getInsertDescription(IObject obj, IPermission perm) {
          return getDBGOPInsertDescription(groupID, obj.getId(), perm.getId());
        }

        public DBDeleteDescription getDeleteDescription(IObject obj, IPermission perm) {
          return getDBGOPDeleteDescription(groupID, obj.getId(), perm.getId());
        }
      };

      insertObjectPermissions(objSet, oldSet, descriptionRetriever);
    } catch (Exception ex) {
      ex.printStackTrace();
      throw new DBException("Error in updating Group-Object-Permission-Associations " + ex.getMessage());
    }
  }

  /**
   * Writes only the difference between oldSet and objSet, inside one transaction. Unchanged
   * triples are neither deleted nor re-inserted. Example: old {A:{1,2}} and new {A:{2,3}, B:{1}}
   * gives inserts A-3 and B-1 and a delete of A-1. Both sets are changed in place: matched objects
   * are removed from oldSet, and matched permissions are removed from the old PermissionSets.
   */
  private void insertObjectPermissions(final ObjectSet objSet, final ObjectSet oldSet,
      IObjectPermDescriptionRetriever descriptionRetriever) throws RemoteException, SQLException {
    Transaction t = DBAccess.getInstance().getDBServer().allocateTransaction();
    try {

    IObject objects[] = objSet.getObjectsArray();
    for (int i = 0; i < objects.length; i++) {
      IObject obj = objects[i];
      PermissionSet permSet = obj.getPermissions();

      // Benötigt für Abgleich alter Datenbankinhalt
      IObject oldObj = oldSet.getObject(obj.getId());
      PermissionSet oldPerms = null;
      if (oldObj == null) {
        oldPerms = new PermissionSet();
      } else {
        // Removing the match from oldSet means that, after the loop, oldSet holds only objects
        // that were dropped entirely.
        oldPerms = oldObj.getPermissions();
        oldSet.remove(oldObj);
      }

      // Füge neue Permissions hinzu / oder entferne aus PermissionSet
      if (permSet != null) {
        IPermission permissions[] = permSet.getPermissionsArray();
        for (int j = 0; j < permissions.length; j++) {
          IPermission perm = permissions[j];
          // Permissions are compared by id. A match is removed from oldPerms, so what is left in
          // oldPerms afterwards is exactly the set to delete.
          if (oldPerms.contains(perm.getId())) {
            oldPerms.remove(perm);
          } else {
            DBInsertDescription dbIDesc = descriptionRetriever.getInsertDescription(obj, perm);
            (DBAccess.getInstance().getDBServer()).executeInsert(dbIDesc, t);
          }
        }
      }

      // Lösche alte Permissions die nicht mehr vorhanden sind
      IPermission oldPermissions[] = oldPerms.getPermissionsArray();
      // These are permissions the object had before but no longer has.
      for (int j = 0; j < oldPermissions.length; j++) {
        DBDeleteDescription dbDesc = descriptionRetriever.getDeleteDescription(obj, oldPermissions[j]);
        (DBAccess.getInstance().getDBServer()).executeDelete(dbDesc, t);
      }
    }

    // Lösche alle alten Objekte die nicht mehr im ObjectSet vorhanden sind
    IObject oldObjects[] = oldSet.getObjectsArray();
    // Objects left in oldSet appear in neither set any more, so every stored permission of theirs
    // is deleted.
    for (int i = 0; i < oldObjects.length; i++) {
      IObject obj = oldObjects[i];
      PermissionSet permSet = obj.getPermissions();
      if (permSet != null) {
        IPermission permissions[] = permSet.getPermissionsArray();
        for (int j = 0; j < permissions.length; j++) {
          IPermission perm = permissions[j];
          DBDeleteDescription dbDesc = descriptionRetriever.getDeleteDescription(obj, perm);
          (DBAccess.getInstance().getDBServer()).executeDelete(dbDesc, t);
        }
      }
    }

    // Nothing is committed until every insert and delete above has run. An exception on the way
    // skips the commit.
    t.commit();
    } catch (Exception ex) {
      t.rollback();
      throw ex;
    } finally {
      (DBAccess.getInstance().getDBServer()).releaseTransaction(t);
    }
  }

  /**
   * Inserts a set of Objects with Permissions for a user. The PermissionSet of every object will be used for the association with the given user. If object-permission-associations already
   * exist, they are updated as needed. This means, associations that already existed, will not be deleted and then added again.
   * 
   * @param userID
   *          the id of the user
   * @param objSet
   *          the ObjectSet containing all objects to be associated to the user (with permissions collected into PermissionSet for every object)
   * @param oldSet
   *          the oldSet of objects with assoziated permission (PermissionSet for every object)
   * @throws DBException
   */
  public void insertUOP(final Integer userID, final ObjectSet objSet, final ObjectSet oldSet) throws DBException {
    // retrieve the Method-Object for adding the user to the assoziations
    try {
      // Same as the group variant, but it targets usersobjperm with userID as the subject column.
      IObjectPermDescriptionRetriever descriptionRetriever = new IObjectPermDescriptionRetriever() {
        public DBInsertDescription getInsertDescription(IObject obj, IPermission perm) {
          return getDBUOPInsertDescription(userID, obj.getId(), perm.getId());
        }

        public DBDeleteDescription getDeleteDescription(IObject obj, IPermission perm) {
          return getDBUOPDeleteDescription(userID, obj.getId(), perm.getId());
        }
      };

      insertObjectPermissions(objSet, oldSet, descriptionRetriever);
    } catch (Exception ex) {
      throw new DBException("Error in updating User-Object-Permission-Associations " + ex.getMessage());
    }
  }

  /**
   * Deletes an association between an Object and a Permission for a group.
   * 
   * @param groupID
   *          the id of the group
   * @param objID
   *          the id of the object
   * @param permID
   *          the id of the permission
   * @throws DBException
   */
  public void deleteGOP(Integer groupID, Integer objID, Integer permID) throws DBException {
    try {
      // A single delete gets its own transaction, committed at once.
      Transaction t = DBAccess.getInstance().getDBServer().allocateTransaction();
      try {

      // Matches all three columns, so only this one triple is removed.
      DBDeleteDescription dbDesc = getDBGOPDeleteDescription(groupID, objID, permID);
      (DBAccess.getInstance().getDBServer()).executeDelete(dbDesc, t);

      t.commit();
      } catch (Exception ex) {
        t.rollback();
        throw ex;
      } finally {
        (DBAccess.getInstance().getDBServer()).releaseTransaction(t);
      }
    } catch (Exception ex) {
      throw new DBException("Error in deleting Group-Object-Permission-Association " + ex.getMessage());
    }
  }

  /**
   * Deletes an association between an Object and a Permission for a user.
   * 
   * @param userID
   *          the id of the user
   * @param objID
   *          the id of the object
   * @param permID
   *          the id of the permission
   * @throws DBException
   */
  public void deleteUOP(Integer userID, Integer objID, Integer permID) throws DBException {
    try {
      Transaction t = DBAccess.getInstance().getDBServer().allocateTransaction();
      try {

      DBDeleteDescription dbDesc = getDBUOPDeleteDescription(userID, objID, permID);
      (DBAccess.getInstance().getDBServer()).executeDelete(dbDesc, t);

      t.commit();
      } catch (Exception ex) {
        t.rollback();
        throw ex;
      } finally {
        (DBAccess.getInstance().getDBServer()).releaseTransaction(t);
      }
    } catch (Exception ex) {
      throw new DBException("Error in deleting User-Object-Permission-Association " + ex.getMessage());
    }
  }

  /**
   * Selects every object-permission row of the one group. An unknown id gives an empty adapter,
   * not an error.
   */
  private DBQueryDescription getDBGOPQueryDescription(Integer groupID) {
    DBQueryDescription dbDesc = new DBQueryDescription();

    dbDesc.setProjection(gopProjection);

    dbDesc.addSelection(new DBPredicateSelection(gop_groupid_Col, new AtomicPredicate(null, groupID)));

    return dbDesc;
  }

  private DBQueryDescription getDBUOPQueryDescription(Integer userID) {
    DBQueryDescription dbDesc = new DBQueryDescription();

    dbDesc.setProjection(uopProjection);

    dbDesc.addSelection(new DBPredicateSelection(uop_userid_Col, new AtomicPredicate(null, userID)));

    return dbDesc;
  }

  /**
   * Inserts one triple. Whether a duplicate triple is rejected depends on the table's constraints.
   */
  private DBInsertDescription getDBGOPInsertDescription(Integer groupID, Integer objID, Integer permID) {
    DBInsertDescription dbDesc = new DBInsertDescription(gopTable);

    dbDesc.addInsertSetting(new DBInsertSetting(gop_groupid_Col, groupID));
    dbDesc.addInsertSetting(new DBInsertSetting(gop_objid_Col, objID));
    dbDesc.addInsertSetting(new DBInsertSetting(gop_permid_Col, permID));

    return dbDesc;
  }

  private DBInsertDescription getDBUOPInsertDescription(Integer userID, Integer objID, Integer permID) {
    DBInsertDescription dbDesc = new DBInsertDescription(uopTable);

    dbDesc.addInsertSetting(new DBInsertSetting(uop_userid_Col, userID));
    dbDesc.addInsertSetting(new DBInsertSetting(uop_objid_Col, objID));
    dbDesc.addInsertSetting(new DBInsertSetting(uop_permid_Col, permID));

    return dbDesc;
  }

  /**
   * All three predicates go on one delete, so the delete hits only the row whose groupid, objid
   * and permid all match.
   */
  private DBDeleteDescription getDBGOPDeleteDescription(Integer groupID, Integer objID, Integer permID) {
    DBDeleteDescription dbDesc = new DBDeleteDescription();

    dbDesc.addSelection(new DBPredicateSelection(gop_groupid_Col, new AtomicPredicate(null, groupID)));
    dbDesc.addSelection(new DBPredicateSelection(gop_objid_Col, new AtomicPredicate(null, objID)));
    dbDesc.addSelection(new DBPredicateSelection(gop_permid_Col, new AtomicPredicate(null, permID)));

    return dbDesc;
  }

  /**
   * User counterpart of getDBGOPDeleteDescription, matching all three columns of usersobjperm.
   */
  private DBDeleteDescription getDBUOPDeleteDescription(Integer userID, Integer objID, Integer permID) {
    DBDeleteDescription dbDesc = new DBDeleteDescription();

    dbDesc.addSelection(new DBPredicateSelection(uop_userid_Col, new AtomicPredicate(null, userID)));
    dbDesc.addSelection(new DBPredicateSelection(uop_objid_Col, new AtomicPredicate(null, objID)));
    dbDesc.addSelection(new DBPredicateSelection(uop_permid_Col, new AtomicPredicate(null, permID)));

    return dbDesc;
  }

  /** @todo has to be packaged to a util somehow.... */
  private interface IObjectPermDescriptionRetriever {
    public DBInsertDescription getInsertDescription(IObject obj, IPermission perm);

    public DBDeleteDescription getDeleteDescription(IObject obj, IPermission perm);
  }
}
