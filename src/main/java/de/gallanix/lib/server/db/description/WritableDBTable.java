/*
 * Marker type for tables that statements may write to.
 */
package de.gallanix.lib.server.db.description;

public interface WritableDBTable extends DBTable {
}
