/*
 * Builds one Swing action bound to a given smart table.
 */
package net.gallanix.commons.swing.smarttable.actions;

import javax.swing.Action;

import net.gallanix.commons.swing.smarttable.SmartTable;

public interface ITableActionFactory {

  public Action createAction(SmartTable table);
}
