/*
 * Shared auth keys and fixed ids: string names for request, user, group, object, type and
 * permission values, plus numeric ids of the admin group, public group and admin user.
 */
package de.gallanix.lib.auth.util;

public final class Constants {

    public static final String AUTHENTICATION = "AUTHENTICATION";

    public static final String REQUEST = "REQUEST";

    public static final String USERNAME = "USERNAME";

    public static final String USERID = "USERID";

    public static final String PASSWORD = "PASSWORD";

    /**
     * The key text is "DEFAULTGROUPID", longer than the field name.
     */
    public static final String DEFGROUPID = "DEFAULTGROUPID";

    public static final String HASLOGGEDIN = "HASLOGGEDIN";

    public static final String GROUPID = "GROUPID";

    /**
     * The key text here and in the next two keys is abbreviated, so look them up by the constant,
     * not by the field name.
     */
    public static final String OBJECTID = "OBJID";

    public static final String OBJECTTYPEID = "TYPEID";

    public static final String PERMISSIONID = "PERMID";

    public static final String USER = "USER";

    public static final String FEATURE = "FEATURE";

    public static final String ERROR = "ERROR";

    public static final int ADMINGROUPID = 1;

    public static final int PUBLICGROUPID = 2;

    /**
     * Same value as ADMINGROUPID, but used for user ids.
     */
    public static final int ADMINUSERID = 1;

    public static final String USERS = "USERS";

    public static final String GROUPS = "GROUPS";

    public static final String OBJECTS = "OBJECTS";

    public static final String OBJECTTYPES = "OBJECTTYPES";

    public static final String PERMISSIONS = "PERMISSIONS";

}
