package de.gallanix.lib.server.db.description;

/**
 * The setting of a database insert
 */
public class DBInsertSetting extends AbstractDBSetting {
	private static final long serialVersionUID = 0;
	
	public DBInsertSetting(DBColumn column, Object value) {
		super(column, value);
	}
}
