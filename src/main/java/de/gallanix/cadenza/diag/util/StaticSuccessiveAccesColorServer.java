/*
 * Hands out colors in rotation, ignoring the curve index, with one counter shared by all
 * instances.
 */
package de.gallanix.cadenza.diag.util;

import java.awt.Color;

public class StaticSuccessiveAccesColorServer extends ColorServer {

  /**
   * Static, so calls on any instance advance the same position; with 3 colors, successive calls
   * get 0, 1, 2, 0.
   */
  private static int index = 0;

  @Override
  public Color getColor(int curveIndex) {
    Color color = getServedColor(index++);
    if (index == getNumberOfDifferentColors()) {
      index = 0;
    }
    return color;
  }
}
