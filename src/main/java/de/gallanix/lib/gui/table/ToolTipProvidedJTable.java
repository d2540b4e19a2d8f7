package de.gallanix.lib.gui.table;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.table.TableModel;

/**
 * Shows the whole text of a cell as tool tip where the cell is too narrow for it.
 */
public class ToolTipProvidedJTable extends BugFixedJTable {

  public ToolTipProvidedJTable() {
    super();
  }

  public ToolTipProvidedJTable(TableModel model) {
    super(model);
    setToolTipText(""); //$NON-NLS-1$
  }

  @Override
  public String getToolTipText(MouseEvent event) {
    final Point point = event.getPoint();
    final int row = rowAtPoint(point);
    final int column = columnAtPoint(point);
    if (row < 0 || column < 0) {
      return null;
    }
    final Component component = prepareRenderer(getCellRenderer(row, column), row, column);
    if (component instanceof JComponent && ((JComponent) component).getToolTipText() != null) {
      return ((JComponent) component).getToolTipText();
    }
    if (component instanceof JLabel) {
      final Rectangle cell = getCellRect(row, column, false);
      final String text = ((JLabel) component).getText();
      if (text != null && text.length() > 0 && component.getPreferredSize().width > cell.width) {
        return text;
      }
    }
    return null;
  }
}
