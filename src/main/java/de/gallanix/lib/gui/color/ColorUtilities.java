package de.gallanix.lib.gui.color;

import java.awt.Color;

/**
 * Colour helpers.
 */
public class ColorUtilities {

  private ColorUtilities() {
  }

  /** The colour with the given alpha (0 transparent to 255 opaque). */
  public static Color getTransparentColor(Color color, int alpha) {
    // E.g. 300 gives 255 and -5 gives 0.
    return new Color(color.getRed(), color.getGreen(), color.getBlue(), Math.max(0, Math.min(255, alpha)));
  }
}
