/*
 * Presents the rows of a wrapped TableModel in sorted view order, translating view row indices to
 * model row indices while passing column indices through unchanged. Sorting directives, at most
 * one per column, are kept in a list; every change to them drops the cached row mapping and fires
 * a data-changed event, and SortingTableModelRowMapping rebuilds the mapping lazily on the next
 * index lookup. A listener on the wrapped model re-fires its events, translating or widening them
 * depending on whether sorting is active.
 */
package de.gallanix.lib.common.model.table;

import de.gallanix.lib.common.model.table.sort.SortDirection;
import de.gallanix.lib.tools.number.NumberComparator;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import org.apache.commons.collections.comparators.ComparableComparator;

public class SortingTableModel extends AbstractTableModel implements ISortingTableModel {

	/**
	 * Sentinel returned by getDirective when a column has no directive; setSorting compares
	 * against it by identity, and its null comparator makes getComparator fall back to the column
	 * type.
	 */
	@SuppressWarnings("unchecked")
	private static SortingDirective EMPTY_DIRECTIVE = new SortingDirective(
			-1,
			SortDirection.NONE,
			null);

	@SuppressWarnings("unchecked")
	private static final Comparator NUMBER_COMPARATOR = new NumberComparator();

	@SuppressWarnings("unchecked")
	private static final Comparator COMPARABLE_COMAPRATOR = new ComparableComparator();

	@SuppressWarnings("unchecked")
	private static final Comparator LEXICAL_COMPARATOR = new LexicalComparator();

	private TableModel tableModel;
	private SortingTableModelRowMapping rowMapping;
	/**
	 * A single listener instance, so setModel can remove exactly the one it added.
	 */
	private final TableModelListener tableModelListener = new TableModelHandler();

	private final List<SortingDirective> sortingDirectives = new ArrayList<SortingDirective>();

	public SortingTableModel(TableModel tableModel) {
		this(tableModel, new String[0]);
	}

	/**
	 * Each name is resolved to an index and sorted ascending; each later name is appended after
	 * the earlier ones.
	 */
	public SortingTableModel(TableModel tableModel, String[] sortedColumns) {
		setModel(tableModel);
		for (int i = 0; i < sortedColumns.length; i++) {
			setSorting(sortedColumns[i], SortDirection.ASCENDING);
		}
	}

	@Override
	public final List<SortingDirective> getSortingColumns() {
		// Returns the internal list itself, so changes made through it skip the row-mapping reset.
		return sortingDirectives;
	}

	@Override
	public void clearSorting() {
		sortingDirectives.clear();
		sortingStatusChangedAndRequiresRowMappingClear();
	}

	@Override
	public void setSorting(String columnName, SortDirection sortDirection) {
		setSorting(TableUtilities.getColumnIndex(this, columnName), sortDirection);
	}

	private void clearSortingRowMapping() {
		rowMapping = null;
	}

	@Override
	public TableModel getModel() {
		return tableModel;
	}

	@Override
	public void setModel(TableModel tableModel) {
		// Detaching first keeps events from the previous model from reaching the handler.
		if (this.tableModel != null) {
			this.tableModel.removeTableModelListener(tableModelListener);
		}
		this.tableModel = tableModel;
		if (this.tableModel != null) {
			this.tableModel.addTableModelListener(tableModelListener);
		}
		// The old mapping indexes rows of the previous model; the directives themselves are kept.
		clearSortingRowMapping();
		fireTableStructureChanged();
	}

	@Override
	public boolean isSorting() {
		return !sortingDirectives.isEmpty();
	}

	private SortingDirective getDirective(int columnIndex) {
		for (int i = 0; i < sortingDirectives.size(); i++) {
			SortingDirective directive = sortingDirectives.get(i);
			if (directive.getColumnIndex() == columnIndex) {
				return directive;
			}
		}
		return EMPTY_DIRECTIVE;
	}

	@Override
	public SortDirection getSortDirection(int columnIndex) {
		return getDirective(columnIndex).getDirection();
	}

	private void sortingStatusChangedAndRequiresRowMappingClear() {
		clearSortingRowMapping();
		fireTableDataChanged();
	}

	@Override
	public void setSorting(int columnIndex, SortDirection sortDirection) {
		// The comparator is looked up before the old directive is removed, so a custom comparator
		// already set for the column survives a change of direction alone.
		setSorting(columnIndex, sortDirection, getComparator(columnIndex));
	}

	@Override
	public void setSorting(int columnIndex, SortDirection sortDirection, Comparator comparator) {
		SortingDirective directive = getDirective(columnIndex);
		// A column's existing directive is removed and, unless the new direction is NONE, a new
		// one is appended at the end. Example: setSorting(2, ASCENDING) then setSorting(2, NONE)
		// leaves no directive for column 2.
		if (directive != EMPTY_DIRECTIVE) {
			sortingDirectives.remove(directive);
		}
		if (sortDirection != SortDirection.NONE) {
			sortingDirectives.add(new SortingDirective(columnIndex, sortDirection, comparator));
		}
		sortingStatusChangedAndRequiresRowMappingClear();
	}

	private void removeAllSortingsAndClearRowMapping() {
		sortingDirectives.clear();
		sortingStatusChangedAndRequiresRowMappingClear();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final Comparator<Object> getComparator(int columnIndex) {
		// Order of choice: the directive's own comparator, then NumberComparator for Number types,
		// ComparableComparator for other Comparable types except String, and LexicalComparator for
		// everything else. An Integer column gets the number comparator; String and Object columns
		// get the lexical one.
		Comparator<Object> columnComparator = getDirective(columnIndex).getComparator();
		if (columnComparator != null) {
			return columnComparator;
		}
		Class columnType = tableModel.getColumnClass(columnIndex);
		if (Number.class.isAssignableFrom(columnType)) {
			return NUMBER_COMPARATOR;
		}
		if (Comparable.class.isAssignableFrom(columnType) && !String.class.isAssignableFrom(columnType)) {
			return COMPARABLE_COMAPRATOR;
		}
		return LEXICAL_COMPARATOR;
	}

	private SortingTableModelRowMapping getRowMapping() {
		if (rowMapping == null) {
			// Built only on demand and reused until a sorting or model change sets it back to
			// null.
			rowMapping = SortingTableModelRowMapping.createRowMapping(this);
		}
		return rowMapping;
	}

	@Override
	public int getRowIndexInModel(int rowIndex) {
		return getRowMapping().getIndexInModel(rowIndex);
	}

	@Override
	public int getRowIndexInAnchor(int index) {
		// Translates through this model first and then, if the wrapped model also maps rows,
		// through that one too.
		index = getRowIndexInModel(index);
		if (tableModel instanceof IRowMapper) {
			return ((IRowMapper) tableModel).getRowIndexInAnchor(index);
		}
		return index;
	}

	@Override
	public int getRowCount() {
		// A null wrapped model reports zero rows and columns.
		return tableModel == null
				? 0
				: tableModel.getRowCount();
	}

	@Override
	public int getColumnCount() {
		return tableModel == null
				? 0
				: tableModel.getColumnCount();
	}

	@Override
	public String getColumnName(int columnIndex) {
		return tableModel.getColumnName(columnIndex);
	}

	@Override
	public Class getColumnClass(int columnIndex) {
		EnsureTableModelIndices.ensureColumnIndexValid(this, columnIndex);
		return tableModel.getColumnClass(columnIndex);
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		EnsureTableModelIndices.ensureRowIndexValid(this, rowIndex);
		EnsureTableModelIndices.ensureColumnIndexValid(this, columnIndex);
		// Only the row is translated to model order; columns are the same in both.
		return tableModel.isCellEditable(getRowIndexInModel(rowIndex), columnIndex);
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		EnsureTableModelIndices.ensureRowIndexValid(this, rowIndex);
		EnsureTableModelIndices.ensureColumnIndexValid(this, columnIndex);
		return tableModel.getValueAt(getRowIndexInModel(rowIndex), columnIndex);
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		EnsureTableModelIndices.ensureRowIndexValid(this, rowIndex);
		EnsureTableModelIndices.ensureColumnIndexValid(this, columnIndex);
		tableModel.setValueAt(aValue, getRowIndexInModel(rowIndex), columnIndex);
	}

	private class TableModelHandler implements TableModelListener {

		@Override
		public void tableChanged(TableModelEvent event) {
			// Without directives view order equals model order, so the event is forwarded
			// unchanged.
			if (!isSorting()) {
				clearSortingRowMapping();
				fireTableChanged(event);
				return;
			}
			// Directives refer to column indices that may no longer hold after a structure change,
			// so all sorting is dropped.
			if (isTableStructureChangedEvent(event)) {
				removeAllSortingsAndClearRowMapping();
				fireTableChanged(event);
				return;
			}
			int columnIndex = event.getColumn();
			// A single-row event on a column with no directive, while a mapping exists, is
			// re-fired at that row's view index with the same type, and the cached mapping is
			// kept.
			if (event.getFirstRow() == event.getLastRow()
					&& columnIndex != TableModelEvent.ALL_COLUMNS
					&& getSortDirection(columnIndex) == SortDirection.NONE
					&& rowMapping != null) {
				int viewIndex = rowMapping.getIndexInView(event.getFirstRow());
				fireTableChanged(new TableModelEvent(
						SortingTableModel.this,
						viewIndex,
						viewIndex,
						columnIndex,
						event.getType()));
				return;
			}
			// Any other event may reorder rows, so the mapping is discarded and a full data change
			// is fired.
			clearSortingRowMapping();
			fireTableDataChanged();
		}

		private boolean isTableStructureChangedEvent(TableModelEvent event) {
			// HEADER_ROW as the first row is how TableModelEvent marks a structure change.
			return event.getFirstRow() == TableModelEvent.HEADER_ROW;
		}
	}
}
