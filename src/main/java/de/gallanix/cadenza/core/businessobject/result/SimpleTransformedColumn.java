/*
 * Passes one source column through to the result: each read takes the cell at a fixed source
 * column index and converts it to the target column's type, passing the configured decimal
 * separator to the converter.
 */
package de.gallanix.cadenza.core.businessobject.result;

import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.lib.attribute.AttributeTypeValueConverter;

import javax.swing.table.TableModel;

public class SimpleTransformedColumn implements ITransformedColumn {

	private final IColumnAttribute columnAttribute;
	private final int columnIndex;
	private final String sourceAttributeName;
	private final char decimalSeparator;

	public SimpleTransformedColumn(
			final IColumnAttribute columnAttribute,
			final String sourceAttributeName,
			final int columnIndex,
			final char decimalSeparator) {
		this.columnAttribute = columnAttribute;
		this.sourceAttributeName = sourceAttributeName;
		this.columnIndex = columnIndex;
		this.decimalSeparator = decimalSeparator;
	}

	@Override
	public IColumnAttribute getColumnAttribute() {
		return columnAttribute;
	}

	@Override
	public Object getValueAt(final TableModel sourceTableModel, final int rowIndex) {
		final Object value = sourceTableModel.getValueAt(rowIndex, columnIndex);
		return AttributeTypeValueConverter.convertValue(columnAttribute.getType(), value, decimalSeparator);
	}

	@Override
	public String getSourceAttributeName() {
		// This name lets TransformedColumnList map sorting and geo-reference column names from the
		// source result onto this column.
		return sourceAttributeName;
	}
}
