/*
 * Insert description for one target table, set in the constructor, that collects column settings
 * for that table. The target is assigned directly rather than through addDBTable, so the
 * constructor leaves the inherited table list empty.
 */
package de.gallanix.lib.server.db.description;

import de.gallanix.lib.server.db.stmtgenerator.StatementPart;
import de.gallanix.lib.server.db.stmtgenerator.StatementVisitor;

import java.util.Vector;

public class DBInsertDescription extends AbstractDBDescription {

    private static final long serialVersionUID = 0;

    private final Vector<DBInsertSetting> insertSettings = new Vector<DBInsertSetting>();

    public DBInsertDescription(DBTable dbTable) {
        this.dbTable = dbTable;
    }

    public void addInsertSetting(DBInsertSetting setting) {
        // A setting whose column belongs to another table is rejected. With an AbstractDBTable
        // column and a null target, every setting fails, since equals(null) is false.
        if (setting.getDBColumn().getTable().equals(getDBTable())) {
            this.insertSettings.addElement(setting);
        }
        else {
            throw new IllegalArgumentException("DBTable of Setting does not match!");
        }
    }

    public Vector<DBInsertSetting> getInsertSettings() {
        // The live vector is returned, so the caller's changes alter this description.
        return this.insertSettings;
    }

    @Override
    public void clear() {
        super.clear();
        // Settings are dropped, but the target table stays as set in the constructor.
        this.insertSettings.setSize(0);
    }

    public final StatementPart acceptStatementVisitor(StatementVisitor statementVisitor) {
        return statementVisitor.visitDBInsertDescription(this);
    }
}
