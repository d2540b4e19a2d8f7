/*
 * Supplies two colors to callers: a foreground color and an XOR color.
 */
package de.gallanix.smartgraphics.util.xor;

import java.awt.Color;

public interface IXorOptions {

  public Color getForegroundColor();

  public Color getXorColor();
}
