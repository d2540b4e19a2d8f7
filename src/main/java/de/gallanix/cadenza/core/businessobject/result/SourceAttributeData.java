/*
 * Tracks the source columns of a result: it finds each column's index by name and holds a
 * pass-through column for every source column not yet claimed by a mapping. The builder marks
 * columns used while building mapped columns and afterwards collects the rest.
 */
package de.gallanix.cadenza.core.businessobject.result;

import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.result.IColumnAttributeList;

import java.util.LinkedHashMap;
import java.util.Map;

public class SourceAttributeData {
	private final IColumnAttributeList sourceAttributeList;
	/**
	 * LinkedHashMap keeps source column order; when two source columns share a name, the later one
	 * replaces the earlier entry.
	 */
	private final Map<String, SimpleTransformedColumn> unusedAttributes =
			new LinkedHashMap<String, SimpleTransformedColumn>();

	public SourceAttributeData(final IColumnAttributeList sourceAttributeList, final char decimalSeparator) {
		this.sourceAttributeList = sourceAttributeList;
		for (int columnIndex = 0; columnIndex < sourceAttributeList.getColumnCount(); columnIndex++) {
			final IColumnAttribute columnAttribute = sourceAttributeList.getColumnAttribute(columnIndex);
			final SimpleTransformedColumn transformedColumn = new SimpleTransformedColumn(
					columnAttribute,
					columnAttribute.getName(),
					columnIndex,
					decimalSeparator);
			unusedAttributes.put(columnAttribute.getName(), transformedColumn);
		}
	}

	public ITransformedColumn[] getTransformedColumns() {
		return unusedAttributes.values().toArray(new ITransformedColumn[unusedAttributes.size()]);
	}

	/**
	 * Linear scan returning the first matching index, or -1 when no column has that name.
	 */
	public int getAttributeIndex(final String logicalName) {
		for (int index = 0; index < sourceAttributeList.getColumnCount(); index++) {
			if (sourceAttributeList.getColumnAttribute(index).getName().equals(logicalName)) {
				return index;
			}
		}
		return -1;
	}

	/**
	 * Removing a name that is absent or already removed does nothing.
	 */
	public void setColumnUsed(final String logicalName) {
		unusedAttributes.remove(logicalName);
	}
}
