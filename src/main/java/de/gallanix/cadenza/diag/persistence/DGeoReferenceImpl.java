package de.gallanix.cadenza.diag.persistence;

import de.gallanix.cadenza.core.data.DoubleList;
import de.gallanix.cadenza.diag.datasource.DDataEvent;
import de.gallanix.cadenza.diag.datasource.DDataListener;
import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;
import de.gallanix.cadenza.diag.datasource.DGeoReference;
import de.gallanix.cadenza.diag.datasource.DReferenceValueGeoReference;
import de.gallanix.cadenza.diag.datasource.event.ChartDataSourceDataEventType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Default implementation of a <code>DGeoReference</code> Interface.
 */
public class DGeoReferenceImpl implements DGeoReference, DReferenceValueGeoReference{
    /**
     * The type defines the origin of the geoCoordinates. Types are GLOBAL, COLUMN or ROW.
     * GLOBAL: means that geoCoordinates belong to the chart and is therefore not related to
     * columns or rows.
     * COLUMN or ROW mean that the coordinatereferences belong to columns respective rows of the chart.
     */
    private int geoReferenceType;

    /**
     * Contains coordinates of the geoCoordinates
     */
    private List geoCoordinates = new ArrayList();

    /**
     * Listener of geoCoordinate data.
     */
    private List dataListeners = new ArrayList();

    /**
     * Contains the reference values belonging to the geoCoordinates
     */
    private DoubleList referenceValues = new DoubleList();

    /**
     * Creates a <code>DGeoReferenceImpl</code>.
     */
    public DGeoReferenceImpl(int iGeoReferenceType){
        // Only the type codes 1, 2 and 3 are accepted; any other value throws.
        if ((iGeoReferenceType != COLUMN) &&
        (iGeoReferenceType != ROW) &&
        (iGeoReferenceType != GLOBAL)){
            throw new IllegalArgumentException("GeoReferenceType must be of type COLUMN, ROW or GLOBAL");
        }
        this.geoReferenceType = iGeoReferenceType;
    }

    /**
     * Adds a geoCoordinate in. It's neccessary that the length of this.referenceValues always equals the length of 
     * this.geoCoordinates. 
     * Therefore the method will add a new geoCoordinate and a NaN value in this.referenceValues.
     */
    public void addCoordinate(Number iEast, Number iNorth) {
        // NaN marks a missing reference value and keeps the reference list the same length as the
        // coordinate list.
        double aNaNValue = Double.NaN;
        this.addCoordinate(iEast, iNorth, aNaNValue);
    }

    /**
     * Adds a geoCoordinate and there corresponding referenceValue in the list.
     */
    public void addCoordinate(Number iEast, Number iNorth, double iReferenceValue) {
        this.geoCoordinates.add(new DGeoCoordinate(iEast, iNorth));
        // The coordinate and its reference value are appended together, so index i in both lists
        // refers to the same point.
        this.referenceValues.add(iReferenceValue);
        this.fireDataEvent();
    }

    /**
     * Adds a geoCoordinate without fire an event.
     */
    public void addCoordinateWithoutEvent(Number iEast, Number iNorth) {
        // Listeners are not notified; the caller must fire an event or otherwise refresh them
        // after adding coordinates.
        this.geoCoordinates.add(new DGeoCoordinate(iEast, iNorth));
        this.referenceValues.add(Double.NaN);
    }

    /**
     * Returns the type of the DGeoReference.
     *
     * @see de.gallanix.cadenza.diag.datasource.DGeoReference#getGeoReferenceType()
     */
    public int getGeoReferenceType() {
        return this.geoReferenceType;
    }

    /**
     * Returns the DGeoCoordinate for the specified index
     *
     * @see de.gallanix.cadenza.diag.datasource.DGeoReference#getGeoCoordinate(int)
     */
    public DGeoCoordinate getGeoCoordinate(int iIndex) {
        DGeoCoordinate geoCoordinate;
        try{
            geoCoordinate = (DGeoCoordinate)this.geoCoordinates.get(iIndex);
        } catch (IndexOutOfBoundsException ioobe){
            // The exception is rethrown with a uniform message that includes the original message.
            throw new IndexOutOfBoundsException("Requested geoReference not defined: " + ioobe.getMessage());
        }
        return geoCoordinate;
    }

    /**
     * Returns the count of defined geoCoordinates.
     *
     * @see de.gallanix.cadenza.diag.datasource.DGeoReference#getGeoCoordinateCount()
     */
    public int getGeoCoordinateCount() {
        return this.geoCoordinates.size();
    }

    /**
     * Decides wheather this DGeoReference object has any referenceCoordinates.
     *
     * @see de.gallanix.cadenza.diag.datasource.DGeoReference#getGeoCoordinateCount()
     */
    public boolean hasGeoReference() {
        return !(this.getGeoCoordinateCount() == 0);
    }

    /**
     * Fires an event when this.geoCoordinates or this.referenceValues change.
     */
    private void fireDataEvent() {
        Iterator listeners = this.dataListeners.iterator();
        while(listeners.hasNext()){
            DDataEvent event =
                    new DDataEvent(
                        this,
                        ChartDataSourceDataEventType.GEO_REFERENCE);

            ((DDataListener)listeners.next()).dataChanged(event);
        }
    }

    /**
     * Adds a DataListener which is interested into DataChanges.
     *
     * @see de.gallanix.cadenza.diag.datasource.DGeoReference#addDataListener(de.gallanix.cadenza.diag.datasource.DDataListener)
     */
    public void addDataListener(DDataListener iListener) {
        this.dataListeners.add(iListener);
     }

    /**
     * Removes a DataListener.
     *
     * @see de.gallanix.cadenza.diag.datasource.DGeoReference#removeDataListener(de.gallanix.cadenza.diag.datasource.DDataListener)
     */
    public void removeDataListener(DDataListener iListener) {
        this.dataListeners.remove(iListener);
    }


    public double getReferenceValue(int iIndex) {
        double value;
        try{
            value = this.referenceValues.get(iIndex);
        } catch (IndexOutOfBoundsException ioobe){
            throw new IndexOutOfBoundsException("Requested geoReference not defined: " + ioobe.getMessage());
        }
        return value;
    }

    public void setReferenceValue(int iIndex, double iValue) {
        // The value is stored first and listeners are notified afterward, so they read the new
        // value.
        this.setReferenceValueWithoutEvent(iIndex, iValue);
        this.fireDataEvent();

    }

    public void setReferenceValueWithoutEvent(int iIndex, double iValue) {
        // The index is bounded by the coordinate count so that reference values are never written
        // beyond an existing coordinate. Negative indexes are left to the list's own check.
        if (iIndex >= this.getGeoCoordinateCount()){
            throw new IndexOutOfBoundsException("Requested geoReference not defined: " + iIndex);
        }
        try{
            this.referenceValues.set(iIndex, iValue);
        } catch (IndexOutOfBoundsException ioobe){
            throw new IndexOutOfBoundsException("Requested geoReference not defined: " + ioobe.getMessage());
        }
    }
}
