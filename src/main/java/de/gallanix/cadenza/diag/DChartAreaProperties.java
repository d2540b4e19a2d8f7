/*
 * Holds chart-area settings: opacity, chart and plot background colors, and whether a bounding box
 * surrounds the axes. Each setter fires a change event carrying the old and new value, and the
 * color setters check their argument first. Equality, hash code and toString all use the same four
 * values, and getClone returns a copy made through clone.
 */
package de.gallanix.cadenza.diag;

import java.awt.Color;
import java.beans.PropertyChangeEvent;

import net.gallanix.commons.core.util.ObjectUtilities;

public class DChartAreaProperties extends DProperties implements Cloneable {

  private boolean opaque = false;

  /**
   * Both colors start white; equals and hashCode call methods on them, so they must stay non-null.
   */
  private Color chartAreaColor = Color.white;
  private Color plotAreaColor = Color.white;

  private boolean axisBoundingBox = false;

  public void setAxisBoundingBox(boolean boundingBox) {
    PropertyChangeEvent e = getEvent(this, "axisBoundingBox", axisBoundingBox, boundingBox);
    axisBoundingBox = boundingBox;
    firePropertyChangeEvent(e);
  }

  public boolean getAxisBoundingBox() {
    return axisBoundingBox;
  }
  
  public void setChartAreaColor(Color color) {
    ensureNotNull(color, "chartAreaColor");
    PropertyChangeEvent e = getEvent(this, "chartAreaColor", chartAreaColor, color);
    chartAreaColor = color;
    firePropertyChangeEvent(e);
  }

  public Color getChartAreaColor() {
    return chartAreaColor;
  }

  public void setOpaque(boolean opaque) {
    PropertyChangeEvent e = getEvent(this, "opaque", this.opaque, opaque);
    this.opaque = opaque;
    firePropertyChangeEvent(e);
  }

  public boolean isOpaque() {
    return opaque;
  }

  public void setPlotAreaColor(Color color) {
    ensureNotNull(color, "plotAreaColor");
    PropertyChangeEvent e = getEvent(this, "plotAreaColor", plotAreaColor, color);
    plotAreaColor = color;
    firePropertyChangeEvent(e);
  }

  public Color getPlotAreaColor() {
    return plotAreaColor;
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof DChartAreaProperties)) {
      return false;
    }

    DChartAreaProperties props = (DChartAreaProperties) object;

    // Two instances are equal exactly when these four values match, regardless of any other state.
    return (getAxisBoundingBox() == props.getAxisBoundingBox())
        && (getChartAreaColor().equals(props.getChartAreaColor()))
        && (isOpaque() == props.isOpaque())
        && (getPlotAreaColor().equals(props.getPlotAreaColor()));
  }

  @Override
  public int hashCode() {
    // The hash is a sum of parts for the same four values, so equal instances always get equal
    // hash codes.
    return ObjectUtilities.getHashCode(getAxisBoundingBox()) +
      getChartAreaColor().hashCode()+
      ObjectUtilities.getHashCode(isOpaque())+
      getPlotAreaColor().hashCode();
  }

  @Override
  public String toString() {
    return "DChartAreaProperties [" +
      "axisBB:" + getAxisBoundingBox()+ ", " +
      "chartAreaColor:" + getChartAreaColor() + ", " +
      "opaque:" + isOpaque() + ", " +
      "plotAreaColor:" + getPlotAreaColor() +
      "]";
  }

  public DChartAreaProperties
  getClone() {
    return (DChartAreaProperties) clone();
  }
}
