/*
 * Holds shared icon constants; the class itself cannot be instantiated. The text symbol paints a
 * bold serif letter in the foreground colour of the component it is painted for.
 */
package de.gallanix.lib.gui.resources;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * Icons of text actions.
 */
public class TextActionResources {

  /** A 16x16 "A", the symbol of text settings. */
  public static final Icon TEXT_SYMBOL = new Icon() {
    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
      // Works on a copy so the antialiasing hint, colour and font do not stay on the caller's
      // graphics.
      final Graphics2D g2 = (Graphics2D) g.create();
      g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
      // Painting without a component falls back to black.
      g2.setColor(c != null ? c.getForeground() : java.awt.Color.BLACK);
      g2.setFont(new Font(Font.SERIF, Font.BOLD, 15));
      // With a 15 point font, a baseline 13 pixels down keeps the letter within the 16x16 box.
      g2.drawString("A", x + 3, y + 13); //$NON-NLS-1$
      g2.dispose();
    }

    @Override
    public int getIconWidth() {
      return 16;
    }

    @Override
    public int getIconHeight() {
      return 16;
    }
  };

  private TextActionResources() {
  }
}
