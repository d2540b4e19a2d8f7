/*
 * Supplies a shared 16 by 16 icon drawn with plain Graphics calls: a white sheet with a red top
 * strip, a dark grey outline, and two rows of four small squares as day marks.
 */
package net.gallanix.commons.swing.calendar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class CalendarIcons {

  /** A small calendar sheet. */
  public static final Icon DATE_ICON = new Icon() {
    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
      g.setColor(Color.WHITE);
      g.fillRect(x + 1, y + 2, 14, 13);
      g.setColor(new Color(200, 40, 40));
      g.fillRect(x + 1, y + 2, 14, 4);
      g.setColor(Color.DARK_GRAY);
      g.drawRect(x + 1, y + 2, 13, 12);
      for (int row = 0; row < 2; ++row) {
        for (int column = 0; column < 4; ++column) {
          // Squares are 2 pixels wide with a 3-pixel pitch, so columns start at x+3, 6, 9 and 12,
          // and rows at y+8 and y+11.
          g.fillRect(x + 3 + 3 * column, y + 8 + 3 * row, 2, 2);
        }
      }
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

  private CalendarIcons() {
    // constants only
  }
}
