/*
 * Holds an immutable, non-null pair of colors for XOR painting: a foreground color and an XOR
 * color. The no-argument constructor and DEFAULT use a white foreground with a black XOR color.
 */
package de.gallanix.smartgraphics.util.xor;

import java.awt.Color;

import net.gallanix.commons.core.util.Ensure;

public class XorOptions implements IXorOptions {

  /**
   * Built once when the class loads and shared by every caller that asks for default options.
   */
  public static final IXorOptions DEFAULT = new XorOptions();

  private final Color foregroundColor;
  private final Color xorColor;

  public XorOptions() {
    this(Color.WHITE, Color.BLACK);
  }

  public XorOptions(Color foregroundColor, Color xorColor) {
    Ensure.ensureArgumentNotNull(foregroundColor);
    Ensure.ensureArgumentNotNull(xorColor);
    this.foregroundColor = foregroundColor;
    this.xorColor = xorColor;
  }

  @Override
  public Color getForegroundColor() {
    return foregroundColor;
  }

  @Override
  public Color getXorColor() {
    return xorColor;
  }
}
