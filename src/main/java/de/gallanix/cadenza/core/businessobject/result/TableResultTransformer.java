/*
 * Rebuilds a raw table result into the layout of a business object type for one data source. The
 * column builder produces one transformed column per type attribute plus leftover source columns;
 * these drive a lazily computed table model, the column attributes, and metadata whose sort and
 * geo references are renamed to the new columns. The new result keeps the source's additional
 * results and name categorizer, and may finally be handed to a chaining extension when the data
 * source mapping asks for auto chaining.
 */
package de.gallanix.cadenza.core.businessobject.result;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTableAttribute;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.mapping.AutoChainingDescription;
import de.gallanix.cadenza.core.businessobject.mapping.IAttributeMappingList;
import de.gallanix.cadenza.core.businessobject.mapping.ResultAttributeMappingInfo;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.extensions.IExtension;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.datasource.ICadenzaDataSources;
import de.gallanix.cadenza.core.result.DefaultTableMetaData;
import de.gallanix.cadenza.core.result.DefaultTableResult;
import de.gallanix.cadenza.core.result.GeoReference;
import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.result.IKeyAttributeDescription;
import de.gallanix.cadenza.core.result.ITableMetaData;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.KeyAttributeDescription;
import de.gallanix.cadenza.core.result.SortInfo;
import de.gallanix.lib.attribute.IAtomicAttributeDescription;
import de.gallanix.lib.attribute.ITableAttributeDescription;
import de.gallanix.lib.attribute.TableAttributeDescription;
import de.gallanix.cadenza.core.category.INameCategorizer;
import de.gallanix.lib.common.model.table.MutableDefaultTableModel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

public class TableResultTransformer {

	private final ICadenzaObjectType cadenzaObjectType;
	private final ICadenzaDataSources dataSources;
	private final IExtensionProvider<IExtension> extensionProvider;
	private final char decimalSeparator;

	public TableResultTransformer(
			final ICadenzaDataSources dataSources,
			final ICadenzaObjectType cadenzaObjectType,
			final IExtensionProvider<IExtension> extensionProvider,
			final char decimalSeparator) {
		this.dataSources = dataSources;
		this.cadenzaObjectType = cadenzaObjectType;
		this.extensionProvider = extensionProvider;
		this.decimalSeparator = decimalSeparator;
	}

	public ITableResult transformTableResult(
			final ITableResult tableResult,
			final String dataSourceName,
			final DataSourceCategory dataSourceCategory)
			throws ExecutionFailedException {
		final TransformedColumnBuilder builder = new TransformedColumnBuilder(
				cadenzaObjectType.getAttributeList(),
				dataSourceName,
				decimalSeparator);
		// The table result itself serves as the source attribute list; its columns decide which
		// indices simple and function mappings read from.
		final ITransformedColumn[] columns = builder.getTransformedColumns(tableResult);
		final TransformedColumnList transformedColumns = new TransformedColumnList(columns);
		final TableModel tableModel = transformTableModel(tableResult.getTableModel(), transformedColumns);
		// Column attributes are taken in the same order as the table model columns, so index i
		// describes model column i.
		final IColumnAttribute[] columnAttributes = new IColumnAttribute[transformedColumns.getColumnCount()];
		for (int i = 0; i < columnAttributes.length; i++) {
			columnAttributes[i] = transformedColumns.getColumnAttribute(i);
		}
		// The same additional result objects are placed into the new result.
		final ITableResult[] additionalResults = new ITableResult[tableResult.getAdditionalResultCount()];
		for (int i = 0; i < additionalResults.length; i++) {
			additionalResults[i] = tableResult.getAdditionalResult(i);
		}
		final INameCategorizer nameCategorizer = tableResult.getNameCategorizer();
		final DefaultTableResult destinationTableResult = new DefaultTableResult(
				tableModel,
				cadenzaObjectType,
				columnAttributes,
				transformMetaData(tableResult.getMetaData(), transformedColumns),
				additionalResults,
				nameCategorizer);
		// A null list means there is no mapping for this data source, and chaining is skipped.
		final IAttributeMappingList attributeMappingList =
				cadenzaObjectType.getAttributeList()
						.getDataSourceMappingMap()
						.getAttributeMappingList(dataSourceName);
		return executeChaining(destinationTableResult, attributeMappingList, dataSourceCategory);
	}

	/**
	 * Returns the input result unchanged in each of three cases: no mapping list, no auto chaining
	 * description, or no registered chaining extension. Only when all three are present does the
	 * extension build the returned result.
	 */
	private ITableResult executeChaining(
			final ITableResult tableResult,
			final IAttributeMappingList attributeMappingList,
			final DataSourceCategory dataSourceCategory)
			throws ExecutionFailedException {
		if (attributeMappingList == null) {
			return tableResult;
		}
		// The mapping list must be a ResultAttributeMappingInfo, since the auto chaining
		// description is read from that class.
		Ensure.ensureArgumentInstanceOf(attributeMappingList, ResultAttributeMappingInfo.class);
		final ResultAttributeMappingInfo mappingInfo = (ResultAttributeMappingInfo) attributeMappingList;
		final AutoChainingDescription autoChaining = mappingInfo.getAutoChaining();
		if (autoChaining == null) {
			return tableResult;
		}
		final ISelectorChainingExtension chainingExtension =
				extensionProvider.getExtension(ISelectorChainingExtension.class);
		if (chainingExtension == null) {
			return tableResult;
		}
		return chainingExtension.createChainingResult(tableResult, autoChaining.getSelectorName(), dataSourceCategory);
	}

	/**
	 * The anonymous model stores no values: every cell read goes through the transformed column at
	 * that index against the source model, and the row count always follows the source model.
	 */
	private TableModel transformTableModel(final TableModel sourceTableModel, final TransformedColumnList transformedColumns) {
		final TableModel transformedTableModel = new AbstractTableModel() {
			@Override
			public int getColumnCount() {
				return transformedColumns.getColumnCount();
			}

			@Override
			public int getRowCount() {
				return sourceTableModel.getRowCount();
			}

			@Override
			public String getColumnName(final int column) {
				return transformedColumns.getColumnAttribute(column).getName();
			}

			@Override
			public Class<?> getColumnClass(final int columnIndex) {
				// Column classes come from each target attribute's type, not from the source
				// model.
				return transformedColumns.getColumnAttribute(columnIndex).getType().getClazz();
			}

			@Override
			public Object getValueAt(final int rowIndex, final int columnIndex) {
				return transformedColumns.getValueAt(sourceTableModel, rowIndex, columnIndex);
			}
		};
		// The computed model is wrapped in a MutableDefaultTableModel before it is stored in the
		// result.
		return new MutableDefaultTableModel(transformedTableModel);
	}

	/**
	 * Starts from TransformedTableMetaData built over the source metadata, then replaces geo
	 * reference and sorting with versions renamed to target columns, and always sets key
	 * attributes from the type.
	 */
	private ITableMetaData transformMetaData(
			final ITableMetaData sourceMetaData,
			final TransformedColumnList transformedColumns) {
		final DefaultTableMetaData metaData =
				new TransformedTableMetaData(
						cadenzaObjectType,
						sourceMetaData,
						dataSources);
		final GeoReference geoReference = sourceMetaData.getGeoReference();
		if (geoReference != null) {
			metaData.setGeoReference(transformGeoReference(geoReference, transformedColumns));
		}
		// Example: source sorting [A ascending, B descending] where A is passed through as target
		// column x and B only feeds a function column becomes [x ascending].
		final SortInfo[] sorting = sourceMetaData.getSorting();
		if (sorting != null) {
			metaData.setSorting(transformSortInfo(sorting, transformedColumns));
		}
		metaData.setKeyAttributeDescription(getKeyAttributes());
		return metaData;
	}

	/**
	 * Both coordinates must map to columns carrying those source names; if either is missing, null
	 * is returned and set as the geo reference.
	 */
	private GeoReference transformGeoReference(final GeoReference sourceGeoReference, final TransformedColumnList transformedColumns) {
		final IColumnAttribute eastAttribute =
				transformedColumns.getColumnForSource(sourceGeoReference.getEastAttributeName());
		final IColumnAttribute northAttribute =
				transformedColumns.getColumnForSource(sourceGeoReference.getNorthAttributeName());
		if (eastAttribute != null && northAttribute != null) {
			return new GeoReference(eastAttribute.getName(), northAttribute.getName());
		}
		return null;
	}

	/**
	 * Entries keep their order and direction; entries whose source column has no matching target
	 * column are dropped, so the result may be empty.
	 */
	private SortInfo[] transformSortInfo(final SortInfo[] sourceSortInfo, final TransformedColumnList transformedColumns) {
		final List<SortInfo> sorting = new ArrayList<SortInfo>();
		for (final SortInfo sortInfo : sourceSortInfo) {
			final IColumnAttribute column = transformedColumns.getColumnForSource(sortInfo.getColumnName());
			if (column != null) {
				sorting.add(new SortInfo(column.getName(), sortInfo.isSortedAscending()));
			}
		}
		return sorting.toArray(new SortInfo[sorting.size()]);
	}

	/**
	 * Key attributes follow the type's table attribute order and do not depend on the source
	 * result, so the key description is the same for every data source.
	 */
	private IKeyAttributeDescription getKeyAttributes() {
		final List<TableAttributeDescription> keyAttributes = new ArrayList<TableAttributeDescription>();
		final ICadenzaObjectTableAttribute[] tableAttributes =
				cadenzaObjectType.getAttributeList().getTableAttributes();
		for (final ICadenzaObjectTableAttribute tableAttribute : tableAttributes) {
			if (tableAttribute.isKeyAttribute()) {
				final TableAttributeDescription tableAttributeDescription =
						new TableAttributeDescription(
								tableAttribute.getLogicalName(),
								tableAttribute.getPrintName(),
								tableAttribute.getType());
				keyAttributes.add(tableAttributeDescription);
			}
		}
		final IAtomicAttributeDescription[] atomicAttributeDescriptions =
				keyAttributes.toArray(new ITableAttributeDescription[keyAttributes.size()]);
		return new KeyAttributeDescription(atomicAttributeDescriptions);
	}
}
