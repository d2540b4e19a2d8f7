/*
 * Shows each line style in a list as a 32 by 16 icon with a horizontal line in that style's stroke
 * and no text, coloured by the list's selection state.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.style;

import de.gallanix.gis.gisterm.gfx.common.line.LineStrokeFactory;
import de.gallanix.gis.gisterm.gfx.common.line.LineStyle;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

public class LineStyleCellRenderer extends DefaultListCellRenderer {

  @Override
  public Component getListCellRendererComponent(JList list, Object value, int index,
      boolean isSelected, boolean cellHasFocus) {
    // Runs first so the label gets the default background, selection colours and border before its
    // icon and text are replaced.
    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    // Every list value must be a LineStyle, otherwise this cast throws ClassCastException.
    final LineStyle lineStyle = (LineStyle)value;
    final Stroke stroke = LineStrokeFactory.getStroke(lineStyle, 1);
    setIcon(createIcon(stroke, list, isSelected));
    // Clears the text the superclass took from the value, leaving only the icon.
    setText(null);
    return this;
  }

  private Icon createIcon(final Stroke stroke, final JList list,
      final boolean isSelected) {
    return new Icon() {

      @Override
      public void paintIcon(Component c, Graphics g, int x, int y) {
        final Graphics2D graphics = (Graphics2D)g;
        if (isSelected) {
          graphics.setColor(list.getSelectionForeground());
        }
        else {
          graphics.setColor(list.getForeground());
        }
        graphics.setStroke(stroke);
        // The line runs from x+1 to x+30 at y+8, one pixel in from the left and two from the
        // right.
        graphics.drawLine(x + 1, y + getIconHeight() / 2, x + getIconWidth() - 2, y
            + getIconHeight() / 2);
      }

      @Override
      public int getIconWidth() {
        return 32;
      }

      @Override
      public int getIconHeight() {
        return 16;
      }
    };
  }
}
