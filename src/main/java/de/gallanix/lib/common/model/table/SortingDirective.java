/*
 * Immutable description of how one column is sorted: its index, a required direction and a
 * comparator that may be null.
 */
package de.gallanix.lib.common.model.table;

import de.gallanix.lib.common.model.table.sort.SortDirection;

import java.util.Comparator;

import net.gallanix.commons.core.util.Ensure;

public class SortingDirective {
	private final int columnIndex;
	private final SortDirection direction;
	private final Comparator<Object> comparator;

	public SortingDirective(int columnIndex, SortDirection direction, Comparator<Object> comparator) {
		// Only the direction is checked; a negative column index or a null comparator is accepted.
		Ensure.ensureArgumentNotNull(direction);
		this.columnIndex = columnIndex;
		this.direction = direction;
		this.comparator = comparator;
	}

	public SortDirection getDirection() {
		return direction;
	}

	public int getColumnIndex() {
		return columnIndex;
	}

	public Comparator<Object> getComparator() {
		return comparator;
	}
}
