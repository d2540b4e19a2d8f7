package de.gallanix.lib.common.model.table;

import de.gallanix.lib.common.model.table.sort.ISortingStrategy;
import de.gallanix.lib.common.model.table.sort.TableSortOptions;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Vector;

import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

/**
 * A sorter for TableModels. The sorter has a model (conforming to TableModel).
 * All the real model data is stored in the TableModel; the SorterTableModel 
 * only reorders the rows displayed in the view.
 * <p>
 * If you have trouble with the <code>SorterTableModel</code> within <code>JTable</code>s,
 * then substitute the use of {@link SortingTableModel}.
 * 
 */
@Deprecated
public class SorterTableModel extends MapTableModel implements TableSorter {

	private TableSortOptions sortOptions;

	/**
	 * rowMap[viewRow] is the model row. Every change rebuilds it as the identity mapping, which is
	 * then sorted when sort options are set.
	 */
	private int rowMap[];

	private Vector<Integer> sortingColumns;

	private int compares;

	/**
	 * Transient, so readObject recreates it after deserialization.
	 */
	private transient EventListenerList sortListenerList = new EventListenerList();

	private transient TableSortEvent tableSortEvent = null;

	public SorterTableModel(TableModel tableModel) {
		super(tableModel);
		reallocateIndexes();
	}

	public SorterTableModel(TableModel tableModel, TableSortOptions options) {
		this(tableModel);
		setSortOptions(options);
	}

	@Override
	public void setModel(TableModel tableModel) {
		if (sortingColumns == null) {
			sortingColumns = new Vector<Integer>();
		}
		// A new model starts unsorted; tableChanged then rebuilds the row map and forwards the
		// structure event.
		sortOptions = null;
		isAdjusting = true;
		super.setModel(tableModel);
		isAdjusting = false;
		tableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW));
	}

	@Override
	public void tableChanged(TableModelEvent e) {
		// Any change discards the previous order. With sort options set, the original event is
		// replaced by the data-changed event from sort().
		reallocateIndexes();
		if (sortOptions != null) {
			sort();
		}
		else {
			fireTableChanged(e);
		}
	}

	@Override
	public int getSortedColumn() {
		return sortOptions == null ? -1 : sortOptions.getSortedColumnIndex();
	}

	@Override
	public boolean isSortedAscending() {
		return sortOptions == null ? true : sortOptions.isSortedAscending();
	}

	@Override
	@Deprecated
	public void sortByColumn(int column, boolean ascending) {
		setSortOptions(new TableSortOptions(column, ascending));
	}

	@Deprecated
	public void sortByColumn(int column, boolean ascending, ISortingStrategy sortingStrategy) {
		setSortOptions(new TableSortOptions(column, ascending, sortingStrategy));
	}

	@Override
	public void addTableSortListener(TableSortListener l) {
		sortListenerList.add(TableSortListener.class, l);
	}

	@Override
	public void removeTableSortListener(TableSortListener l) {
		sortListenerList.remove(TableSortListener.class, l);
	}

	protected void fireTableSorted() {
		Object[] listeners = sortListenerList.getListenerList();
		// EventListenerList stores class/listener pairs, so the loop steps by two from the end and
		// the last listener added is notified first. One event is created lazily and shared.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == TableSortListener.class) {
				if (tableSortEvent == null) {
					tableSortEvent = new TableSortEvent(this);
				}
				((TableSortListener) listeners[i + 1]).tableSorted(tableSortEvent);
			}
		}
	}

	/* End of TableSorter modeling */

	@Override
	protected int[] getRowMap() {
		return rowMap;
	}

	private int compare(int row1, int row2) {
		compares++;
		// setSortOptions leaves exactly one column here. Descending order is produced by negating
		// the result.
		for (int level = 0; level < sortingColumns.size(); level++) {
			Integer column = sortingColumns.elementAt(level);
			int result = compareRowsByColumn(row1, row2, column);
			if (result != 0) {
				return (sortOptions.isSortedAscending() ? result : -result);
			}
		}
		return 0;
	}

	protected int compareRowsByColumn(int row1, int row2, int col) {
		return TableUtilities.compareRowsByColumn(
				getModel(),
				row1,
				row2,
				col,
				sortOptions.getSortingStrategy());
	}

	private void reallocateIndexes() {
		int rowCount = getModel().getRowCount();
		rowMap = new int[rowCount];
		for (int row = 0; row < rowCount; row++) {
			rowMap[row] = row;
		}
	}

	private void sort() {
		compares = 0;
		// The clone is the merge source. Because the recursion alternates the two arrays, the
		// final merge writes into rowMap, and both arrays must start with the same contents.
		shuttlesort(rowMap.clone(), rowMap, 0, rowMap.length);
		fireTableDataChanged();
	}

	private void shuttlesort(int from[], int to[], int low, int high) {
		if (high - low < 2) {
			return;
		}
		// For low 0 and high 5, middle is 2, giving halves [0,2) and [2,5).
		int middle = (low + high) / 2;
		shuttlesort(to, from, low, middle);
		shuttlesort(to, from, middle, high);

		int p = low;
		int q = middle;

		/*
		 * This is an optional short-cut; at each recursive call,
		 * check to see if the elements in this subset are already
		 * ordered. If so, no further comparisons are needed; the
		 * sub-array can just be copied. The array must be copied rather
		 * than assigned otherwise sister calls in the recursion might
		 * get out of sinc. When the number of elements is three they
		 * are partitioned so that the first set, [low, mid), has one
		 * element and and the second, [mid, high), has two. We skip the
		 * optimisation when the number of elements is three or less as
		 * the first compare in the normal merge will produce the same
		 * sequence of steps. This optimisation seems to be worthwhile
		 * for partially ordered lists but some analysis is needed to
		 * find out how the performance drops to Nlog(N) as the initial
		 * order diminishes - it may drop very quickly.
		 */

		if (high - low >= 4 && compare(from[middle - 1], from[middle]) <= 0) {
			for (int i = low; i < high; i++) {
				to[i] = from[i];
			}
			return;
		}

		// A normal merge. 

		for (int i = low; i < high; i++) {
			// A right-hand row is taken only when it compares strictly smaller, so equal rows keep
			// their model order.
			if (q < high && (p >= middle || compare(from[p], from[q]) > 0)) {
				to[i] = from[q++];
			}
			else {
				to[i] = from[p++];
			}
		}
	}

	// The transient listener list is recreated after deserialization.
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		in.defaultReadObject();
		sortListenerList = new EventListenerList();
	}

	public TableSortOptions getSortOptions() {
		// A new object holding only column and direction; any sorting strategy is not carried
		// over. With no sorting this gives column -1, ascending.
		return new TableSortOptions(getSortedColumn(), isSortedAscending());
	}

	public synchronized void setSortOptions(TableSortOptions sortOptions) {
		// Null or equal options return at once and fire no event.
		if ((sortOptions == null) || (sortOptions.equals(this.sortOptions))) {
			return;
		}
		this.sortOptions = sortOptions;
		// An out-of-range column or -1 clears sorting but keeps the current rowMap and fires
		// nothing.
		if (sortOptions.getSortedColumnIndex() >= getColumnCount() || sortOptions.getSortedColumnIndex() == -1) {
			this.sortOptions = null;
			return;
		}
		sortingColumns.removeAllElements();
		sortingColumns.addElement(new Integer(sortOptions.getSortedColumnIndex()));
		sort();
		fireTableSorted();
	}

	@Override
	public int getRowIndexInModel(int rowIndex) {
		// Maps a view row to a model row without a range check.
		return rowMap[rowIndex];
	}

}
