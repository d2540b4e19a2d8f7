// Stand-in for JClass Chart (com.klg.jclass.chart.JCLineStyle): width, colour and dash pattern of a line.
package com.klg.jclass.chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;

public class JCLineStyle {

  public static final int NONE = 0;
  public static final int SOLID = 1;
  public static final int LONG_DASH = 2;
  public static final int SHORT_DASH = 3;
  public static final int LSL_DASH = 4;
  public static final int DASH_DOT = 5;

  private int width;
  private Color color;
  private int pattern;

  public JCLineStyle(int width, Color color, int pattern) {
    this.width = width;
    this.color = color;
    this.pattern = pattern;
  }

  public Color getColor() {
    return color;
  }

  public void setColor(Color color) {
    this.color = color;
  }

  public int getWidth() {
    return width;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public void setPattern(int pattern) {
    this.pattern = pattern;
  }

  Stroke makeStroke() {
    float w = Math.max(1, width);
    float[] dash;
    switch (pattern) {
      case LONG_DASH:
        dash = new float[] { 8 * w, 4 * w };
        break;
      case SHORT_DASH:
        dash = new float[] { 3 * w, 3 * w };
        break;
      case LSL_DASH:
        dash = new float[] { 8 * w, 3 * w, 3 * w, 3 * w };
        break;
      case DASH_DOT:
        dash = new float[] { 6 * w, 3 * w, w, 3 * w };
        break;
      default:
        return new BasicStroke(w);
    }
    return new BasicStroke(w, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, dash, 0);
  }

  /** Draws a line from (x1, y1) to (x2, y2); pattern NONE draws nothing. */
  public void draw(Graphics2D g, int x1, int y1, int x2, int y2) {
    if (pattern == NONE || color == null) {
      return;
    }
    Stroke old = g.getStroke();
    g.setColor(color);
    g.setStroke(makeStroke());
    g.drawLine(x1, y1, x2, y2);
    g.setStroke(old);
  }
}
