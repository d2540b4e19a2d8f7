/*
 * Paints a two-pixel etched separator: one line in the look and feel's separator foreground colour
 * and one in its background colour just below, both inset by the given margins.
 */
package net.gallanix.commons.swing.widgets;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.UIManager;

import net.gallanix.commons.core.util.Ensure;

/** An etched horizontal separator line with space around it. */
public class HorizontalLine extends JComponent {

  private final Insets insets;

  public HorizontalLine(Insets insets) {
    Ensure.ensureArgumentNotNull(insets);
    this.insets = insets;
  }

  @Override
  public Dimension getPreferredSize() {
    // The two pixels are the two lines, so with insets of 4 on every side the preferred size is 10
    // by 10.
    return new Dimension(insets.left + insets.right + 2, insets.top + insets.bottom + 2);
  }

  @Override
  protected void paintComponent(Graphics g) {
    int y = insets.top;
    int right = getWidth() - insets.right - 1;
    g.setColor(UIManager.getColor("Separator.foreground")); //$NON-NLS-1$
    g.drawLine(insets.left, y, right, y);
    g.setColor(UIManager.getColor("Separator.background")); //$NON-NLS-1$
    g.drawLine(insets.left, y + 1, right, y + 1);
  }
}
