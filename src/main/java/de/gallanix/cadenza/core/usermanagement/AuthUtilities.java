/*
 * Describes the tables of the user-management cache and finds the SQL script that sets that cache
 * up. getSchemaDescription adds each table and its typed columns to one DatabaseSchemaDescription,
 * and calls createConditionSettingsTable for two tables that are added only on request.
 * getSqlScriptFile does not depend on the schema methods: it resolves the script against the
 * platform code base and, when the result cannot be used as a file directly, copies it into the
 * user folder so the caller gets a local File.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.auth.db.cache.DatabaseAttributeDescription;
import de.gallanix.lib.auth.db.cache.DatabaseSchemaDescription;
import de.gallanix.lib.auth.db.cache.DatabaseTableDescription;
import de.gallanix.lib.basics.net.UrlUtilities;
import de.gallanix.lib.io.FileUtilities;

import java.io.File;
import java.io.IOException;
import java.net.URL;

public class AuthUtilities implements ICadenzaUserTableConstants {

	/**
	 * Table and column identifiers written into the schema description; USERID, GROUPID, OBJID and
	 * PERMID appear in several tables as the shared id columns.
	 */
	private static final String USERSOBJPERM = "USERSOBJPERM";
	private static final String GROUPSOBJPERM = "GROUPSOBJPERM";
	private static final String PARENTID = "PARENTID";
	private static final String OWNERGROUP = "OWNERGROUP";
	private static final String OWNER = "OWNER";
	private static final String OBJTYPE = "OBJTYPE";
	private static final String OBJDATA = "OBJDATA";
	private static final String OBJNAME = "OBJNAME";
	private static final String OBJID = "OBJID";
	private static final String OBJECTS = "OBJECTS";
	private static final String TYPENAME = "TYPENAME";
	private static final String TYPEID = "TYPEID";
	private static final String OBJECTTYPES = "OBJECTTYPES";
	private static final String USERSGROUPS = "USERSGROUPS";
	private static final String PERMISSIONS = "PERMISSIONS";
	private static final String PERMNAME = "PERMNAME";
	private static final String PERMID = "PERMID";
	private static final String LDAPADDRESSDN = "LDAPADDRESSDN";
	private static final String DEFAULTGROUPID = "DEFAULTGROUPID";
	private static final String PASSWORD = "PASSWORD";
	private static final String USERNAME = "USERNAME";
	private static final String USERID = "USERID";
	private static final String USERS = "USERS";
	private static final String GROUPNAME = "GROUPNAME";
	private static final String GROUPID = "GROUPID";
	private static final String GROUPS = "GROUPS";
	/**
	 * Relative path, resolved both against the code base and against the user folder, so a copied
	 * script keeps its sql/ subdirectory.
	 */
	private static final String INIT_CACHE_SCRIPT_NAME = "sql/init_cache.sql";

	/**
	 * Returns a File for the cache script; an IOException from the copy step reaches the caller.
	 */
	public static File getSqlScriptFile(ICadenzaPlatform platform) throws IOException {
		final URL url = FileUtilities.createUrl(platform.getEnvironment().getCodeBase(), INIT_CACHE_SCRIPT_NAME);
		// Only a file: URL maps directly onto the file system; a code base on another protocol,
		// such as http or a jar, takes the copy branch.
		if (UrlUtilities.isFileUrl(url)) {
			return FileUtilities.toFile(url);
		}
		// Target is the user folder plus sql/init_cache.sql, and the copy runs on every call that
		// reaches this branch.
		final File outFile = new File(platform.getUserFileManagement().getUserFolder(), INIT_CACHE_SCRIPT_NAME);
		FileUtilities.copyURLToFile(url, outFile);
		return outFile;
	}

	/**
	 * Adds nine tables in a fixed order; with conditionSettingsEnabled set, two more follow, for
	 * eleven in all.
	 */
	public static DatabaseSchemaDescription getSchemaDescription(final boolean conditionSettingsEnabled) {
		final DatabaseSchemaDescription schemaDesc = new DatabaseSchemaDescription();

		{
			final DatabaseTableDescription groupTableDesc = new DatabaseTableDescription(GROUPS);
			groupTableDesc.addAttribute(new DatabaseAttributeDescription(GROUPID, AttributeType.INT));
			groupTableDesc.addAttribute(new DatabaseAttributeDescription(GROUPNAME, AttributeType.STRING));
			schemaDesc.addTable(groupTableDesc);
		}

		{
			final DatabaseTableDescription userTableDesc = new DatabaseTableDescription(USERS);
			userTableDesc.addAttribute(new DatabaseAttributeDescription(USERID, AttributeType.INT));
			userTableDesc.addAttribute(new DatabaseAttributeDescription(USERNAME, AttributeType.STRING));
			userTableDesc.addAttribute(new DatabaseAttributeDescription(PASSWORD, AttributeType.STRING));
			userTableDesc.addAttribute(new DatabaseAttributeDescription(DEFAULTGROUPID, AttributeType.INT));
			userTableDesc.addAttribute(new DatabaseAttributeDescription(LDAPADDRESSDN, AttributeType.STRING));
			schemaDesc.addTable(userTableDesc);
		}

		{
			// Link table holding one user id and one group id per row, with no other columns.
			final DatabaseTableDescription userGroupTableDesc = new DatabaseTableDescription(USERSGROUPS);
			userGroupTableDesc.addAttribute(new DatabaseAttributeDescription(USERID, AttributeType.INT));
			userGroupTableDesc.addAttribute(new DatabaseAttributeDescription(GROUPID, AttributeType.INT));
			schemaDesc.addTable(userGroupTableDesc);
		}

		{
			final DatabaseTableDescription permTableDesc = new DatabaseTableDescription(PERMISSIONS);
			permTableDesc.addAttribute(new DatabaseAttributeDescription(PERMID, AttributeType.INT));
			permTableDesc.addAttribute(new DatabaseAttributeDescription(PERMNAME, AttributeType.STRING));
			schemaDesc.addTable(permTableDesc);
		}

		{
			final DatabaseTableDescription objectTypeTableDesc = new DatabaseTableDescription(OBJECTTYPES);
			objectTypeTableDesc.addAttribute(new DatabaseAttributeDescription(TYPEID, AttributeType.INT));
			objectTypeTableDesc.addAttribute(new DatabaseAttributeDescription(TYPENAME, AttributeType.STRING));
			schemaDesc.addTable(objectTypeTableDesc);
		}

		{
			// Holds each object's id, name, data string and four further INT id columns; OBJDATA
			// is the only non-id payload column.
			final DatabaseTableDescription objectTableDesc = new DatabaseTableDescription(OBJECTS);
			objectTableDesc.addAttribute(new DatabaseAttributeDescription(OBJID, AttributeType.INT));
			objectTableDesc.addAttribute(new DatabaseAttributeDescription(OBJNAME, AttributeType.STRING));
			objectTableDesc.addAttribute(new DatabaseAttributeDescription(OBJDATA, AttributeType.STRING));
			objectTableDesc.addAttribute(new DatabaseAttributeDescription(OBJTYPE, AttributeType.INT));
			objectTableDesc.addAttribute(new DatabaseAttributeDescription(OWNER, AttributeType.INT));
			objectTableDesc.addAttribute(new DatabaseAttributeDescription(OWNERGROUP, AttributeType.INT));
			objectTableDesc.addAttribute(new DatabaseAttributeDescription(PARENTID, AttributeType.INT));
			schemaDesc.addTable(objectTableDesc);
		}

		{
			// Per-group grant triples of group id, object id and permission id; the user variant
			// below has the same shape keyed by USERID.
			final DatabaseTableDescription groupPermTableDesc = new DatabaseTableDescription(GROUPSOBJPERM);
			groupPermTableDesc.addAttribute(new DatabaseAttributeDescription(GROUPID, AttributeType.INT));
			groupPermTableDesc.addAttribute(new DatabaseAttributeDescription(OBJID, AttributeType.INT));
			groupPermTableDesc.addAttribute(new DatabaseAttributeDescription(PERMID, AttributeType.INT));
			schemaDesc.addTable(groupPermTableDesc);
		}

		{
			final DatabaseTableDescription userPermTableDesc = new DatabaseTableDescription(USERSOBJPERM);
			userPermTableDesc.addAttribute(new DatabaseAttributeDescription(USERID, AttributeType.INT));
			userPermTableDesc.addAttribute(new DatabaseAttributeDescription(OBJID, AttributeType.INT));
			userPermTableDesc.addAttribute(new DatabaseAttributeDescription(PERMID, AttributeType.INT));
			schemaDesc.addTable(userPermTableDesc);
		}

		{
			// Table and column names here are literals rather than class constants.
			final DatabaseTableDescription userDataTableDesc = new DatabaseTableDescription("SDS_USER_DATA");
			userDataTableDesc.addAttribute(new DatabaseAttributeDescription(USERID, AttributeType.INT));
			userDataTableDesc.addAttribute(new DatabaseAttributeDescription("STARTSELECTOR", AttributeType.INT));
			userDataTableDesc.addAttribute(new DatabaseAttributeDescription("DRIVERNAME", AttributeType.STRING));
			userDataTableDesc.addAttribute(new DatabaseAttributeDescription("JDBCURL", AttributeType.STRING));
			userDataTableDesc.addAttribute(new DatabaseAttributeDescription("STANDARDMML", AttributeType.INT));
			schemaDesc.addTable(userDataTableDesc);
		}

		// Both condition tables are added together or not at all, one keyed by users and one by
		// groups.
		if (conditionSettingsEnabled) {
			createConditionSettingsTable(schemaDesc, "USER_CONDITION_SETTINGS", USERID);
			createConditionSettingsTable(schemaDesc, "GROUP_CONDITION_SETTINGS", GROUPID);
		}
		return schemaDesc;
	}

	/**
	 * Builds a three-column table: the id column named by idAttribute (USERID or GROUPID in this
	 * class), then CONDITIONNAME and SETTINGS as strings.
	 */
	private static void createConditionSettingsTable(
			final DatabaseSchemaDescription schemaDesc,
			final String tableName,
			final String idAttribute) {
		final DatabaseTableDescription userConditionSettingsTableDesc = new DatabaseTableDescription(tableName);
		userConditionSettingsTableDesc.addAttribute(new DatabaseAttributeDescription(idAttribute, AttributeType.INT));
		userConditionSettingsTableDesc.addAttribute(new DatabaseAttributeDescription(
				"CONDITIONNAME",
				AttributeType.STRING));
		userConditionSettingsTableDesc.addAttribute(new DatabaseAttributeDescription("SETTINGS", AttributeType.STRING));
		schemaDesc.addTable(userConditionSettingsTableDesc);
	}
}
