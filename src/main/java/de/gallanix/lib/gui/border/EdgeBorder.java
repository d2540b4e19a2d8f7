/*
 * Paints a two pixel etched line, a shadow line followed by a highlight line, along one edge of a
 * component, and reserves two pixels of inset on that edge only. Colours come from the look and
 * feel's controlShadow and controlLtHighlight, falling back to gray and white when these keys give
 * no colour.
 */
package de.gallanix.lib.gui.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * An etched line along one edge (SwingConstants.NORTH, SOUTH, WEST or EAST).
 */
public class EdgeBorder extends AbstractBorder {

  private final int edge;

  public EdgeBorder(int edge) {
    this.edge = edge;
  }

  @Override
  public Insets getBorderInsets(Component c) {
    return new Insets(edge == SwingConstants.NORTH ? 2 : 0, edge == SwingConstants.WEST ? 2 : 0,
        edge == SwingConstants.SOUTH ? 2 : 0, edge == SwingConstants.EAST ? 2 : 0);
  }

  @Override
  public Insets getBorderInsets(Component c, Insets insets) {
    // Same values as the one-argument form, written into the caller's Insets object instead of a
    // new one.
    insets.set(edge == SwingConstants.NORTH ? 2 : 0, edge == SwingConstants.WEST ? 2 : 0,
        edge == SwingConstants.SOUTH ? 2 : 0, edge == SwingConstants.EAST ? 2 : 0);
    return insets;
  }

  @Override
  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
    final Color shadow = UIManager.getColor("controlShadow"); //$NON-NLS-1$
    final Color highlight = UIManager.getColor("controlLtHighlight"); //$NON-NLS-1$
    // Pass 0 draws the shadow and pass 1 the highlight one pixel further down or right; for SOUTH
    // with y 0 and height 10 these are rows 8 and 9.
    for (int i = 0; i < 2; i++) {
      g.setColor(i == 0 ? (shadow != null ? shadow : Color.GRAY) : (highlight != null ? highlight : Color.WHITE));
      switch (edge) {
        case SwingConstants.NORTH:
          g.drawLine(x, y + i, x + width - 1, y + i);
          break;
        case SwingConstants.SOUTH:
          g.drawLine(x, y + height - 2 + i, x + width - 1, y + height - 2 + i);
          break;
        case SwingConstants.WEST:
          g.drawLine(x + i, y, x + i, y + height - 1);
          break;
        // Any edge value other than NORTH, SOUTH or WEST paints along the right side, while insets
        // are given only for the four named values.
        default:
          g.drawLine(x + width - 2 + i, y, x + width - 2 + i, y + height - 1);
      }
    }
  }
}
