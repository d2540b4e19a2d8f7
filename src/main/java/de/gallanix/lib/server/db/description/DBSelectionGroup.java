package de.gallanix.lib.server.db.description;

import de.gallanix.lib.server.db.stmtgenerator.StatementPart;
import de.gallanix.lib.server.db.stmtgenerator.StatementVisitor;

import java.util.Vector;

/**
 * A selection group stores a group of selections, which must be
 * evaluated in conjunction, disjunction... This will sometimes be helpful
 * for internal use and is supported by the DBGenerators to enable
 * brackets and local negtations.
 */

public final class DBSelectionGroup implements DBSelection {

    private static final long serialVersionUID = 0;

    public static final int AND = 0;

    public static final int OR = 1;

    /**
     * All tables connected with this selection.
     */
    private final Vector<DBTable> dbTableVector = new Vector<DBTable>();
    /**
     * The DBTables in the dbTableVector.
     */
    private DBTable[] dbTables = null;

    /**
     * The DBSelections which are connected to this selection group.
     */
    private final Vector<DBSelection> selectionVector = new Vector<DBSelection>();
    /**
     * The selections stored in selectionVector.
     */
    private DBSelection[] selections = null;

    /**
     * The selection type has to be one of {@link #OR} or {@link #AND}
     */
    private int selectionType;

    /**
     * Empty constructor is not allowed because of the selection type
     * which has to be set for this selection group.
     */
    public DBSelectionGroup(int selectionType) {
        this.selectionType = selectionType;
    }

    public DBTable[] getTables() {
        if (this.dbTables == null) {
            int dbTableCount = this.dbTableVector.size();
            this.dbTables = new DBTable[dbTableCount];
            this.dbTableVector.copyInto(this.dbTables);
        }
        return this.dbTables;
    }

    /**
     * Adds a new selection for this selection group and adds all
     * new tables into this group (if not already added).
     */
    public void addSelection(DBSelection selection) {
        this.selectionVector.addElement(selection);
        this.selections = null;

        // let's look at the new tables of the selection
        DBTable selTables[] = selection.getTables();
        for (int i = 0; i < selTables.length; i++) {
            if (!this.dbTableVector.contains(selTables[i])) {
                this.dbTableVector.addElement(selTables[i]);
                // The cached table array is reset only when a new table actually appears.
                this.dbTables = null;
            }
        }
    }

    /**
     * Returns all selections added to this selection group.
     */
    public DBSelection[] getSelections() {
        if (this.selections == null) {
            int selectionCount = this.selectionVector.size();
            this.selections = new DBSelection[selectionCount];
            this.selectionVector.copyInto(this.selections);
        }
        return this.selections;
    }


    /**
     * Sets the selection type to one value of {@link #OR} or
     * {@link #AND}.
     */
    public void setSelectionType(int selectionType) {
        this.selectionType = selectionType;
    }

    /**
     * Returns the selection type for this selection group.
     */
    public int getSelectionType() {
        return this.selectionType;
    }



    public final StatementPart acceptStatementVisitor(StatementVisitor statementVisitor) {
        return statementVisitor.visitDBSelectionGroup(this);
    }
}
