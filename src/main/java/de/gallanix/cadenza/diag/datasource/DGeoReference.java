package de.gallanix.cadenza.diag.datasource;

/**
 * The DGeoReference interface describes a geographical reference that is 
 * attached to a data source.
 * <p>
 * This interface is part of the chart context and gives the user a possibility
 * to correlate drawn chart features with geographical positions. Together with
 * a geo reference interface a user could place an anchor point inside a chart.
 * 
 */
public interface DGeoReference
{

	/**
	 * No geographical building rule supported.
	 * <p>
	 * No geographical extent is needed.
	 */
	public static final int NONE = 0;

	/**
	 * Global geographical building rule supported.
	 * <p>
	 * A geographical extent is completely defined by calling
	 * <code>getGeoCoordinate(0)</code> or
	 * <code>getGeoCoordinate(getGeoCoordinateCount() - 1)</code>.
	 */
	public static final int GLOBAL = 1;

	/**
	 * Geographical row building rule supported.
	 * <p>
	 * A geographical extent is defined by calling
	 * <code>getGeoCoordinate(row)</code>, if row index is in the range
	 * <code>[0, getGeoCoordinateCount())</code>.
	 */
	public static final int ROW = 2;

	/**
	 * Geographical column building rule supported.
	 * <p>
	 * A geographical extent is defined by calling
	 * <code>getGeoCoordinate(column)</code>, if column index is in the range
	 * <code>[0, getGeoCoordinateCount())</code>.
	 */
	public static final int COLUMN = 3;

	/**
	 * Returns the type of this geo reference.
	 * 
	 * @return The type of this geo reference.
	 * @see #NONE
	 * @see #GLOBAL
	 * @see #ROW
	 * @see #COLUMN
	 */
	public int getGeoReferenceType();

	/**
	 * Returns a geo coordinate at a particular position in the geo reference.
	 * 
	 * @param index - the geo coordinate index
	 * @return the geo coordinate
	 */
	public DGeoCoordinate getGeoCoordinate(int index);

	/**
	 * Returns the count of geo coordinates of this geo reference.
	 * 
	 * @return The count of geo coordinates of this geo reference.
	 */
	public int getGeoCoordinateCount();

	/**
	 * Tests if a geo reference is valid.
	 * <p>
	 * This method stands complementary to <code>getGeoCoordinate(...)</code>.
	 * A geo reference can respond <code>null</code> or <code>NONE</code>. 
	 * If the geo reference is not valid, this method is responsible to return <code>false</code>.
	 * 
	 * @return <code>true</code> if the geo reference is valid otherwise <code>false</code>
	 * @see #getGeoReferenceType()
	 * @see #getGeoCoordinate(int)
	 */
	public boolean hasGeoReference();

	/**
	 * Adds a <code>DDataListener</code> to the data source.
	 * 
	 * @param dataListener
	 *            - a <code>DDataListener</code> listens to changes of the geo reference
	 */
	public void addDataListener(DDataListener dataListener);

	/**
	 * Removes a <code>DDataListener</code> from the data source.
	 * 
	 * @param dataListener
	 *            - a <code>DDataListener</code> listens to changes of the geo reference
	 */
	public void removeDataListener(DDataListener dataListener);
}
