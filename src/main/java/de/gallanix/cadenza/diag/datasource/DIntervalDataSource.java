/*
 * Data source that may give interval start and end values per cell, with checks per row and per
 * column for whether interval data exists.
 */
package de.gallanix.cadenza.diag.datasource;

public interface DIntervalDataSource extends DDataSource
{

	public boolean hasColumnIntervalDataAt(int column);

	public boolean hasRowIntervalDataAt(int row);

	public Object getColumnIntervalStartValueAt(int row, int column);

	public Object getColumnIntervalEndValueAt(int row, int column);

	public Object getRowIntervalStartValueAt(int row, int column);

	public Object getRowIntervalEndValueAt(int row, int column);
}
