/*
 * Holds area-chart settings on top of the shared chart-type properties: an outline flag that
 * notifies listeners when it changes, and a zero-baseline choice read from the module-wide
 * visualizer properties.
 */
package de.gallanix.cadenza.diag;

import java.beans.PropertyChangeEvent;

public class DAreaChartProperties extends DChartTypeProperties {

  private boolean outlineVisible = true;

  public DAreaChartProperties() {
  }

  public void setOutlineVisible(boolean visible) {
    // The event captures the old value before the field is overwritten, so listeners receive both
    // the old and the new state.
    PropertyChangeEvent e = getEvent(this, "outlineVisible", outlineVisible, visible);
    outlineVisible = visible;
    firePropertyChangeEvent(e);
  }

  @Override
  public boolean isOutlineVisible() {
    return outlineVisible;
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof DAreaChartProperties)) {
      return false;
    }
    return super.equals(object);
  }

  @Override
  public String toString() {
    return "DAreaChartProperties [outlineColor:" + getOutlineColor() + ", outlineVisible:"
        + isOutlineVisible() + "]";
  }

  @Override
  public boolean normedToZero() {
    // When the visualizer module has no properties, area charts are normed to zero.
    final VisualizerProperties properties = VisualizerModule.getInstance().getProperties();
    return (properties == null || properties.isAreaChartNormedToZero());
  }
}
