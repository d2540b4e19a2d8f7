/*
 * Reads one table row's east and north coordinates on demand: the constructor hands the table and
 * indices to EnsureTableModelIndices before storing them, and each getter fetches the current
 * cell, so later table edits show through.
 */
package de.gallanix.cadenza.diag.datasource;

import de.gallanix.cadenza.core.util.table.EnsureTableModelIndices;

import javax.swing.table.TableModel;

public class DTableModelGeoCoordinate extends DGeoCoordinate {
	private TableModel tableModel;
	private int eastColumnIndex;
	private int northColumnIndex;
	private int rowIndex;

	public DTableModelGeoCoordinate(
			TableModel tableModel,
			int eastColumnIndex,
			int northColumnIndex,
			int rowIndex) {
		EnsureTableModelIndices.ensureCoordinateColumnIndices(tableModel, eastColumnIndex,
				northColumnIndex);
		EnsureTableModelIndices.ensureRowIndex(tableModel, rowIndex);
		this.tableModel = tableModel;
		this.eastColumnIndex = eastColumnIndex;
		this.northColumnIndex = northColumnIndex;
		this.rowIndex = rowIndex;
	}

	@Override
	public Number getNorth() {
		// The cell is cast, not converted, so a non-numeric value throws ClassCastException.
		return ((Number) tableModel.getValueAt(rowIndex, northColumnIndex));
	}

	@Override
	public Number getEast() {
		return (Number) tableModel.getValueAt(rowIndex, eastColumnIndex);
	}
}
