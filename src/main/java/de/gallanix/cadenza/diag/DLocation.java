/*
 * Ties a geo coordinate to a set of map chart properties and listens to those properties. Each
 * change they report is fired again with this location as the event source. That way, observers of
 * a location need to register only on the location itself. Equality covers both the coordinate and
 * the properties, while hashing uses only the coordinate.
 */
package de.gallanix.cadenza.diag;

import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class DLocation extends DProperties implements PropertyChangeListener {

  private DGeoCoordinate coordinate;
  private DMapChartProperties properties;

  /**
   * Gives each location built this way its own new properties object, which the delegated
   * constructor then subscribes to.
   */
  private DLocation(final DGeoCoordinate coordinate) {
    this(coordinate, new DMapChartProperties());
  }

  public DLocation(final DGeoCoordinate coordinate, final DMapChartProperties properties) {
    // Both values are required: equals calls methods on them, and the properties must exist to
    // register the listener.
    if (coordinate == null || properties == null) {
      throw new IllegalArgumentException("Geo coordinate and properties of location must not be null"); //$NON-NLS-1$
    }
    this.coordinate = coordinate;
    this.properties = properties;
    // Registration happens here, so every public construction path ends with this location
    // listening to its properties.
    properties.addPropertyChangeListener(this);
  }

  public DLocation(final DGeoCoordinate coordinate, final String headerText) {
    this(coordinate);
    // This runs after the delegated constructor, so the header text is set on the properties
    // object that was just created and subscribed to.
    properties.getHeaderProperties().setText(headerText);
  }

  public DGeoCoordinate getGeoCoordinate() {
    return coordinate;
  }

  public DMapChartProperties getProperties() {
    return properties;
  }

  @Override
  public void propertyChange(final PropertyChangeEvent evt) {
    // A new event copies the name and both values but replaces the source with this location, so
    // its listeners see one consistent source.
    firePropertyChangeEvent(
        new PropertyChangeEvent(
            this,
            evt.getPropertyName(),
            evt.getOldValue(),
            evt.getNewValue()));
  }

  @Override
  public boolean equals(final Object object) {
    if (!(object instanceof DLocation)) {
      return false;
    }
    final DLocation location = (DLocation) object;
    // The properties are compared with their own equals, so two locations at the same coordinate
    // with different chart settings are not equal.
    return getGeoCoordinate().equals(location.getGeoCoordinate())
        && getProperties().equals(location.getProperties());
  }

  @Override
  public int hashCode() {
    // Using only the coordinate is consistent with equals, because equal locations always have
    // equal coordinates.
    return getGeoCoordinate() == null ? 0 : getGeoCoordinate().hashCode();
  }

  @Override
  public String toString() {
    return "DLocation{" + //$NON-NLS-1$
        "coordinate=" + coordinate + //$NON-NLS-1$
        ", properties=" + properties + //$NON-NLS-1$
        "}"; //$NON-NLS-1$
  }
}
