/*
 * Contract for a column whose value is computed from a grouped table model: a print name, an
 * aggregate value, and a formatter for showing it.
 */
package de.gallanix.lib.common.model.table.group;

import de.gallanix.lib.common.model.table.group.format.IValueFormatter;

import javax.swing.table.TableModel;

public interface IAggregationColumn {

  public String getPrintName(IColumnNameToPrintNameMapping columnNameMapping);

  public Object computeAggregateValue(TableModel groupedTableModel, IColumnNameToPrintNameMapping columnNameMapping);

  public IValueFormatter getFormatter();
}
