package de.gallanix.lib.gui;

import java.awt.Component;

import javax.swing.JSplitPane;

/**
 * A split pane that keeps a proportional divider location set before it has a size and applies it
 * when it is laid out the first time.
 */
public class LazilyDividingSplitPane extends JSplitPane {

  /**
   * A negative value means no proportional location is waiting. A location set while the pane
   * still has a zero width or height is stored here instead of being applied.
   */
  private double pendingLocation = -1.0;

  public LazilyDividingSplitPane() {
    super();
  }

  public LazilyDividingSplitPane(int orientation) {
    super(orientation);
  }

  public LazilyDividingSplitPane(int orientation, Component first, Component second) {
    super(orientation, first, second);
  }

  @Override
  public void setDividerLocation(double proportionalLocation) {
    if (getWidth() == 0 || getHeight() == 0) {
      pendingLocation = proportionalLocation;
    }
    else {
      pendingLocation = -1.0;
      super.setDividerLocation(proportionalLocation);
    }
  }

  @Override
  public void doLayout() {
    // The stored proportion is applied before super.doLayout, so the first layout with a real size
    // already places the divider.
    if (pendingLocation >= 0.0 && getWidth() > 0 && getHeight() > 0) {
      final double location = pendingLocation;
      pendingLocation = -1.0;
      super.setDividerLocation(location);
    }
    super.doLayout();
  }
}
