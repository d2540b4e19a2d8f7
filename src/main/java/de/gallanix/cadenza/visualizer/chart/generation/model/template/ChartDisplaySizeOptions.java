/*
 * Holds the chart's display size: a flag for whether a size is given, plus a width and height that
 * default to 400 by 200. Each setter fires a change event only when its value actually changes.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template;

import net.gallanix.commons.core.model.AbstractChangeableModel;

public class ChartDisplaySizeOptions extends AbstractChangeableModel {

  private boolean isSizeSpecified = false;
  private int width = 400;
  private int height = 200;

  public boolean isSizeSpecified() {
    return isSizeSpecified;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ChartDisplaySizeOptions)) {
      return false;
    }
    ChartDisplaySizeOptions other = (ChartDisplaySizeOptions) obj;
    return other.isSizeSpecified == isSizeSpecified
        && other.width == width
        && other.height == height;
  }

  public void setSizeSpecified(boolean specified) {
    if (isSizeSpecified == specified) {
      return;
    }
    isSizeSpecified = specified;
    fireChangeEvent();
  }

  public void setHeight(int height) {
    if (this.height == height) {
      return;
    }
    this.height = height;
    fireChangeEvent();
  }

  public void setWidth(int width) {
    if (this.width == width) {
      return;
    }
    this.width = width;
    fireChangeEvent();
  }

  public ChartDisplaySizeOptions getClone() {
    return (ChartDisplaySizeOptions) clone();
  }

  /**
   * Copies all three values and fires a single change event, even when nothing differed, so
   * listeners get one notification instead of up to three.
   */
  public void adjustTo(ChartDisplaySizeOptions other) {
    isSizeSpecified = other.isSizeSpecified;
    width = other.width;
    height = other.height;
    fireChangeEvent();
  }
}
