/*
 * Decorates another cell renderer and recolors the text of cells whose String value the converter
 * treats as a hyperlink. The delegate renders first, and this class only overrides the foreground.
 */
package de.gallanix.cadenza.pro.hyperlink;

import de.gallanix.lib.tools.url.StringToHyperlinkUrlConverter;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import net.gallanix.commons.swing.color.SwingColors;

public class HyperlinkTableCellRenderer implements TableCellRenderer {

  private final StringToHyperlinkUrlConverter urlConverter;
  private final TableCellRenderer cellRenderer;

  public HyperlinkTableCellRenderer(TableCellRenderer cellRenderer,
      StringToHyperlinkUrlConverter urlConverter) {
    this.cellRenderer = cellRenderer;
    this.urlConverter = urlConverter;
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
      boolean hasFocus, int row, int column) {
    Component component =
        cellRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    if ((value instanceof String) && urlConverter.isHyperlink((String) value)) {
      // Selected cells use the selection foreground whether or not they hold a link, so the link
      // color shows only in unselected cells.
      component.setForeground(isSelected
          ? SwingColors.getTextAreaSelectionForegroundColor()
          : SwingColors.getHyperlinkColor());
    }
    else {
      // The foreground is set in both branches because the delegate may return the same component
      // for every cell. Otherwise a leftover link color would carry over.
      component.setForeground(isSelected
          ? SwingColors.getTextAreaSelectionForegroundColor()
          : SwingColors.getTextAreaForegroundColor());
    }
    return component;
  }
}
