/*
 * Supplies a 16 by 16 icon that draws a bold serif "A" and follows the component's enabled state.
 * Font chooser buttons use it in place of the font's name.
 */
package net.gallanix.commons.swing.fontchooser.view.button;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/** A font chooser button showing a small "A" icon instead of the font's name. */
public class IconFontChooserButtonConfiguration {

  private static final int SIZE = 16;

  public Icon getIcon() {
    return new Icon() {
      @Override
      public void paintIcon(Component c, Graphics g, int x, int y) {
        // A copy of the Graphics, disposed at the end, so the hint, font and color do not leak
        // into the caller's painting.
        Graphics2D graphics = (Graphics2D) g.create();
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        // The font is 14 points (SIZE − 2) so the letter fits the 16-pixel box.
        graphics.setFont(new Font(Font.SERIF, Font.BOLD, SIZE - 2));
        // A disabled component gets its background darkened instead of its foreground.
        graphics.setColor(c.isEnabled() ? c.getForeground() : c.getBackground().darker());
        // The baseline sits 3 pixels above the bottom edge and the letter starts 3 pixels in from
        // the left.
        graphics.drawString("A", x + 3, y + SIZE - 3); //$NON-NLS-1$
        graphics.dispose();
      }

      @Override
      public int getIconWidth() {
        return SIZE;
      }

      @Override
      public int getIconHeight() {
        return SIZE;
      }
    };
  }
}
