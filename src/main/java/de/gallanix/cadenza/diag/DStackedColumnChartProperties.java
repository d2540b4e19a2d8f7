package de.gallanix.cadenza.diag;

import java.beans.PropertyChangeEvent;

public class DStackedColumnChartProperties extends DStackedAreaChartProperties {

  /**
   * Width of the column clusters. Range is 0 to 100.
   */
  protected int clusterWidth = 80;

  /**
   * Sets the width of the column clusters.
   */
  public void setClusterWidth(final int value) {
    // Both bounds inclusive: 0 and 100 are accepted, 101 throws and leaves the value unchanged.
    if (value < 0 || value > 100) {
      throw new IllegalArgumentException("Cluster width attribuge must be set between 0 and 100, but was: " + value);
    }
    // Event is created from the old width before assignment; setting the same width fires nothing.
    final PropertyChangeEvent ev = getEvent(this, DPropertyNames.CLUSTER_WIDTH, clusterWidth, value);
    clusterWidth = value;
    firePropertyChangeEvent(ev);
  }

  /**
   * Returns the width of the column clusters.
   */
  public int getClusterWidth() {
    return clusterWidth;
  }

  /**
   * @return Returns true if the given object is instance of this class and has the same argument
   *         values, including those checked by super.equals.
   * @see DStackedAreaChartProperties#equals(Object)
   */
  @Override
  public boolean equals(final Object object) {
    if (!(object instanceof DStackedColumnChartProperties)) {
      return false;
    }
    final DStackedColumnChartProperties props = (DStackedColumnChartProperties)object;
    // Stays consistent with hashCode, which also adds the cluster width.
    return super.equals(object) && getClusterWidth() == props.getClusterWidth();
  }

  /**
   * Returns the hash code of this object based on its current properties.
   */
  @Override
  public int hashCode() {
    // Example: a super hash of 1000 with width 80 gives 1080.
    return super.hashCode() + getClusterWidth();
  }

  /**
   * Returns the string representation of the instance.
   */
  @Override
  public String toString() {
    return "DStackedColumnChartProperties [" + "clusterWidth:" + getClusterWidth() + ", " + "is100Percent:"
        + is100Percent() + ", " + "outlineColor:" + getOutlineColor() + ", " + "outlineVisible:" + isOutlineVisible()
        + "]";
  }

}
