/*
 * Permission panel variant whose cells hold ObjectPermission instances with separate user and
 * group flags.
 */
package de.gallanix.tools.auth.view;

import de.gallanix.cadenza.core.usermanagement.IUserManagementData;

import java.util.Set;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public final class ObjectPermissionPanel extends ObjectPermPanel {
  public ObjectPermissionPanel(
      IUserManagementData userManagementData,
      AbstractTableModel permissionTableModel,
      Set<Integer> newObjectIds) {
    super(userManagementData, permissionTableModel, newObjectIds);
  }

  @Override
  public boolean isPermEmpty(Object permission) {
    // A cell is empty only when neither the user nor the group permission is set.
    return !((ObjectPermission) permission).hasAnyPermission();
  }

  /**
   * Mutates the existing cell object and touches only its user flag. No setValueAt is called, so
   * the table model itself fires no change event.
   */
  @Override
  public void setPerm(TableModel tm, boolean perm, int row, int col) {
    ((ObjectPermission) tm.getValueAt(row, col)).setUserPermission(perm);
  }
}
