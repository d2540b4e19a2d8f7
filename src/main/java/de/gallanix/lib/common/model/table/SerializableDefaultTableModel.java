package de.gallanix.lib.common.model.table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.event.TableModelEvent;

import net.gallanix.commons.core.util.Ensure;

/**
 * A vector of Vectors implementation of the {@link javax.swing.table.TableModel} interface, serializable.
 * 
 */
public class SerializableDefaultTableModel extends SerializableAbstractTableModel {
	private static final long serialVersionUID = 0;

	/**
	 * Each row is a TableModelRow; addRow, insertRow, setNumRows and newRowsAdded resize rows to
	 * the current column count.
	 */
	protected Vector<TableModelRow> dataVector; // Vector<TableModelRow>

	private List<String> columnIdentifiers; // String

	public SerializableDefaultTableModel() {
		// No column names and no rows, so both counts start at 0.
		this((List<String>) null, 0);
	}

	public SerializableDefaultTableModel(int numRows, int numColumns) {
		Vector<String> names = new Vector<String>(numColumns);
		// setSize fills with nulls, giving numColumns unnamed columns; getColumnName falls back to
		// the superclass name for each null entry.
		names.setSize(numColumns);
		setColumnIdentifiers(names);
		dataVector = new Vector<TableModelRow>();
		setNumRows(numRows);
	}

	public SerializableDefaultTableModel(List<String> columnNames, int numRows) {
		setColumnIdentifiers(columnNames);
		dataVector = new Vector<TableModelRow>();
		setNumRows(numRows);
	}

	public SerializableDefaultTableModel(String[] columnNames, int numRows) {
		this(convertToVector(columnNames), numRows);
	}

	public SerializableDefaultTableModel(Vector<TableModelRow> data, List<String> columnNames) {
		setDataVector(data, columnNames);
	}

	public SerializableDefaultTableModel(Object[][] data, String[] columnNames) {
		setDataVector(data, columnNames);
	}

	public Vector<TableModelRow> getDataVector() {
		return dataVector;
	}

	public void setDataVector(Vector<TableModelRow> newData, List<String> columnNames) {
		Ensure.ensureArgumentNotNull(newData);
		// An empty vector is installed before setColumnIdentifiers fires its structure event, so
		// anything reading the model then sees zero rows rather than the old rows or a null
		// vector.
		dataVector = new Vector<TableModelRow>(0);
		setColumnIdentifiers(columnNames);
		dataVector = newData;
		// The event spans rows 0 to count-1; with empty data that is 0 to -1, and newRowsAdded
		// then resizes nothing.
		newRowsAdded(new TableModelEvent(this, 0, getRowCount() - 1, TableModelEvent.ALL_COLUMNS,
				TableModelEvent.INSERT));
	}

	public void setDataVector(Object[][] newData, String[] columnNames) {
		setDataVector(convertToVector(newData), convertToVector(columnNames));
	}

	public void newDataAvailable(TableModelEvent event) {
		fireTableChanged(event);
	}

	public void newRowsAdded(TableModelEvent event) {
		int start = event.getFirstRow();
		int end = event.getLastRow();
		// Negative bounds, such as HEADER_ROW, are widened to the first and last row, so every row
		// is resized.
		if (start < 0) {
			start = 0;
		}
		if (end < 0) {
			end = getRowCount() - 1;
		}

		for (int i = start; i <= end; i++) {
			// Resizes each affected row to the column count so that getValueAt stays within the
			// row.
			dataVector.get(i).setSize(getColumnCount());
		}
		fireTableChanged(event);
	}

	public void rowsRemoved(TableModelEvent event) {
		fireTableChanged(event);
	}

	public void setColumnIdentifiers(List<String> newIdentifiers) {
		// null means no columns. The given list is kept, not copied, so later changes to it change
		// the column set.
		if (newIdentifiers != null) {
			columnIdentifiers = newIdentifiers;
		}
		else {
			columnIdentifiers = new ArrayList<String>();
		}
		fireTableStructureChanged();
	}

	public void setColumnIdentifiers(String[] newIdentifiers) {
		setColumnIdentifiers(convertToVector(newIdentifiers));
	}

	public void setNumRows(int newSize) {
		// A negative or unchanged size returns without firing an event.
		if ((newSize < 0) || (newSize == getRowCount())) {
			return;
		}

		int oldNumRows = getRowCount();

		if (newSize <= getRowCount()) {
			dataVector.setSize(newSize);
			// After truncation getRowCount() is newSize, so for 5 rows cut to 2 the deleted range
			// is 2..4.
			fireTableRowsDeleted(getRowCount(), oldNumRows - 1);
		}
		else {
			int columnCount = getColumnCount();
			while (getRowCount() < newSize) {
				// New rows hold one null per column.
				Vector<Object> newRow = new Vector<Object>(columnCount);
				newRow.setSize(columnCount);
				dataVector.add(new TableModelRow(newRow));
			}
			fireTableRowsInserted(oldNumRows, getRowCount() - 1);
		}
	}

	public void addColumn(String columnName) {
		addColumn(columnName, (List) null);
	}

	public void addColumn(String columnName, List<Object> columnData) {
		Ensure.ensureArgumentNotNull(columnName);

		columnIdentifiers.add(columnName);
		int index = 0;
		for (TableModelRow row : dataVector) {
			Object value;
			// Values are taken by row position; rows past the end of columnData, or every row when
			// it is null, get null.
			if (columnData != null && index < columnData.size()) {
				value = columnData.get(index);
			}
			else {
				value = null;
			}
			row.addValue(value);
			index++;
		}
		fireTableStructureChanged();
	}

	public void addColumn(String columnName, Object[] columnData) {
		// columnData must not be null; Arrays.asList throws NullPointerException on a null array.
		addColumn(columnName, Arrays.asList(columnData));
	}

	public void addRow(TableModelRow rowData) {
		TableModelRow completeRowToAdd;
		if (rowData == null) {
			// A null row becomes an empty row and is resized below.
			completeRowToAdd = new TableModelRow(new ArrayList<Object>(getColumnCount()));
		}
		else {
			completeRowToAdd = rowData;
		}
		completeRowToAdd.setSize(getColumnCount());
		dataVector.add(completeRowToAdd);
		newRowsAdded(new TableModelEvent(this, getRowCount() - 1, getRowCount() - 1, TableModelEvent.ALL_COLUMNS,
				TableModelEvent.INSERT));
	}

	public void addRow(Object[] rowData) {
		addRow(new TableModelRow(new ArrayList<Object>(Arrays.asList(rowData))));
	}

	public void insertRow(int row, List<Object> rowData) {
		Vector<Object> completeRowData;
		if (rowData == null) {
			completeRowData = new Vector<Object>(getColumnCount());
		}
		else {
			completeRowData = new Vector<Object>(rowData);
		}
		completeRowData.setSize(getColumnCount());
		// row must lie in 0..getRowCount(); otherwise insertElementAt throws
		// ArrayIndexOutOfBoundsException.
		dataVector.insertElementAt(new TableModelRow(completeRowData), row);
		newRowsAdded(new TableModelEvent(this, row, row, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
	}

	public void insertRow(int row, Object[] rowData) {
		insertRow(row, Arrays.asList(rowData));
	}

	/**
	 * Moves one or more rows from the <code>startIndex</code> to the <code>endIndex</code> index to
	 * <code>toIndex</code>.
	 * 
	 * @param startIndex
	 *            the starting row index to be moved
	 * @param endIndex
	 *            the ending row index to be moved
	 * @param toIndex
	 *            the destination of the rows to be moved
	 * @exception ArrayIndexOutOfBoundsException
	 *                if any of the indices are out of range
	 */
	public void moveRow(int startIndex, int endIndex, int toIndex) {
		if (startIndex < 0 || startIndex >= getRowCount()) {
			throw new ArrayIndexOutOfBoundsException(startIndex);
		}
		if (endIndex < 0 || endIndex >= getRowCount()) {
			throw new ArrayIndexOutOfBoundsException(endIndex);
		}
		if (startIndex > endIndex) {
			throw new ArrayIndexOutOfBoundsException();
		}

		// A destination inside the moved block leaves the order unchanged.
		if (startIndex <= toIndex && toIndex <= endIndex) {
			return; // no move
		}

		// When moving up, each following row goes after the one just inserted, so the destination
		// advances by one.
		boolean shift = (toIndex < startIndex);

		for (int i = startIndex; i <= endIndex; i++) {
			int from = shift ? i : startIndex;
			TableModelRow aRow = (dataVector.elementAt(from));
			dataVector.removeElementAt(from);
			dataVector.insertElementAt(aRow, toIndex);
			if (shift) { /* Only have to shift when toIndex < startIndex. */
				toIndex++;
			}
		}
		// Rows between source and destination also change position, so all data is reported as
		// changed.
		fireTableDataChanged();
	}

	public void removeRow(int row) {
		dataVector.removeElementAt(row);
		fireTableRowsDeleted(row, row);
	}

	// 
	// Implementing the TableModel interface
	// 

	@Override
	public int getRowCount() {
		return dataVector.size();
	}

	@Override
	public int getColumnCount() {
		return columnIdentifiers.size();
	}

	/**
	 * Returns the column name.
	 * 
	 * @return a name for this column using the string value of the
	 *         appropriate member in <code>columnIdentifiers</code>.
	 *         If <code>columnIdentifiers</code> does not have an entry
	 *         for this index, returns the default
	 *         name provided by the superclass.
	 */

	@Override
	public String getColumnName(int column) {
		// Out-of-range columns and null identifiers both fall back to the superclass default name.
		if ((columnIdentifiers != null) && (columnIdentifiers.size() > column)) {
			String id = columnIdentifiers.get(column);
			if (id == null) {
				return super.getColumnName(column);
			}
			else {
				return id;
			}
		}
		else {
			return super.getColumnName(column);
		}
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return true;
	}

	/**
	 * Returns an attribute value for the cell at <code>row</code>
	 * and <code>column</code>.
	 * 
	 * @param rowIndex
	 *            the row whose value is to be looked up
	 * @param columnIndex
	 *            the column whose value is to be looked up
	 * @return the value Object at the specified cell
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		EnsureTableModelIndices.ensureRowIndexValid(this, rowIndex);
		EnsureTableModelIndices.ensureColumnIndexValid(this, columnIndex);
		TableModelRow rowVector = dataVector.get(rowIndex);
		return rowVector.getValue(columnIndex);
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		// Unlike getValueAt, there is no index check here; a bad row index throws from elementAt.
		TableModelRow row = dataVector.elementAt(rowIndex);
		row.setValue(columnIndex, aValue);
		fireTableChanged(new TableModelEvent(this, rowIndex, rowIndex, columnIndex));
	}

	/**
	 * Returns a vector that contains the same objects as the array.
	 * 
	 * @param anArray
	 *            the array to be converted
	 * @return the new vector; if <code>anArray</code> is <code>null</code>, returns
	 *         <code>null</code>
	 */
	private static List<String> convertToVector(String[] anArray) {
		if (anArray == null) {
			return null;
		}
		// The list is a copy of the array and can grow.
		return new ArrayList<String>(Arrays.asList(anArray));
	}

	/**
	 * Returns a vector of vectors that contains the same objects as the array.
	 * 
	 * @param anArray
	 *            the double array to be converted
	 * @return the new vector of vectors; if <code>anArray</code> is <code>null</code>,
	 *         returns null
	 */
	private static Vector<TableModelRow> convertToVector(Object[][] anArray) {
		if (anArray == null) {
			return null;
		}
		Vector<TableModelRow> v = new Vector<TableModelRow>(anArray.length);
		for (int i = 0; i < anArray.length; i++) {
			// Each row gets its own ArrayList, so edits to the model do not write through to the
			// caller's array.
			v.add(new TableModelRow(new ArrayList<Object>(Arrays.asList(anArray[i]))));
		}
		return v;
	}
}
