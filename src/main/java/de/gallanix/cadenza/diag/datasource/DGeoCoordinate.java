/*
 * Holds an east/north pair as Numbers; equals and hashCode both wrap each component in
 * NumericComparing, so they judge coordinates the same way.
 */
package de.gallanix.cadenza.diag.datasource;

import de.gallanix.lib.tools.number.NumericComparing;

/**
 * The DGeoCoordinate class describes a pair of east-north coordinates.
 * 
 */
public class DGeoCoordinate
{

	protected Number east;
	protected Number north;

	/**
	 * Leaves east and north null; only subclasses and this package can reach it, since the public
	 * constructors reject null.
	 */
	protected DGeoCoordinate()
	{
		// special constructor for dummy/invalid coordinates
	}

	public DGeoCoordinate(Number east, Number north)
	{
		if (east == null || north == null)
			throw new IllegalArgumentException("Coordinate values may not be null!");
		this.east = east;
		this.north = north;
	}

	public DGeoCoordinate(double east, double north)
	{
		this(new Double(east), new Double(north));
	}

	public Number getEast()
	{
		return this.east;
	}

	public Number getNorth()
	{
		return this.north;
	}

	@Override
	public final boolean equals(Object object)
	{
		if (!(object instanceof DGeoCoordinate))
			return false;
		return new NumericComparing(getEast()).equals(new NumericComparing(((DGeoCoordinate) object)
				.getEast()))
				&& new NumericComparing(getNorth()).equals(new NumericComparing(
						((DGeoCoordinate) object).getNorth()));
	}

	@Override
	public final int hashCode()
	{
		// Sums the component hashes, so a coordinate and its swap with east and north exchanged
		// share a hash.
		return new NumericComparing(getEast()).hashCode()
				+ new NumericComparing(getNorth()).hashCode();
	}

	@Override
	public String toString()
	{
		return "DGeoCoordinate{" + "east=" + getEast() + ";north=" + getNorth() + "}";
	}
}
