/*
 * Builds the ordered column list for a transformed result from the type's table attributes and
 * their mappings for one data source. Each attribute's mapping is visited to produce a
 * pass-through, empty or computed column, and the source columns it consumes are marked used in a
 * fresh SourceAttributeData; remaining source columns are appended unchanged after the mapped
 * ones.
 */
package de.gallanix.cadenza.core.businessobject.result;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectAttributeList;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTableAttribute;
import de.gallanix.cadenza.core.businessobject.function.TableAttributeExpressionEvaluator;
import de.gallanix.cadenza.core.businessobject.mapping.IAttributeMapping;
import de.gallanix.cadenza.core.result.ColumnAttribute;
import de.gallanix.cadenza.core.result.IColumnAttributeList;
import de.gallanix.lib.sqlgenerator.attribute.FunctionResultAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.IResultAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.IResultAttributeMappingSourceVisitor;
import de.gallanix.lib.sqlgenerator.attribute.SimpleResultAttributeMappingSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransformedColumnBuilder {

	private final ICadenzaObjectAttributeList typeAttributeList;
	private final String dataSourceName;
	private final char decimalSeparator;

	public TransformedColumnBuilder(
			final ICadenzaObjectAttributeList typeAttributeList,
			final String dataSourceName,
			final char decimalSeparator) {
		this.typeAttributeList = typeAttributeList;
		this.dataSourceName = dataSourceName;
		this.decimalSeparator = decimalSeparator;
	}

	/**
	 * Example: type attributes [id mapped to source ID, total computed from A and B] over source
	 * columns [ID, A, B, C] give [id, total, C], since ID, A and B are marked used while building
	 * the first two.
	 */
	public ITransformedColumn[] getTransformedColumns(final IColumnAttributeList sourceAttributeList) {
		final SourceAttributeData sourceAttributeData = new SourceAttributeData(sourceAttributeList, decimalSeparator);
		// Mapped columns are built in type attribute order so their positions match the type's
		// attribute list.
		final ICadenzaObjectTableAttribute[] tableAttributes = typeAttributeList.getTableAttributes();
		final ITransformedColumn[] mappedColumns = new ITransformedColumn[tableAttributes.length];
		for (int i = 0; i < tableAttributes.length; i++) {
			mappedColumns[i] = createTransformedColumn(tableAttributes[i], sourceAttributeData);

		}
		final List<ITransformedColumn> resultColumns = new ArrayList<ITransformedColumn>(Arrays.asList(mappedColumns));
		resultColumns.addAll(Arrays.asList(sourceAttributeData.getTransformedColumns()));
		return resultColumns.toArray(new ITransformedColumn[resultColumns.size()]);
	}

	private ITransformedColumn createTransformedColumn(
			final ICadenzaObjectTableAttribute tableAttribute,
			final SourceAttributeData sourceAttributeData) {
		final IAttributeMapping attributeMapping =
				typeAttributeList.getDataSourceMappingMap().getAttributeMapping(dataSourceName,
						tableAttribute.getLogicalName());
		// Only result-based mappings can be applied to an already fetched table; any other mapping
		// source throws IllegalStateException naming the attribute.
		if (!(attributeMapping.getMappingSource() instanceof IResultAttributeMappingSource)) {
			throw new IllegalStateException("Database mapping not allowed for attribute '"
					+ tableAttribute.getLogicalName() + "'");
		}
		return createTransformedColumn(tableAttribute, attributeMapping, sourceAttributeData);
	}

	private ITransformedColumn createTransformedColumn(
			final ICadenzaObjectTableAttribute tableAttribute,
			final IAttributeMapping attributeMapping,
			final SourceAttributeData sourceAttributeData) {
		// Claiming the logical name first means a source column sharing the attribute's name is
		// never also appended as a leftover column, even when the mapping reads another column.
		sourceAttributeData.setColumnUsed(tableAttribute.getLogicalName());
		final ColumnAttribute columnAttribute =
				new ColumnAttribute(
						tableAttribute.getLogicalName(),
						tableAttribute.isVisible(),
						tableAttribute.getPrintName(),
						tableAttribute.getType(),
						tableAttribute.getFormat());

		// One-element array, because the anonymous visitor cannot assign a local variable of the
		// enclosing method.
		final ITransformedColumn[] transformedColumnHolder = new ITransformedColumn[1];
		final IResultAttributeMappingSource mappingSource =
				(IResultAttributeMappingSource) attributeMapping.getMappingSource();
		mappingSource.accept(new IResultAttributeMappingSourceVisitor() {
			@Override
			public void visit(final SimpleResultAttributeMappingSource mapping) {
				final String sourceAttributeName = mapping.getSourceAttributeName();
				sourceAttributeData.setColumnUsed(sourceAttributeName);
				final int attributeIndex = sourceAttributeData.getAttributeIndex(sourceAttributeName);
				// A missing key column is an error, while a missing ordinary column becomes an
				// all-null column.
				if (attributeIndex == -1) {
					if (tableAttribute.isKeyAttribute()) {
						throw new IllegalArgumentException("missing key attribute \"" + sourceAttributeName + "\"");
					}

					transformedColumnHolder[0] = new EmptyTransformedColumn(columnAttribute);
				} else {
					transformedColumnHolder[0] =
							new SimpleTransformedColumn(
									columnAttribute,
									sourceAttributeName,
									attributeIndex,
									decimalSeparator);
				}
			}

			@Override
			public void visit(final FunctionResultAttributeMappingSource mapping) {
				final ParameterIndexProvider indexProvider = new ParameterIndexProvider(mapping, sourceAttributeData);
				final TableAttributeExpressionEvaluator evaluator =
						new TableAttributeExpressionEvaluator(mapping.getExpression());
				transformedColumnHolder[0] =
						new ComplexTransformedColumn(columnAttribute, indexProvider, evaluator);
				// Every input of the expression is marked used, so its raw source columns are not
				// appended to the result.
				final String[] sourceAttributes = mapping.getSourceAttributeNames();
				for (final String sourceAttribute : sourceAttributes) {
					sourceAttributeData.setColumnUsed(sourceAttribute);
				}
			}
		});
		return transformedColumnHolder[0];
	}
}
