/*
 * Describes the visible column layout of the object permission table and builds a projection over
 * a filtered table model. Column keys are the data column names followed by each permission's
 * constant name. Display names use the same data names followed by each permission's getName().
 */
package de.gallanix.tools.auth.view;

import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;
import de.gallanix.lib.common.model.table.FilterTableModel;
import de.gallanix.lib.common.model.table.ProjectionTableModel;

import java.util.ArrayList;
import java.util.List;

public class ObjectPermissionTableStructure {

  /**
   * Definiert die Daten-Spalten des Tabellenmodels, die Anzahl der Spalten für die
   * Objektdaten, eine Zusammenstellung aller Spaltennamen und die zugehörigen ProjectionTableModel.
   */
  public static final String[] DATA_COLUMN_NAMES = new String[] {
    "Objekt", "Objekt-ID", "Objekttyp", "Daten"
  };
  /**
   * Adds one for the hidden ID column at index 0, giving 5 with four data columns. Both the row
   * layout and the table model's editability and column classes depend on this offset.
   */
  public static final int FIRST_PERMISSION_COLUMN = DATA_COLUMN_NAMES.length + 1; // plus id

    private final UserManagementPermission[] permissions;

    public ObjectPermissionTableStructure(UserManagementPermission[] permissions) {
        this.permissions = permissions;
    }

    /**
     * The ID column is not listed here; only data and permission columns are.
     */
    private List<String> getColumns() {
        List<String> columns = createColumnNameList();
        for (UserManagementPermission permission : permissions) {
        	columns.add(permission.name());
        }
        return columns;
    }

    /**
     * Same order as getColumns, so the key list and the display name list line up index by index.
     */
    private List<String> getColumnPrintNames() {
        List<String> columns = createColumnNameList();
        for (UserManagementPermission permission : permissions) {
            columns.add(permission.getName());
        }
        return columns;
    }

    private List<String> createColumnNameList() {
        List<String> columns = new ArrayList<String>();
        for (String name : DATA_COLUMN_NAMES) {
            columns.add(name);
        }
        return columns;
    }

    public ProjectionTableModel createProjectionTableModel(FilterTableModel typeFilterModel) {
        // Both lists are rebuilt on each call from the permissions array given at construction.
        return new ProjectionTableModel(typeFilterModel, getColumns(), getColumnPrintNames());
    }
}
