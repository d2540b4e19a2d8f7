/*
 * Computes a derived column value for each row by evaluating an expression whose named parameters
 * are read from the same row of the source table model, then converting the result to the column's
 * declared type. The parameter index provider turns each parameter name into a source column
 * index.
 */
package de.gallanix.cadenza.core.businessobject.result;

import de.gallanix.cadenza.core.businessobject.function.IAttributeProvider;
import de.gallanix.cadenza.core.businessobject.function.TableAttributeExpressionEvaluator;
import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.lib.attribute.AttributeTypeValueConverter;

import javax.swing.table.TableModel;

public class ComplexTransformedColumn implements ITransformedColumn {
	private final IColumnAttribute columnAttribute;
	private final ParameterIndexProvider indexProvider;
	private final TableAttributeExpressionEvaluator evaluator;

	public ComplexTransformedColumn(
			final IColumnAttribute columnAttribute,
			final ParameterIndexProvider indexProvider,
			final TableAttributeExpressionEvaluator evaluator) {
		this.columnAttribute = columnAttribute;
		this.indexProvider = indexProvider;
		this.evaluator = evaluator;
	}

	@Override
	public IColumnAttribute getColumnAttribute() {
		return columnAttribute;
	}

	@Override
	public Object getValueAt(final TableModel tableModel, final int rowIndex) {
		final Object value = evaluator.eval(new IAttributeProvider() {
			@Override
			public Object getAttribute(final String attributeName) {
				return tableModel.getValueAt(rowIndex, indexProvider.getParameterIndex(attributeName));
			}
		});
		return AttributeTypeValueConverter.convertValue(columnAttribute.getType(), value);
	}

	/**
	 * Returning null means TransformedColumnList.getColumnForSource never matches this column, so
	 * sorting and geo references on its inputs are not carried over to it.
	 */
	@Override
	public String getSourceAttributeName() {
		return null;
	}
}
