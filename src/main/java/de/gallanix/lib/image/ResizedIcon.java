/*
 * Wraps an icon so that it reports a given size to Swing layout while painting the original icon
 * unchanged at the requested position.
 */
package de.gallanix.lib.image;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;

public class ResizedIcon implements Icon {

  private final Icon originalIcon;
  private final Dimension newSize;

  public ResizedIcon(Icon originalIcon, Dimension newSize) {
    this.newSize = newSize;
    this.originalIcon = originalIcon;
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    // No scaling happens here; the original icon draws at its own size.
    originalIcon.paintIcon(c, g, x, y);
  }

  @Override
  public int getIconWidth() {
    return newSize.width;
  }

  @Override
  public int getIconHeight() {
    return newSize.height;
  }
}
