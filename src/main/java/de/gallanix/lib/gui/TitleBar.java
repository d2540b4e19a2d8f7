/*
 * A label drawn as a title bar: a horizontal gradient from its background color, white by default,
 * to a second color, under an etched border with a small inner padding. The label stays non-opaque
 * so its own painting does not cover the gradient before the text and icon are drawn.
 */
package de.gallanix.lib.gui;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.border.Border;

import net.gallanix.commons.swing.color.SwingColors;

public class TitleBar extends JLabel {
  /**
   * Inner padding of 3 pixels on the top, left and bottom, and 2 on the right.
   */
  private static final Border INSIDE_BORDER = BorderFactory.createEmptyBorder(3, 3, 3, 2);
  private static final Border OUTSIDE_BORDER = BorderFactory.createEtchedBorder();
  private Color background2 = SwingColors.getPanelBackgroundColor();

  public TitleBar() {
    this(null, null);
  }

  public TitleBar(final String text) {
    this(text, null);
  }

  public TitleBar(final String text, final Icon icon) {
    this(text, icon, JLabel.LEFT);
  }

  public TitleBar(final String text, final Icon icon, final int alignment) {
    super(text, icon, alignment);
    setOutsideBorder(OUTSIDE_BORDER);
    setBackground(Color.white);
    setOpaque(false);
  }

  public void setOutsideBorder(final Border border) {
    // The given border goes outside and the fixed padding inside. A null border leaves only the
    // padding.
    setBorder(BorderFactory.createCompoundBorder(border, INSIDE_BORDER));
  }

  public void setBackground2(final Color background2) {
    this.background2 = background2;
    repaint();
  }

  @Override
  public void paint(final Graphics g) {
    final Graphics2D g2D = (Graphics2D) g;
    final Color colBg = getBackground();
    g2D.setColor(colBg);
    g2D.fill(g.getClipBounds());
    final Rectangle cb = g.getClipBounds();
    // The gradient runs along x from the left edge to the full width, so it stays fixed to the
    // component while only the clipped area is filled. At 200 pixels wide, x 0 gets the background
    // color and x 200 gets background2.
    final GradientPaint gradient = new GradientPaint(0, 0, colBg, getWidth(), 0, background2);
    g2D.setPaint(gradient);
    g2D.fill(cb);
    // Painting the label after the fill draws the text and icon on top of the gradient.
    super.paint(g);
  }
}
