package de.gallanix.cadenza.diag.datasource;

import de.gallanix.cadenza.diag.datasource.event.ChartDataSourceDataEventType;

import java.util.EventObject;

import net.gallanix.commons.core.util.Ensure;

/**
 * DDataEvent objects describe that something has changed
 * inside a <code>DDataSource</code>. DDataEvent objects
 * are passed to DDataListener.
 * 
 * @see DDataListener
 *
 */
public final class DDataEvent extends EventObject {

	/** Marks an unset index */
	public static final int UNDEFINED = -1;
	/**
	 * Event type ids; the int constructor resolves them through
	 * ChartDataSourceDataEventType.getById.
	 */
	public static final int ALL = 0;
	public static final int DATA = 1;
	public static final int DATA_INDEX = 2;
	public static final int GEO_REFERENCE = 3;
	public static final int SELECTION = 4;
	public static final int HOLE_VALUE = 5;
	public static final int SERIES_DESCRIPTION = 6;
	public static final int INTERVAL_DATA = 7;
	public static final int DATA_INDEX_LABEL = 8;
	public static final int TOP_INDEX_LABEL = 9;
	public static final int REFERENCE_VALUE = 10;
	public static final int MIN_MAX_DATA = 11;
	public static final int DESCRIPTION = 12;
	
	private final ChartDataSourceDataEventType eventType;
	
	/**
	 * All indices start as UNDEFINED (-1), meaning no range was given and the whole source may
	 * have changed.
	 */
	private int firstRowIndex = UNDEFINED;
	private int lastRowIndex = UNDEFINED;
	private int firstColumnIndex = UNDEFINED;
	private int lastColumnIndex = UNDEFINED;

	public DDataEvent(Object source) {
		this(source, ChartDataSourceDataEventType.ALL);
	}
	
	/**
	 * Delegates to getById; the following not-null check rejects an id it cannot resolve to a
	 * type.
	 */
	public DDataEvent(Object source, int type) {
		this(source, ChartDataSourceDataEventType.getById(type));
	}

	/**
	 * Creates a data event for the whole data source.
	 * 
	 * @param source - the data source that is the origin of the event
	 * @param eventType - the event type
	 * @see #ALL
	 * @see #DATA
	 * @see #DATA_INDEX
	 * @see #GEO_REFERENCE
	 * @see #HOLE_VALUE
	 * @see #INTERVAL_DATA
	 */
	public DDataEvent(Object source, ChartDataSourceDataEventType eventType) {
		super(source);
		// Rejects null so getType never fails when it dereferences eventType.
		Ensure.ensureArgumentNotNull( eventType);
		this.eventType = eventType; 
	}
	
	public int getType() {
		return eventType.getId();
	}
	
	public ChartDataSourceDataEventType getEventType() {
		return eventType;
	}

	/**
	 * Gets the start of the changed column index range.
	 * 
	 * @return the start of the changed column index range
	 */
	public int getFirstColumnIndex() {
		return this.firstColumnIndex;
	}

	/**
	 * Gets the end of the changed column index range.
	 * 
	 * @return the end of the changed column index range
	 */
	public int getLastColumnIndex() {
		return this.lastColumnIndex;
	}

	/**
	 * Gets the start of the changed row index range.
	 * 
	 * @return the start of the changed row index range
	 */
	public int getFirstRowIndex() {
		return this.firstRowIndex;
	}

	/**
	 * Gets the end of the changed row index range.
	 * 
	 * @return the end of the changed row index range
	 */
	public int getLastRowIndex() {
		return this.lastRowIndex;
	}

	/**
	 * Sets the start of the changed column index range that is affected by this
	 * event.
	 * 
	 * @param col - the start of the changed column index range
	 */
	public void setFirstColumnIndex(int col) {
		this.firstColumnIndex = col;
	}

	/**
	 * Sets the end of the changed column index range that is affected by this
	 * event.
	 * 
	 * @param col - the end of the changed column index range
	 */
	public void setLastColumnIndex(int col) {
		this.lastColumnIndex = col;
	}

	/**
	 * Sets the start of the changed row index range that is affected by this
	 * event.
	 * 
	 * @param row - the start of the changed row index range
	 */
	public void setFirstRowIndex(int row) {
		this.firstRowIndex = row;
	}

	/**
	 * Sets the end of the changed row index range that is affected by this event.
	 * 
	 * @param row - the end of the changed row index range
	 */
	public void setLastRowIndex(int row) {
		this.lastRowIndex = row;
	}

	/**
	 * Sets the entire range of changed indexes that is affected by this event.
	 * 
	 * @param firstRow - the first changed row index
	 * @param lastRow - the last changed row index
	 * @param firstColumn - the first changed column index
	 * @param lastColumn - the last changed column index
	 */
	public void setIndexRange(int firstRow, int lastRow, int firstColumn, int lastColumn) {
		// Ranges are not checked; first greater than last or negative values are stored unchanged.
		this.firstRowIndex = firstRow;
		this.lastRowIndex = lastRow;
		this.firstColumnIndex = firstColumn;
		this.lastColumnIndex = lastColumn;
	}

	/**
	 * Sets the range of changed rows that is affected by this event.
	 * 
	 * @param firstRow - the first changed row index
	 * @param lastRow - the last changed row index
	 */
	public void setRowIndexRange(int firstRow, int lastRow) {
		this.firstRowIndex = firstRow;
		this.lastRowIndex = lastRow;
	}

	/**
	 * Sets the range of changed columns that is affected by this event.
	 * 
	 * @param firstColumn - the first changed column index
	 * @param lastColumn - the last changed column index
	 */
	public void setColumnIndexRange(int firstColumn, int lastColumn) {
		this.firstColumnIndex = firstColumn;
		this.lastColumnIndex = lastColumn;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "DDataEvent{source=" + this.source + ";type=" + this.eventType + ";rows="
				+ this.firstRowIndex + ".." + this.lastRowIndex + ";columns="
				+ this.firstColumnIndex + ".." + this.lastColumnIndex + "}";
	}
}
