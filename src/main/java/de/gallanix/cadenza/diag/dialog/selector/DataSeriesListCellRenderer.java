/*
 * Renders list cells for data series objects. Their description is shown as the text, with a
 * square icon filled in the series color; any other value keeps the default rendering.
 */
package de.gallanix.cadenza.diag.dialog.selector;

import de.gallanix.cadenza.diag.DDataSeries;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Shows a data series by its description, with a small square in the series color.
 */
public class DataSeriesListCellRenderer extends DefaultListCellRenderer {

  private static final int ICON_SIZE = 10;

  @Override
  public Component getListCellRendererComponent(
      JList list,
      Object value,
      int index,
      boolean isSelected,
      boolean cellHasFocus) {
    // The superclass sets the selection colors, font and default text, which this method then
    // adjusts.
    final JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    if (value instanceof DDataSeries) {
      final DDataSeries series = (DDataSeries) value;
      label.setText(series.getDescription());
      // Builds a new icon on every render call.
      label.setIcon(createColorIcon(series.getProperties().getColor()));
    }
    return label;
  }

  private static Icon createColorIcon(final Color color) {
    return new Icon() {
      @Override
      public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(color);
        // The square is filled first, then outlined in dark gray.
        g.fillRect(x, y, ICON_SIZE, ICON_SIZE);
        g.setColor(Color.DARK_GRAY);
        // The rectangle is one pixel smaller than the icon, so the outline stays inside the 10×10
        // icon.
        g.drawRect(x, y, ICON_SIZE - 1, ICON_SIZE - 1);
      }

      @Override
      public int getIconWidth() {
        return ICON_SIZE;
      }

      @Override
      public int getIconHeight() {
        return ICON_SIZE;
      }
    };
  }
}
