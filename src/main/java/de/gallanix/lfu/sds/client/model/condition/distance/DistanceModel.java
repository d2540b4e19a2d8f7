/*
 * Holds a point and a radius and notifies change listeners. Each setter sends one event, and only
 * when its value actually changes, so setting all three fields fires up to three events.
 */
package de.gallanix.lfu.sds.client.model.condition.distance;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** A point (east, north) and a distance around it; listeners hear of each change. */
public class DistanceModel {

  private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();
  private double eastCoordinate;
  private double northCoordinate;
  private double distance;

  public void addChangeListener(ChangeListener listener) {
    listeners.add(listener);
  }

  public double getEastCoordinate() {
    return eastCoordinate;
  }

  public void setEastCoordinate(double eastCoordinate) {
    // An equal value returns without an event. NaN never equals itself, so setting NaN always
    // fires.
    if (eastCoordinate == this.eastCoordinate) {
      return;
    }
    this.eastCoordinate = eastCoordinate;
    fireChanged();
  }

  public double getNorthCoordinate() {
    return northCoordinate;
  }

  public void setNorthCoordinate(double northCoordinate) {
    if (northCoordinate == this.northCoordinate) {
      return;
    }
    this.northCoordinate = northCoordinate;
    fireChanged();
  }

  public double getDistance() {
    return distance;
  }

  public void setDistance(double distance) {
    if (distance == this.distance) {
      return;
    }
    this.distance = distance;
    fireChanged();
  }

  private void fireChanged() {
    ChangeEvent event = new ChangeEvent(this);
    // Iterates over a copy, so a listener may add listeners while being notified without a
    // ConcurrentModificationException. Listeners added this way hear only later changes.
    for (ChangeListener listener : new ArrayList<ChangeListener>(listeners)) {
      listener.stateChanged(event);
    }
  }
}
