/*
 * Defines a derived column that computes each cell from a source table model row, naming its
 * source attribute and column attribute.
 */
package de.gallanix.cadenza.core.businessobject.result;

import de.gallanix.cadenza.core.result.IColumnAttribute;

import javax.swing.table.TableModel;

public interface ITransformedColumn {

	public Object getValueAt(TableModel sourceModel, int rowIndex);

	public String getSourceAttributeName();

	public IColumnAttribute getColumnAttribute();
}
