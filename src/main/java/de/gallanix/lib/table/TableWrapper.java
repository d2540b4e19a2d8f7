/*
 * Exposes a Table to Swing, reading counts, names and values from the table on each call. Column
 * classes come from a second model and are captured once in the constructor, so later changes to
 * that model are not seen.
 */
package de.gallanix.lib.table;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class TableWrapper extends AbstractTableModel {
	private final Table table;
	/**
	 * Sized by the model passed in rather than by the table, so getColumnClass only answers
	 * indices below that model's column count.
	 */
	private final Class[] columnClasses;

	public TableWrapper(Table table, TableModel tableModel) {
		this.table = table;
		this.columnClasses = new Class[tableModel.getColumnCount()];
		for (int i = 0; i < tableModel.getColumnCount(); i++) {
			columnClasses[i] = tableModel.getColumnClass(i);
		}
	}

	@Override
	public int getColumnCount() {
		return table.getColumnCount();
	}

	@Override
	public int getRowCount() {
		return table.getRowCount();
	}

	@Override
	public Class getColumnClass(int columnIndex) {
		return columnClasses[columnIndex];
	}

	@Override
	public Object getValueAt(int row, int column) {
		return table.get(row, column);
	}

	@Override
	public String getColumnName(int column) {
		return table.getColumnName(column);
	}
}
