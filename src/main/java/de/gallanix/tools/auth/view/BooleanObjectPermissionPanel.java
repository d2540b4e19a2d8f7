/*
 * Permission panel variant whose permission cells hold plain Boolean values.
 */
package de.gallanix.tools.auth.view;

import de.gallanix.cadenza.core.usermanagement.IUserManagementData;

import java.util.Set;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public final class BooleanObjectPermissionPanel extends ObjectPermPanel {
  BooleanObjectPermissionPanel(
      IUserManagementData userManagementData,
      AbstractTableModel permissionTableModel,
      Set<Integer> newObjectIds) {
    super(userManagementData, permissionTableModel, newObjectIds);
  }

  @Override
  public boolean isPermEmpty(Object permission) {
    // The cell must hold a non-null Boolean, or this line throws; FALSE counts as empty.
    return !((Boolean) permission).booleanValue();
  }

  @Override
  public void setPerm(TableModel tm, boolean perm, int row, int col) {
    // Replaces the cell value through setValueAt instead of mutating it, unlike the
    // ObjectPermission variant, so the table model sees the change.
    tm.setValueAt(perm ? Boolean.TRUE : Boolean.FALSE, row, col);
  }
}
