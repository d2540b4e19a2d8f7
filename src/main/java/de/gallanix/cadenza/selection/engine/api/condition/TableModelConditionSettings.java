/*
 * Carries a Swing TableModel as condition settings, keeping its own typed field so
 * Condition.setSettings can read the table back.
 */
package de.gallanix.cadenza.selection.engine.api.condition;

import de.gallanix.cadenza.api.selection.condition.IConditionSettings;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

public class TableModelConditionSettings extends DefaultConditionSettings implements IConditionSettings {

  private final TableModel tableModel;

  public TableModelConditionSettings(TableModel tableModel) {
    super(tableModel);
    // The null check comes after super because Java requires the superclass constructor to run
    // first.
    Ensure.ensureArgumentNotNull(tableModel);
    this.tableModel = tableModel;
  }

  public TableModel getTableModel() {
    return tableModel;
  }

}
