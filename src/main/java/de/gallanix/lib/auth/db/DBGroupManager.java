package de.gallanix.lib.auth.db;

import de.gallanix.lib.auth.security.DefaultGroup;
import de.gallanix.lib.auth.security.GroupSet;
import de.gallanix.lib.auth.security.IGroup;
import de.gallanix.lib.auth.security.INamedIdentifiable;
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

import java.util.List;

/**
 * Utility class to read the Groups in Squirrel into Java.
 *  
 */
public class DBGroupManager
{
    private static DBTable     groupTable         = new DefaultDBTable(null, "groups");
    private static DBColumn    groupid_Col        = new DBColumn(groupTable, "groupid");
    private static DBColumn    groupname_Col      = new DBColumn(groupTable, "groupname");

    /**
     * Shared by every query built here and filled once in the static block below; both queries
     * read column 0 as groupid and column 1 as groupname, so this order must stay.
     */
    private static final DBProjection groupProjection = new DBProjection();

    static
    {
        groupProjection.addProjectionColumn(groupid_Col);
        groupProjection.addProjectionColumn(groupname_Col);
    }

    /**
     * Get all groups in Squirrel.
     * 
     * @return GroupSet
     * @throws DBException
     */
    public GroupSet getGroups() throws DBException
    {
        try
        {
            GroupSet groupSet = new GroupSet();

            JDBCAdapter tm = DBAccess.getInstance().getDBServer().executeQuery(getDBQueryGroupsDescription());

            for (int i = 0; i < tm.getRowCount(); i++)
            {
                // The id is rebuilt from its string form, so any numeric type the driver returns
                // works; a null cell throws and the whole call fails with DBException.
                IGroup g = new DefaultGroup(new Integer(tm.getValueAt(i, 0).toString()), tm.getValueAt(i, 1).toString());
                groupSet.add(g);
            }

            return groupSet;
        }
        catch (Exception ex)
        {
            throw new DBException("Error in retrieving Groups " + ex.getMessage());
        }
    }

    /**
     * Get all groups in Squirrel that have the specified name in its groupname.
     * 
     * @return JDBCAdapter
     * @throws DBException
     */
    public JDBCAdapter searchGroups(String sGroupname) throws DBException
    {
        try
        {
            return DBAccess.getInstance().getDBServer().executeQuery(getDBQueryDescription(sGroupname));
        }
        catch (Exception ex)
        {
            throw new DBException("Error in searching Groups with name = '" + sGroupname + "' " + ex.getMessage());
        }
    }

    /**
     * Get the group with the specified id
     * 
     * @param groupID
     * @return IGroup
     * @throws DBException
     */
    public IGroup getGroup(Integer groupID) throws DBException
    {
        try
        {
            IGroup group = null;

            JDBCAdapter tm = DBAccess.getInstance().getDBServer().executeQuery(getDBQueryIDDescription(groupID));

            // An unknown id yields null rather than an exception; callers must check for it.
            if (tm.getRowCount() > 0)
            {
                group = new DefaultGroup(new Integer(tm.getValueAt(0, 0).toString()), tm.getValueAt(0, 1).toString());
            }

            return group;
        }
        catch (Exception ex)
        {
            // A null groupID makes this message itself throw NullPointerException instead of
            // DBException.
            throw new DBException("Error in retrieving Group with id '" + groupID.toString() + "' " + ex.getMessage());
        }
    }

    /**
     * Get a GroupSet based on a list of ids.
     * 
     * @param groupIds
     * @return GroupSet
     * @throws DBException
     */
    public GroupSet getGroupSet(List<Integer> groupIds) throws DBException
    {
        try
        {
            GroupSet gSet = new GroupSet();

            IGroup g;
            for (Integer groupId : groupIds)
            {
                g = getGroup(groupId);
                // Ids with no matching row are skipped, so the result can be smaller than the
                // input list; a null list or null element ends in DBException.
                if (g != null)
                {
                    gSet.add(g);
                }
            }

            return gSet;
        }
        catch (Exception ex)
        {
            throw new DBException("Error in retrieving GroupSet " + ex.getMessage());
        }
    }

    /**
     * Insert a new group into Squirrel.
     * 
     * @param group
     * @throws DBException
     */
    public void insertGroup(INamedIdentifiable group) throws DBException
    {
        try
        {
            // The transaction is committed only on success, rolled back on failure and always
            // released.
            Transaction t = DBAccess.getInstance().getDBServer().allocateTransaction();
            try
            {
                DBInsertDescription dbIDesc = getDBInsertDescription(group);
                DBAccess.getInstance().getDBServer().executeInsert(dbIDesc, t);
                t.commit();            
            }
            catch (Exception ex)
            {
                t.rollback();
                throw ex;
            }
            finally
            {
                DBAccess.getInstance().getDBServer().releaseTransaction(t);       
            }
        }
        catch (Exception ex)
        {
            // A null group or null id causes a NullPointerException inside this catch, which
            // replaces the DBException.
            throw new DBException("Error in inserting new Group with id = '" + group.getId().toString() + "' "
                    + ex.getMessage());
        }
    }

    /**
     * Update the group with the same id in Squirrel.
     * 
     * @param group
     * @throws DBException
     */
    public void updateGroup(INamedIdentifiable group) throws DBException
    {
        try
        {
            Transaction t = DBAccess.getInstance().getDBServer().allocateTransaction();
            try
            {
                DBUpdateDescription dbDesc = getDBUpdateDescription(group);            
                DBAccess.getInstance().getDBServer().executeUpdate(dbDesc, t);
                t.commit();            
            }
            catch (Exception ex)
            {
                t.rollback();
                throw ex;
            }
            finally
            {
                DBAccess.getInstance().getDBServer().releaseTransaction(t);            
            }
        }
        catch (Exception ex)
        {
            throw new DBException("Error in updating Group with id = '" + group.getId().toString() + "' "
                    + ex.getMessage());
        }
    }

    /**
     * Delete the group with the specified ID from Squirrel.
     * 
     * @param groupID
     * @throws DBException
     */
    public void deleteGroup(Integer groupID) throws DBException
    {
        try
        {
            Transaction t = DBAccess.getInstance().getDBServer().allocateTransaction();
            try
            {
                DBDeleteDescription dbDesc = getDBDeleteDescription(groupID);
                DBAccess.getInstance().getDBServer().executeDelete(dbDesc, t);
                t.commit();            
            }
            catch (Exception ex)
            {
                t.rollback();
                throw ex;
            }
            finally
            {
                DBAccess.getInstance().getDBServer().releaseTransaction(t);
            }
        }
        catch (Exception ex)
        {
            throw new DBException("Error in deleting Group with id = '" + groupID.toString() + "' " + ex.getMessage());
        }
    }

    /**
     * Create a DBQueryDescription for the getGroups() method.
     * 
     * @return DBQueryDescription
     */
    private DBQueryDescription getDBQueryGroupsDescription()
    {
        DBQueryDescription dbDesc = new DBQueryDescription();
        dbDesc.setProjection(DBGroupManager.groupProjection);

        return dbDesc;
    }

    /**
     * Create a DBQueryDescription for the searchGroups() based on a group name.
     * If the String does not have a length larger than 0, this returns an all selection.
     * 
     * @param sGroupname
     * @return DBQueryDescription
     */
    private DBQueryDescription getDBQueryDescription(String sGroupname)
    {
        DBQueryDescription dbDesc = new DBQueryDescription();
        dbDesc.setProjection(DBGroupManager.groupProjection);

        // check whether a selection is necessary
        if ( sGroupname != null && sGroupname.length() > 0 )
        {
            // The name is passed as given to a LIKE comparison, so any wildcards it holds are
            // applied; a plain name without wildcards matches only that exact groupname.
            AtomicPredicate pred = new AtomicPredicate(null, sGroupname);
            pred.setOperator(" LIKE ");
            DBPredicateSelection dbSel = new DBPredicateSelection(DBGroupManager.groupname_Col, pred);
            dbDesc.addSelection(dbSel);
        }

        return dbDesc;
    }

    /**
     * Create a DBQueryDescription for the getGroup() methods based on a group id.
     * 
     * @param groupID
     * @return DBQueryDescription
     */
    private DBQueryDescription getDBQueryIDDescription(Integer groupID)
    {
        DBQueryDescription dbDesc = new DBQueryDescription();
        dbDesc.setProjection(DBGroupManager.groupProjection);

        // build predicate for groupID condition
        PrimaryKey pKey = new PrimaryKey(groupTable, "groupid");
        // Registers a new PrimaryKey on the shared static table on every call, so each getGroup
        // call adds another key object to groupTable.
        DBGroupManager.groupTable.addPrimaryKey(pKey);

        Predicate keyPred = new AtomicPredicate(groupID);
        dbDesc.addSelection(new DBPredicateSelection(pKey, keyPred));

        return dbDesc;
    }

    /**
     * Create a DBInsertDescription for insertGroup().
     * 
     * @param group
     * @return DBInsertDescription
     */
    private DBInsertDescription getDBInsertDescription(INamedIdentifiable group)
    {
        DBInsertDescription dbDesc = new DBInsertDescription(DBGroupManager.groupTable);
        dbDesc
                .addInsertSetting(new DBInsertSetting(DBGroupManager.groupid_Col, group.getId()));
        dbDesc.addInsertSetting(new DBInsertSetting(DBGroupManager.groupname_Col, group
                .getName()));

        return dbDesc;
    }

    /**
     * Create a DBUpdateDescription for updateGroup().
     * 
     * @param group
     * @return DBUpdateDescription
     */
    private DBUpdateDescription getDBUpdateDescription(INamedIdentifiable group)
    {
        DBUpdateDescription dbDesc = new DBUpdateDescription(DBGroupManager.groupTable);
        dbDesc.addUpdateSetting(new DBUpdateSetting(DBGroupManager.groupname_Col, group
                .getName()));

        // build predicate for groupID condition
        PrimaryKey pKey = new PrimaryKey(DBGroupManager.groupTable, "groupid");
        // Same as in getDBQueryIDDescription: every update adds one more PrimaryKey to the shared
        // static groupTable.
        DBGroupManager.groupTable.addPrimaryKey(pKey);

        Predicate keyPred = new AtomicPredicate(group.getId());
        dbDesc.addSelection(new DBPredicateSelection(pKey, keyPred));

        return dbDesc;
    }

    /**
     * Create a DBDeleteDescription for deleteGroup().
     * 
     * @param groupID
     * @return DBDeleteDescription
     */
    private DBDeleteDescription getDBDeleteDescription(Integer groupID)
    {
        DBDeleteDescription dbDesc = new DBDeleteDescription();
        // Only groupid is used in the selection; no table is given to the DBDeleteDescription
        // constructor, so the target comes from the column's table.
        dbDesc.addSelection(new DBPredicateSelection(DBGroupManager.groupid_Col,
                new AtomicPredicate(null, groupID)));

        return dbDesc;
    }

}
