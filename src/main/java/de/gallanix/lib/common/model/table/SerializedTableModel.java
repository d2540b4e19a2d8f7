/*
 * Copies each cell value and column name of a TableModel into arrays when constructed, and
 * createTableModel later builds a new read-only AbstractTableModel over those arrays. A null
 * source sets a flag instead, so createTableModel returns null. Cells whose read throws
 * ArrayIndexOutOfBoundsException are left null in the copy.
 */
package de.gallanix.lib.common.model.table;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.Serializable;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * A serializable copy of the values and column names of a TableModel, from which a
 * new TableModel can be restored.
 * 
 */
public class SerializedTableModel implements Serializable {

	private final static Logger logger = Logging.getLogger(SerializedTableModel.class);

	private final static long serialVersionUID = 0;

	private Object[][] dataVector;

	private String[] colNames;

	/**
	 * True only after construction from a null model; both arrays then stay null.
	 */
	private boolean isNull = false;

	public SerializedTableModel(TableModel tableModel) {

		if (tableModel == null) {
			isNull = true;
			logger.warn("TableModel is null !!!!");
			return;
		}

		int rows = tableModel.getRowCount();
		int cols = tableModel.getColumnCount();

		// Sized from the counts read once above, so the copy does not follow later changes to the
		// source.
		dataVector = new Object[rows][cols];

		colNames = new String[cols];

		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < cols; col++) {
				try {
					dataVector[row][col] = tableModel.getValueAt(row, col);
				}
				catch (ArrayIndexOutOfBoundsException e) {
					// cell is left null
				}
			}
		}

		for (int col = 0; col < cols; col++) {
			colNames[col] = tableModel.getColumnName(col);
		}

	}

	public AbstractTableModel createTableModel() {

		if (isNull)
			return null;

		// The anonymous model reads the arrays directly; it overrides no editing methods, so
		// AbstractTableModel's defaults leave every cell non-editable.
		return new AbstractTableModel() {

			@Override
			public int getRowCount() {
				return dataVector.length;
			}

			@Override
			public int getColumnCount() {
				return colNames.length;
			}

			@Override
			public Object getValueAt(int row, int column) {
				return dataVector[row][column];
			}

			@Override
			public String getColumnName(int column) {
				return colNames[column];
			}
		};
	}
}
