/*
 * Update assignment that pairs one column with the value to write.
 */
package de.gallanix.lib.server.db.description;

public class DBUpdateSetting extends AbstractDBSetting {
    private static final long serialVersionUID = 0L;

	public DBUpdateSetting(
	    final DBColumn column, 
	    final Object value) {
		super(column, value);
	}
}
