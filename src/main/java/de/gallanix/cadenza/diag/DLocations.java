/*
 * Holds a set of map-chart locations keyed by geo coordinate, together with settings that apply to
 * the whole layer: chart size, layer name, visibility of coordinate line and point, label
 * reference scale, and line and point sketch styles. Each setter builds a change event from the
 * old and new value, stores the value, then fires the event. The object listens to every location
 * it holds and re-fires each of their events with itself as the source, so one listener here hears
 * changes from any location. Insertion order of the map decides the order getLocations returns.
 */
package de.gallanix.cadenza.diag;

import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.LineSketchGraphicsProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.PointSketchGraphicsProperties;

import java.awt.Color;
import java.awt.geom.Dimension2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.gallanix.commons.core.util.ObjectUtilities;

public class DLocations extends DProperties implements IGeoReferenceProperties, PropertyChangeListener {

  /**
   * Builds the point style every instance starts with: light gray foreground and black border,
   * with all other values as the constructor of PointSketchGraphicsProperties leaves them.
   */
  private static PointSketchGraphicsProperties createDefaultPointProperties() {
    final PointSketchGraphicsProperties result = new PointSketchGraphicsProperties();
    result.setForegroundColor(Color.LIGHT_GRAY);
    result.setBorderColor(Color.BLACK);
    return result;
  }

  /**
   * Raw map from DGeoCoordinate to DLocation; each coordinate appears at most once, and
   * LinkedHashMap keeps insertion order, which getLocations and equalLocations iterate in.
   */
  private Map locationsByGeoCoordinate = new LinkedHashMap();
  private Dimension2D mapChartSize = null;
  private String layerName = null;
  private boolean showCoordinateLine = true;
  private boolean showCoordinatePoint = true;
  /**
   * NaN stands for "not specified"; isLabelReferenceScaleSpecified tests for it.
   */
  private double labelReferenceScale = Double.NaN;
  /**
   * Both style objects are final and handed out by their getters, so edits are made on these
   * instances in place and do not pass through firePropertyChangeEvent here.
   */
  private final LineSketchGraphicsProperties lineStyleProperties = new LineSketchGraphicsProperties();
  private final PointSketchGraphicsProperties pointStyleProperties = createDefaultPointProperties();

  public DLocations() {
    super();
  }

  public Dimension2D getMapChartSize() {
    return mapChartSize;
  }

  public void setMapChartSize(final Dimension2D size) {
    ensureNotNull(size, "mapChartSize");
    // The event is built before the assignment so it still holds the previous size; firing after
    // the assignment lets listeners read the new state from this object.
    final PropertyChangeEvent event = new PropertyChangeEvent(this, "mapChartSize", mapChartSize, size);
    mapChartSize = size;
    firePropertyChangeEvent(event);
  }

  public void setLayerName(final String name) {
    // Unlike setMapChartSize there is no null guard, so a null name is stored as is.
    final PropertyChangeEvent event = new PropertyChangeEvent(this, "layerName", layerName, name);
    layerName = name;
    firePropertyChangeEvent(event);
  }

  @Override
  public String getLayerName() {
    return layerName;
  }

  public void showCoordinateLine(final boolean visible) {
    final PropertyChangeEvent event = getEvent(this, "showCoordinateLine", showCoordinateLine, visible); //$NON-NLS-1$
    showCoordinateLine = visible;
    firePropertyChangeEvent(event);
  }

  public boolean showsCoordinateLine() {
    return showCoordinateLine;
  }

  public void showCoordinatePoint(final boolean visible) {
    final PropertyChangeEvent event = getEvent(this, "showCoordinatePoint", showCoordinatePoint, visible); //$NON-NLS-1$
    showCoordinatePoint = visible;
    firePropertyChangeEvent(event);
  }

  public boolean showsCoordinatePoint() {
    return showCoordinatePoint;
  }

  /**
   * Re-adding a known coordinate replaces its location: the old one is detached first so its later
   * changes are no longer forwarded, and its chart properties are dropped for the new ones.
   */
  public void addLocation(final DGeoCoordinate geoCoordinate, final DMapChartProperties mapChartProperties) {
    if (contains(geoCoordinate)) {
      final DLocation location = getLocation(geoCoordinate);
      location.removePropertyChangeListener(this);
      // Removing before the put moves the coordinate to the end of the insertion order; with
      // coordinates A and B added, re-adding A gives the order B, A, while a plain put would have
      // kept A first.
      locationsByGeoCoordinate.remove(geoCoordinate);
    }
    final DLocation location = new DLocation(geoCoordinate, mapChartProperties);
    locationsByGeoCoordinate.put(geoCoordinate, location);
    // Adding a location fires no event itself; only later changes of the location reach listeners
    // through propertyChange.
    location.addPropertyChangeListener(this);
  }

  public void addLocation(final DGeoCoordinate coordinate) {
    // Uses a fresh DMapChartProperties with its default values.
    addLocation(coordinate, new DMapChartProperties());
  }

  public DMapChartProperties getMapChartProperties(final DGeoCoordinate geoCoordinate) {
    final DLocation location = getLocation(geoCoordinate);
    // Returns null when the coordinate has not been added.
    return location == null ? null : location.getProperties();
  }

  public boolean contains(final DGeoCoordinate coordinate) {
    return locationsByGeoCoordinate.containsKey(coordinate);
  }

  public DLocation getLocation(final DGeoCoordinate coordinate) {
    return (DLocation) locationsByGeoCoordinate.get(coordinate);
  }

  @Override
  public boolean isEmpty() {
    return getNumberOfLocations() == 0;
  }

  @Override
  public int getNumberOfLocations() {
    return locationsByGeoCoordinate.size();
  }

  public boolean isLabelReferenceScaleSpecified() {
    // A NaN test is needed because NaN never equals itself, so a comparison with Double.NaN would
    // always fail.
    return !Double.isNaN(labelReferenceScale);
  }

  public void setLabelReferenceScale(final double labelReferenceScale) {
    final PropertyChangeEvent event = getEvent(this, "labelReferenceScale", this.labelReferenceScale, labelReferenceScale); //$NON-NLS-1$
    this.labelReferenceScale = labelReferenceScale;
    firePropertyChangeEvent(event);
  }

  @Override
  public double getLabelReferenceScale() {
    return labelReferenceScale;
  }

  public void propertyChange(final PropertyChangeEvent evt) {
    // Wraps the location's event anew with this object as the source, keeping name, old and new
    // value.
    firePropertyChangeEvent(new PropertyChangeEvent(this, evt.getPropertyName(), evt.getOldValue(), evt.getNewValue()));
  }

  @Override
  public boolean equals(final Object object) {
    if (!(object instanceof DLocations)) {
      return false;
    }
    final DLocations locations = (DLocations) object;

    // Null-safe comparison of chart size and layer name; for the label reference scale two
    // unspecified values count as equal, since NaN == NaN is false, and two values of 5000.0 match
    // through the second branch.
    return
        (getMapChartSize() == null && locations.getMapChartSize() == null
            || getMapChartSize() != null && getMapChartSize().equals(locations.getMapChartSize()))
            && (getLayerName() == null && locations.getLayerName() == null
                || getLayerName() != null && getLayerName().equals(locations.getLayerName()))
            && getNumberOfLocations() == locations.getNumberOfLocations()
            && equalLocations(locations)
            && (!isLabelReferenceScaleSpecified() && !locations.isLabelReferenceScaleSpecified()
                || isLabelReferenceScaleSpecified()
                && getLabelReferenceScale() == locations.getLabelReferenceScale())
            && showsCoordinateLine() == locations.showsCoordinateLine()
            && showsCoordinatePoint() == locations.showsCoordinatePoint();
  }

  @Override
  public int hashCode() {
    // Sums the hashes of the compared settings but takes only the location count, not the
    // locations, which stays consistent with equals because equal objects have the same count.
    return getNumberOfLocations()
        + (getMapChartSize() == null ? 0 : getMapChartSize().hashCode())
        + (layerName == null ? 0 : layerName.hashCode())
        + ObjectUtilities.getHashCode(showsCoordinateLine())
        + (isLabelReferenceScaleSpecified() ? ObjectUtilities.getHashCode(getLabelReferenceScale()) : 0)
        + ObjectUtilities.getHashCode(showsCoordinatePoint());
  }

  private boolean equalLocations(final DLocations locs) {
    // With equal counts, finding an equal location in the other object for each coordinate of this
    // one covers all entries of both.
    if (getNumberOfLocations() != locs.getNumberOfLocations()) {
      return false;
    }

    for (final Iterator iterator = locationsByGeoCoordinate.values().iterator(); iterator.hasNext();) {
      final DLocation currentLocation = (DLocation) iterator.next();
      if (!currentLocation.equals(locs.getLocation(currentLocation.getGeoCoordinate()))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public String toString() {
    return "DLocations [locationCount: " + getNumberOfLocations()
        + ", mapChartSize: " + getMapChartSize()
        + ", labelReferenceScale: " + getLabelReferenceScale()
        + ", showsCoordinateLine: " + showsCoordinateLine()
        + ", showsCoordinatePoint: " + showsCoordinatePoint()
        + "]";
  }

  public DLocation[] getLocations() {
    // Returns a new array in insertion order; changing the array does not change the map, but the
    // DLocation objects in it are the stored ones.
    return (DLocation[]) locationsByGeoCoordinate.values().toArray(new DLocation[locationsByGeoCoordinate.size()]);
  }

  public LineSketchGraphicsProperties getLineStyleProperties() {
    return lineStyleProperties;
  }

  public PointSketchGraphicsProperties getPointStyleProperties() {
    return pointStyleProperties;
  }
}
