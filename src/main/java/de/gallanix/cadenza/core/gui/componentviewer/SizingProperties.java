/*
 * Immutable pair of a size and a dynamic flag passed between viewer, controller and panel. The
 * size may be null, as setDynamicSize passes.
 */
package de.gallanix.cadenza.core.gui.componentviewer;

import java.awt.Dimension;

public class SizingProperties {
  private Dimension size;
  private boolean isDynamic;

  public SizingProperties(Dimension size, boolean isDynamic) {
    this.size = size;
    this.isDynamic = isDynamic;
  }

  public Dimension getSize() {
    return size;
  }

  public boolean isDynamic() {
    return isDynamic;
  }

  public boolean isFixed() {
    return !isDynamic();
  }

}
