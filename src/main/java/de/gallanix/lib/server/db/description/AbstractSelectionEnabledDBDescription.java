/*
 * Description that gathers selections and registers every table each selection uses in the
 * inherited table list. Because that list keeps only a table's first occurrence, the first table
 * of the first selection becomes the primary table. getSelections caches its array until the next
 * addSelection or clear.
 */
package de.gallanix.lib.server.db.description;

import java.util.Vector;

public abstract class AbstractSelectionEnabledDBDescription extends AbstractDBDescription implements SelectionEnabledDBDescription {

    private static final long serialVersionUID = 0;

    private final Vector<DBSelection> selectionVector = new Vector<DBSelection>();

    private DBSelection[] selections = null;

    @Override
    public void clear() {
        super.clear();
        selectionVector.setSize(0);
        selections = null;
    }

    @Override
    public final DBSelection[] getSelections() {
        if (selections == null) {
            int selectionCount = selectionVector.size();
            selections = new DBSelection[selectionCount];
            selectionVector.copyInto(selections);
        }
        return selections;
    }

    @Override
    public void addSelection(DBSelection dbSelection) {
        if (dbSelection == null) {
            throw new IllegalArgumentException("Selection may not be null!");
        }

        // Example: adding a join over A and B and then a condition on B leaves tables [A, B], with
        // A as primary.
        DBTable[] selTables = dbSelection.getTables();
        for (int i = 0; i < selTables.length; i++) {
            addDBTable(selTables[i]);
        }

        selectionVector.addElement(dbSelection);
        selections = null;
    }
}
