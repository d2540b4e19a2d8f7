package net.gallanix.commons.swing.layout.util;

/** Direction in which a builder lines up its components. */
public enum LayoutDirection {
  /**
   * ButtonPanelBuilder uses HORIZONTAL when no direction is given.
   */
  HORIZONTAL, VERTICAL
}
