/*
 * Gives index-based access to the ordered transformed columns and finds which target column
 * carries a given source attribute name.
 */
package de.gallanix.cadenza.core.businessobject.result;

import de.gallanix.cadenza.core.result.IColumnAttribute;

import javax.swing.table.TableModel;

public class TransformedColumnList {

	private final ITransformedColumn[] transformedColumns;

	public TransformedColumnList(final ITransformedColumn[] transformedColumns) {
		this.transformedColumns = transformedColumns;
	}

	public int getColumnCount() {
		return transformedColumns.length;
	}

	public IColumnAttribute getColumnAttribute(final int column) {
		return transformedColumns[column].getColumnAttribute();
	}

	public Object getValueAt(
			final TableModel tableModel,
			final int rowIndex,
			final int columnIndex) {
		// Each value is computed on demand by the column at columnIndex from the given source
		// model.
		return transformedColumns[columnIndex].getValueAt(tableModel, rowIndex);
	}

	/**
	 * Returns the first column whose source name equals the argument, or null; empty and computed
	 * columns report no source name and never match.
	 */
	public IColumnAttribute getColumnForSource(final String attributeName) {

		for (final ITransformedColumn element : transformedColumns) {
			if (attributeName.equals(element.getSourceAttributeName())) {
				return element.getColumnAttribute();
			}
		}
		return null;
	}
}
