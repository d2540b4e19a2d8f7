/*
 * Description that can hold row selections restricting the statement.
 */
package de.gallanix.lib.server.db.description;

public interface SelectionEnabledDBDescription
    extends DBDescription {
    public DBSelection[] getSelections();
    public void addSelection(DBSelection selection);
}
