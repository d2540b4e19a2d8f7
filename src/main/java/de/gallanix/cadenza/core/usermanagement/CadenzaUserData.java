/*
 * Holds one user's settings: a start selector id, a standard Mml id, a connection-user flag, a
 * driver name and a JDBC URL, alongside an optional AdminUser and a condition settings map. Both
 * shorter constructors delegate to the six-argument one, which creates the map, so it is present
 * from construction on. Plain getters and setters read and write the other fields. clone gives the
 * copy its own map, and equals compares the settings but not the user.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminUser;
import de.gallanix.lib.basics.IPublicCloneable;

import java.text.MessageFormat;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.util.ObjectUtilities;

/**
 * this class stores the CADENZA-specific user data for a user.
 */
public class CadenzaUserData implements Cloneable, IPublicCloneable, ICadenzaUserTableConstants {

    public static final String CONNECTION_USER_PWD = "*"; //$NON-NLS-1$

    /**
     * Null when built through the five-argument constructor; there is no setter, so it stays as
     * constructed.
     */
    private AdminUser user;
    // the ID in the DB
    private Integer startSelId;
    private Integer standardMmlId;
    private boolean connectionUser;
    private String driverName;
    private String jdbcURL;
    /**
     * Has no setter, so it is only replaced by clone on the copy.
     */
    private IConditionSettingsMap conditionSettingsMap;

    public CadenzaUserData(AdminUser user) {
        // Every other setting starts as null or false, leaving only the user and an empty
        // condition map set.
        this(user, null, null, false, null, null);
    }

    public CadenzaUserData(
            Integer startSelID,
            Integer standardMmlId,
            boolean connectionUser,
            String driverName,
            String jdbcURL) {
        this(null, startSelID, standardMmlId, connectionUser, driverName, jdbcURL);
    }

    public CadenzaUserData(
            AdminUser user,
            Integer startSelId,
            Integer standardMmlId,
            boolean connectionUser,
            String driverName,
            String jdbcURL) {
        conditionSettingsMap = new ConditionSettingsMap();
        this.user = user;
        this.startSelId = startSelId;
        this.standardMmlId = standardMmlId;
        this.connectionUser = connectionUser;
        this.driverName = driverName;
        this.jdbcURL = jdbcURL;
    }

    public AdminUser getUser() {
        return user;
    }

    public Integer getStartSelectorId() {
        return startSelId;
    }

    public void setStartSelectorId(Integer startSelID) {
        this.startSelId = startSelID;
    }

    public Integer getStandardMmlId() {
        return standardMmlId;
    }

    public void setStandardMmlId(Integer standardMmmId) {
        standardMmlId = standardMmmId;
    }

    public boolean isConnectionUser() {
        return connectionUser;
    }

    public void setConnectionUser(boolean connectionUser) {
        this.connectionUser = connectionUser;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDBURL() {
        return jdbcURL;
    }

    public void setDBURL(String jdbcURL) {
        this.jdbcURL = jdbcURL;
    }

    /**
     * Returns the live map, so changes made through it alter this object and its equals result.
     */
    public IConditionSettingsMap getConditionSettingsMap() {
        return conditionSettingsMap;
    }

    public Object clone() {
        try {
            // super.clone copies each field by reference, so the copy shares the AdminUser with
            // the original.
            CadenzaUserData clone = (CadenzaUserData) super.clone();
            // Only the map is cloned again, so condition edits on the copy do not reach the
            // original.
            clone.conditionSettingsMap = (IConditionSettingsMap) conditionSettingsMap.clone();
            return clone;
        }
        catch (CloneNotSupportedException e) {
			throw new UnreachableCodeReachedException(e);
        }
    }

    public int hashCode() {
        // Calling this always throws, so instances cannot serve as keys in hash-based collections.
        throw new UnsupportedOperationException();
    }

    public boolean equals(Object o) {
        // Also yields false for null, since instanceof is false for null.
        if (!(o instanceof CadenzaUserData)) {
            return false;
        }
        CadenzaUserData other = (CadenzaUserData) o;
        // ObjectUtilities.equals is applied to the nullable fields; the user field is left out of
        // the comparison.
        return ObjectUtilities.equals(startSelId, other.startSelId)
            && ObjectUtilities.equals(standardMmlId, other.standardMmlId)
            && ObjectUtilities.equals(driverName, other.driverName)
            && ObjectUtilities.equals(jdbcURL, other.jdbcURL)
            && connectionUser == other.isConnectionUser()
            && ObjectUtilities.equals(conditionSettingsMap, other.conditionSettingsMap);
    }

    public String toString() {
        // MessageFormat formats the Integer ids with the default locale's number format, so an id
        // of 1234 may print as "1,234", and null arguments print as "null".
        MessageFormat messageFormat = new MessageFormat("CadenzaUserData: {0}, \"{1}\", \"{2}\", \"{3}\"\n");
        return messageFormat.format(new Object[] { startSelId, getStandardMmlId(), driverName, jdbcURL });
    }
}
