// Stand-in for JClass Chart (com.klg.jclass.chart.JCSymbolStyle): shape, colour and size of a point symbol.
package com.klg.jclass.chart;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;

public class JCSymbolStyle {

  public static final int NONE = 0;
  public static final int DOT = 1;
  public static final int BOX = 2;
  public static final int TRIANGLE = 3;
  public static final int DIAMOND = 4;
  public static final int STAR = 5;
  public static final int VERT_LINE = 6;
  public static final int HORIZ_LINE = 7;
  public static final int CROSS = 8;
  public static final int CIRCLE = 9;
  public static final int SQUARE = 10;

  private int shape;
  private Color color;
  private int size;

  public JCSymbolStyle(int shape, Color color, int size) {
    this.shape = shape;
    this.color = color;
    this.size = size;
  }

  public void setColor(Color color) {
    this.color = color;
  }

  public void setShape(int shape) {
    this.shape = shape;
  }

  public void setSize(int size) {
    this.size = size;
  }

  /** Draws the symbol centred on (x, y); shape NONE draws nothing. */
  public void draw(Graphics2D g, int x, int y) {
    if (shape == NONE || color == null) {
      return;
    }
    int r = Math.max(1, size / 2);
    g.setColor(color);
    switch (shape) {
      case DOT:
        g.fillOval(x - r, y - r, 2 * r, 2 * r);
        break;
      case CIRCLE:
        g.drawOval(x - r, y - r, 2 * r, 2 * r);
        break;
      case SQUARE:
        g.drawRect(x - r, y - r, 2 * r, 2 * r);
        break;
      case TRIANGLE:
        g.fillPolygon(new Polygon(new int[] { x - r, x, x + r }, new int[] { y + r, y - r, y + r }, 3));
        break;
      case DIAMOND:
        g.fillPolygon(new Polygon(new int[] { x - r, x, x + r, x }, new int[] { y, y - r, y, y + r }, 4));
        break;
      case VERT_LINE:
        g.drawLine(x, y - r, x, y + r);
        break;
      case HORIZ_LINE:
        g.drawLine(x - r, y, x + r, y);
        break;
      case CROSS:
      case STAR:
        g.drawLine(x - r, y - r, x + r, y + r);
        g.drawLine(x - r, y + r, x + r, y - r);
        if (shape == STAR) {
          g.drawLine(x, y - r, x, y + r);
        }
        break;
      default:
        g.fillRect(x - r, y - r, 2 * r, 2 * r);
    }
  }
}
