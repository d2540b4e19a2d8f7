/*
 * Maps column names to required names and required names to print names, and lists a table model's
 * column names.
 */
package de.gallanix.lib.common.model.table.group;

import javax.swing.table.TableModel;

public interface IColumnNameToPrintNameMapping {

  String getRequiredColumnName(String columnName);

  String getPrintName(String requiredColumnName);

  String[] getColumnNames(TableModel tableModel);
}
