/*
 * Data source with an optional hole value, readable and settable.
 */
package de.gallanix.cadenza.diag.datasource;

public interface DHoleValueDataSource extends DDataSource
{
	public boolean hasHoleValue();

	public double getHoleValue();

	public void setHoleValue(double holeValue);
}
