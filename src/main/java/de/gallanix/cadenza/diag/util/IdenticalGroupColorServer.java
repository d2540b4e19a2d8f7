/*
 * Passes the curve index straight to getServedColor instead of keeping a counter.
 */
package de.gallanix.cadenza.diag.util;

import java.awt.Color;

public class IdenticalGroupColorServer extends ColorServer {
  protected static ColorServer defaultInstance = null;

  @Override
  public Color getColor(int curveIndex) {
    return getServedColor(curveIndex);
  }
}
