package de.gallanix.cadenza.core.usermanagement;

/**
 * Table and column names of the user data tables: USER_CONDITION_SETTINGS (
 * USERID, CONDITIONNAME, SETTINGS ), GROUP_CONDITION_SETTINGS ( GROUPID,
 * CONDITIONNAME, SETTINGS ) and SDS_USER_DATA ( USERID, JDBCURL, DRIVERNAME,
 * STANDARDMML, STARTSELECTOR ).
 */
public interface ICadenzaUserTableConstants {

	/**
	 * Holds the per-user connection data: JDBC URL, driver name, standard MML and start selector.
	 */
	public static final String USER_DATA_TABLE = "SDS_USER_DATA";

	public static final String USER_SETTINGS_TABLE = "USER_CONDITION_SETTINGS";

	public static final String GROUP_SETTINGS_TABLE = "GROUP_CONDITION_SETTINGS";

	public static final String USER_USERID_ATT = "USERID";

	public static final String USER_JDBCURL_ATT = "JDBCURL";

	public static final String USER_DRIVERNAME_ATT = "DRIVERNAME";

	public static final String USER_STANDARDMML_ATT = "STANDARDMML";

	public static final String USER_STARTSELECTOR_ATT = "STARTSELECTOR";

	/**
	 * USERID appears in both the user data table and the user settings table.
	 */
	public static final String SETTINGS_USERID_ATT = "USERID";

	public static final String SETTINGS_GROUPID_ATT = "GROUPID";

	/**
	 * Condition settings rows are keyed by owner id plus this condition name.
	 */
	public static final String SETTINGS_CONDITIONNAME_ATT = "CONDITIONNAME";

	public static final String SETTINGS_SETTINGS_ATT = "SETTINGS";

}
