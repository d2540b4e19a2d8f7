/*
 * Draws a label's text turned a quarter turn, in one of two shared directions, and reports the
 * label's sizes with width and height swapped so layouts reserve a tall, narrow area. Painting
 * does not use the inherited horizontal text layout or the icon. It measures the text, centres it
 * along the label's height inside the insets, and draws it through a rotated copy of the graphics,
 * so the string is never shortened.
 */
package de.gallanix.lib.gui.label;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * Shows the whole label text turned by 90 degrees (bottom to top for anti-clockwise).
 */
public class VerticalNoneClippingLabelUI extends BasicLabelUI {

  public static final VerticalNoneClippingLabelUI ANTI_CLOCKWISE_INSTANCE = new VerticalNoneClippingLabelUI(false);
  public static final VerticalNoneClippingLabelUI CLOCKWISE_INSTANCE = new VerticalNoneClippingLabelUI(true);

  private final boolean clockwise;

  protected VerticalNoneClippingLabelUI(boolean clockwise) {
    this.clockwise = clockwise;
  }

  @Override
  public Dimension getPreferredSize(JComponent c) {
    final Dimension size = super.getPreferredSize(c);
    // The unrotated size from the basic UI is turned on its side, so 80x16 becomes 16x80.
    return new Dimension(size.height, size.width);
  }

  @Override
  public Dimension getMinimumSize(JComponent c) {
    return getPreferredSize(c);
  }

  @Override
  public Dimension getMaximumSize(JComponent c) {
    return getPreferredSize(c);
  }

  @Override
  public void paint(Graphics g, JComponent c) {
    final JLabel label = (JLabel) c;
    final String text = label.getText();
    if (text == null || text.length() == 0) {
      return;
    }
    // A copy is painted on so that the translate and rotate below do not stay on the caller's
    // graphics; it is released at the end.
    final Graphics2D g2 = (Graphics2D) g.create();
    final FontMetrics metrics = g2.getFontMetrics(label.getFont());
    final Insets insets = label.getInsets();
    final int textWidth = metrics.stringWidth(text);
    final int available = c.getHeight() - insets.top - insets.bottom;
    // Centres the text along the height. When the text is longer than the space, the offset is
    // clamped to 0, so the text starts at the near edge and runs past the far one instead of
    // starting outside the label.
    final int offset = Math.max(0, (available - textWidth) / 2);
    g2.setFont(label.getFont());
    // A disabled label is drawn in a darkened background colour instead of its foreground.
    g2.setColor(label.isEnabled() ? label.getForeground() : label.getBackground().darker());
    if (clockwise) {
      // Rotating by +90 degrees makes the text run downward with the tops of the glyphs pointing
      // right. The baseline therefore sits one ascent in from the right inset, and the text starts
      // the offset below the top inset.
      g2.translate(c.getWidth() - insets.right - metrics.getAscent(), insets.top + offset);
      g2.rotate(Math.PI / 2);
    }
    else {
      // Rotating by -90 degrees makes the text run upward with the tops of the glyphs pointing
      // left. The baseline therefore sits one ascent in from the left inset, and the text starts
      // the offset above the bottom inset.
      g2.translate(insets.left + metrics.getAscent(), c.getHeight() - insets.bottom - offset);
      g2.rotate(-Math.PI / 2);
    }
    g2.drawString(text, 0, 0);
    g2.dispose();
  }
}
