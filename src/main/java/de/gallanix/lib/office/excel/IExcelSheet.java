/*
 * Read access to one sheet: single cells, a full value grid, a Swing table model and per-column
 * value classes.
 */
package de.gallanix.lib.office.excel;

import javax.swing.table.TableModel;

public interface IExcelSheet {

	public Object getValue(int row, int column);

	public Object[][] getValues();

	public TableModel getTableModel();

	public Class<?>[] getColumnClasses(int firstRow);
}
