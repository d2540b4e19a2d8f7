/*
 * Describes an update of one table. All settings added through addUpdateSetting must target that
 * table, and the visitor turns the description into a statement.
 */
package de.gallanix.lib.server.db.description;

import de.gallanix.lib.server.db.stmtgenerator.StatementPart;
import de.gallanix.lib.server.db.stmtgenerator.StatementVisitor;

import java.util.ArrayList;
import java.util.List;

public class DBUpdateDescription extends AbstractSelectionEnabledDBDescription {

    private static final long serialVersionUID = 0;

    private final List<DBUpdateSetting> updateSettings = new ArrayList<DBUpdateSetting>();

    public DBUpdateDescription(DBTable dbTable) {
        super();
        this.dbTable = dbTable;
    }

    public void addUpdateSetting(DBUpdateSetting setting) {
        // If the constructor got a null table, the first setting's column table becomes the
        // target. Any later setting whose table is not equal to it throws IllegalArgumentException
        // and is not added.
        if (dbTable == null) {
            dbTable = setting.getDBColumn().getTable();
        }
        if (setting.getDBColumn().getTable().equals(dbTable)) {
            updateSettings.add(setting);
        } else {
            throw new IllegalArgumentException("DBTable of Setting does not match!");
        }
    }

    public List<DBUpdateSetting> getUpdateSettings() {
        return updateSettings;
    }

    public final StatementPart acceptStatementVisitor(StatementVisitor statementVisitor) {
      return statementVisitor.visitDBUpdateDescription(this);
    }

}
