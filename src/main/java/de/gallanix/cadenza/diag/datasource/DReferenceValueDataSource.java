/*
 * Data source that may give a reference value for each cell.
 */
package de.gallanix.cadenza.diag.datasource;

public interface DReferenceValueDataSource extends DDataSource {
	
	public boolean hasReferenceValueAt(int row, int column);
	
	public double getReferenceValueAt(int row, int column);
}
