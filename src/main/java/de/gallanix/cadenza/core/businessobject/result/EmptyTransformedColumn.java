/*
 * Stands in for a mapped attribute whose source column is absent: it keeps the column's metadata
 * so the column still appears in the result, but every cell reads as null and it reports no source
 * attribute.
 */
package de.gallanix.cadenza.core.businessobject.result;

import de.gallanix.cadenza.core.result.ColumnAttribute;
import de.gallanix.cadenza.core.result.IColumnAttribute;

import javax.swing.table.TableModel;

public class EmptyTransformedColumn implements ITransformedColumn {
	private final ColumnAttribute columnAttribute;

	public EmptyTransformedColumn(final ColumnAttribute columnAttribute) {
		this.columnAttribute = columnAttribute;
	}

	@Override
	public IColumnAttribute getColumnAttribute() {
		return columnAttribute;
	}

	@Override
	public Object getValueAt(final TableModel tableModel, final int rowIndex) {
		return null;
	}

	@Override
	public String getSourceAttributeName() {
		return null;
	}

}
