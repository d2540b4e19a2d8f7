/*
 * Exposes a TableModel's rows as a geo reference: each row index yields a coordinate reading fixed
 * east and north columns, and the coordinate count is the row count. The constructor registers
 * this object on the table; row updates, inserts and deletes then become GEO_REFERENCE events sent
 * to its own listener list.
 */
package de.gallanix.cadenza.diag.datasource;

import de.gallanix.cadenza.core.util.table.EnsureTableModelIndices;
import de.gallanix.cadenza.diag.datasource.event.ChartDataSourceDataEventType;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.model.listener.IListenerClosure;
import net.gallanix.commons.core.model.listener.ListenerList;

public class DTableModelGeoReference implements DGeoReference, TableModelListener {

	private final TableModel geoData;
	private final int eastColumnIndex;
	private final int northColumnIndex;
	private final int geoType;
	private final ListenerList listeners = new ListenerList();

	public DTableModelGeoReference(TableModel geoData,
			int eastColumnIndex,
			int northColumnIndex,
			int type) {
		EnsureTableModelIndices.ensureCoordinateColumnIndices(geoData, eastColumnIndex, northColumnIndex);
		this.geoType = type;
		this.geoData = geoData;
		this.eastColumnIndex = eastColumnIndex;
		this.northColumnIndex = northColumnIndex;
		geoData.addTableModelListener(this);
	}

	public void addDataListener(DDataListener o) {
		listeners.add(o);
	}

	public void removeDataListener(DDataListener o) {
		listeners.remove(o);
	}

	/**
	 * ListenerList applies the closure to each registered entry, casting every one to
	 * DDataListener.
	 */
	protected void fireDataEvent(final DDataEvent evt) {
		listeners.forAllDo(new IListenerClosure() {
			public void execute(Object input) {
				((DDataListener) input).dataChanged(evt);
			}
		});
	}

	public void tableChanged(TableModelEvent evt) {
		if (evt.getType() == TableModelEvent.UPDATE) {
			// A HEADER_ROW update marks a structure change in Swing; it is dropped without
			// notifying listeners.
			if (evt.getFirstRow() == TableModelEvent.HEADER_ROW) {
				return;
			} else {
				fireDataEvent(new DDataEvent(this, ChartDataSourceDataEventType.GEO_REFERENCE));
			}
		}
		else if (evt.getType() == TableModelEvent.INSERT) {
			fireDataEvent(new DDataEvent(this, ChartDataSourceDataEventType.GEO_REFERENCE));
		}
		else if (evt.getType() == TableModelEvent.DELETE) {
			fireDataEvent(new DDataEvent(this, ChartDataSourceDataEventType.GEO_REFERENCE));
		}
	}

	public int getGeoReferenceType() {
		return geoType;
	}

	/**
	 * Builds a fresh coordinate on each call; it keeps only the index and reads the table lazily.
	 */
	public DGeoCoordinate getGeoCoordinate(int index) {
		return new DTableModelGeoCoordinate(geoData, eastColumnIndex, northColumnIndex, index);
	}

	public int getGeoCoordinateCount() {
		return geoData.getRowCount();
	}

	public boolean hasGeoReference() {
		// geoData cannot be null here, since the constructor already called a method on it.
		return geoType != NONE;
	}
}
