package de.gallanix.lib.gui.border;

/**
 * A one pixel bevel: dark at top and left, light at bottom and right.
 */
public class ThinLoweredBorder extends ThinRaisedBorder {

  /**
   * Paints the same lines with the two colours swapped.
   */
  public ThinLoweredBorder() {
    super(false);
  }
}
