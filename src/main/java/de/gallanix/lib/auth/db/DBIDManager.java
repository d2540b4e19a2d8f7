package de.gallanix.lib.auth.db;

import de.gallanix.lib.server.db.JDBCAdapter;

/**
 * Utility class to determine which new ids may be used
 */
public class DBIDManager
{
    /**
     * Determine the next free user id
     * 
     * @return next free user id
     * @throws DBException
     */
    public Integer getNextUserID() throws DBException
    {
        return getNextId("USERS", "USERID");
    }

    /**
     * Determine the next free group id
     * 
     * @return next free group id
     * @throws DBException
     */
    public Integer getNextGroupID() throws DBException
    {
        return getNextId("GROUPS", "GROUPID");
    }

    /**
     * Determine the next free object id
     * 
     * @return next free object id
     * @throws DBException
     */
    public Integer getNextObjectID() throws DBException
    {
        return getNextId("OBJECTS", "OBJID");
    }

    /**
     * Determine the next free Objecttype id
     * 
     * @return next free Objecttype id
     * @throws DBException
     */
    public Integer getNextObjectTypeID() throws DBException
    {
        return getNextId("OBJECTTYPES", "TYPEID");
    }

    /**
     * Determine the next free Permission id
     * 
     * @return next free Permission id
     * @throws DBException
     */
    public Integer getNextPermissionID() throws DBException
    {
        return getNextId("PERMISSIONS", "PERMID");
    }

    private Integer getNextId(String table, String idColumn) throws DBException
    {
        try
        {
            // Table and column names are concatenated into SQL; only the fixed literals of the
            // public methods above are passed here.
            String query = "SELECT MAX(" + idColumn + ") FROM " + table;
            JDBCAdapter tm = DBAccess.getInstance().getDBServer().executePersistentQuery(query);
            // A single aggregate row is expected; an empty table gives a null MAX, which yields
            // the first id 1.
            Number max = (Number) tm.getValueAt(0, 0);
            if (max == null) return new Integer(1);
            // Next id is the current maximum plus one, e.g. MAX 41 returns 42. Two callers reading
            // before either inserts get the same id.
            return new Integer(max.intValue() + 1);
        }
        catch (Exception ex)
        {
            throw new DBException("Error: Could not get next ID for table '" + table + "' , column '"
                    + idColumn + "'", ex);
        }

    }

}
