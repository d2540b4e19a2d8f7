// Stand-in for JClass Chart (com.klg.jclass.chart.JCFillStyle): colour and pattern of a filled area.
package com.klg.jclass.chart;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

public class JCFillStyle {

  public static final int NONE = 0;
  public static final int SOLID = 1;

  private Color color;
  private int pattern;

  public JCFillStyle(Color color, int pattern) {
    this.color = color;
    this.pattern = pattern;
  }

  public Color getColor() {
    return color;
  }

  public void setColor(Color color) {
    this.color = color;
  }

  public void setPattern(int pattern) {
    this.pattern = pattern;
  }

  /**
   * Solid colour for SOLID, none for NONE (null), a hatch of the colour on transparent ground for
   * every other pattern.
   */
  public Paint makeFillPaint() {
    if (pattern == NONE || color == null) {
      return null;
    }
    if (pattern == SOLID) {
      return color;
    }
    BufferedImage tile = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = tile.createGraphics();
    g.setColor(color);
    int step = 2 + pattern % 4;
    for (int i = -8; i < 16; i += step) {
      if (pattern % 2 == 0) {
        g.drawLine(i, 0, i + 8, 8);
      } else {
        g.drawLine(i, 8, i + 8, 0);
      }
    }
    g.dispose();
    return new TexturePaint(tile, new Rectangle(0, 0, 8, 8));
  }
}
