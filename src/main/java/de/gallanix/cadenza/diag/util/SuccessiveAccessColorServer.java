/*
 * Hands out colors in rotation per instance, ignoring the curve index; with 3 colors, calls serve
 * 0, 1, 2, 0.
 */
package de.gallanix.cadenza.diag.util;

import java.awt.Color;

public class SuccessiveAccessColorServer extends ColorServer {

  private int index = 0;

  @Override
  public Color getColor(int curveIndex) {
    Color color = getServedColor(index++);
    if (index == getNumberOfDifferentColors()) {
      index = 0;
    }
    return color;
  }
}
