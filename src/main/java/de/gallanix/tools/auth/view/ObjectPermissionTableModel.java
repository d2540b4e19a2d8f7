/*
 * Table model for the object permission editor, built from rows like those made by
 * ObjectPermissionFactory. The static factory copies the rows, names the columns as a hidden ID,
 * the four data column names and one column per permission constant name, and stores the class
 * that permission cells report. Only the permission columns are editable.
 */
package de.gallanix.tools.auth.view;

import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;
import de.gallanix.tools.auth.model.IAccessManagerModel;

import java.util.Collections;
import java.util.Map;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public final class ObjectPermissionTableModel extends DefaultTableModel {

  /**
   * Erstellt das Tabellen-Model für die Objekt-Rechte
   */
  public static DefaultTableModel createPermTableModel(IAccessManagerModel adminModel, Map<Integer, Vector<Object>> objectPermissions, Class<?> objectClass) {
    Vector<Vector<Object>> data = new Vector<Vector<Object>>();
    // Rows follow the map's iteration order, which for a HashMap is not sorted by id.
    for (Vector<Object> rowData : objectPermissions.values()) {
      data.add(rowData);
    }
    Vector<String> columnNames = new Vector<String>();
    columnNames.add("ID"); // Wird nur für interne Zwecke verwendet (wird auch nicht gezeigt)
    Collections.addAll(columnNames, ObjectPermissionTableStructure.DATA_COLUMN_NAMES);

    UserManagementPermission[] permissions = adminModel.getAuthManipulation().getPermissions();
    for (UserManagementPermission perm : permissions) {
      // Columns are named by enum constant name, the same key ObjectPermissionTableStructure uses
      // for its projection columns.
      columnNames.add(perm.name());
    }
    return new ObjectPermissionTableModel(data, columnNames, objectClass);
  }

  private final Class<?> clazz;

  private ObjectPermissionTableModel(Vector<Vector<Object>> data, Vector<String> columnNames, Class<?> clazz) {
    super(data, columnNames);
    this.clazz = clazz;
  }

  /**
   * Nur die Rechte-Spalten sind editierbar
   */
  @Override
  public boolean isCellEditable(int row, int col) {
    // With five leading columns, columns 0 to 4 are read-only and columns 5 onward are editable.
    if (col >= ObjectPermissionTableStructure.FIRST_PERMISSION_COLUMN) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public Class<?> getColumnClass(int columnIndex) {
    // Permission columns report the class given at creation; Boolean.class, for example, lets a
    // JTable use its checkbox renderer and editor.
    if (columnIndex == 0) {
      return Integer.class;
    } else if (columnIndex >= ObjectPermissionTableStructure.FIRST_PERMISSION_COLUMN) {
      return clazz;
    } else {
      return String.class;
    }
  }
}
