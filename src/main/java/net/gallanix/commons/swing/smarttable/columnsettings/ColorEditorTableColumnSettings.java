/*
 * Column settings for Color cells. A ColorField paints the colour inside a margin, and the editor
 * shows the same field while a modal colour chooser is open. Choosing a colour stops editing with
 * that colour; closing the chooser without a choice cancels the edit.
 */
package net.gallanix.commons.swing.smarttable.columnsettings;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/** Colour cells shown as a colour field; a click opens a colour chooser. */
public class ColorEditorTableColumnSettings extends AbstractTableColumnSettings<Color> {

  public ColorEditorTableColumnSettings() {
    // Four characters wide: if '0' is 7 pixels wide, 4 * 7 + 10 gives 38 pixels.
    super(4);
  }

  @Override
  public TableCellRenderer getRenderer() {
    final ColorField field = new ColorField();
    return new TableCellRenderer() {
      @Override
      public Component getTableCellRendererComponent(
          JTable table,
          Object value,
          boolean isSelected,
          boolean hasFocus,
          int row,
          int column) {
        // Values must be null or Color. A null value draws only the outline.
        field.color = (Color) value;
        // The 2- and 3-pixel matte border in the row's background colour leaves a margin around
        // the colour box.
        field.setBorder(BorderFactory.createMatteBorder(2, 3, 2, 3, isSelected
            ? table.getSelectionBackground()
            : table.getBackground()));
        return field;
      }
    };
  }

  @Override
  public TableCellEditor getEditor() {
    return new ColorCellEditor();
  }

  private static final class ColorField extends JComponent {
    private Color color;

    @Override
    protected void paintComponent(Graphics g) {
      // For a 40 by 20 field with that border, the box is drawn at x 3, y 2, and is 34 by 16
      // pixels.
      int x = getInsets().left;
      int y = getInsets().top;
      int width = getWidth() - x - getInsets().right;
      int height = getHeight() - y - getInsets().bottom;
      if (color != null) {
        g.setColor(color);
        g.fillRect(x, y, width, height);
      }
      g.setColor(isEnabled() ? Color.BLACK : Color.GRAY);
      // drawRect covers width + 1 pixels, hence the -1. The outline is grey when the field is
      // disabled.
      g.drawRect(x, y, width - 1, height - 1);
    }
  }

  private static final class ColorCellEditor extends AbstractCellEditor implements TableCellEditor {
    private final ColorField field = new ColorField();
    private Color color;

    @Override
    public boolean isCellEditable(EventObject event) {
      // Mouse events start editing on the first click; key and other events always start it.
      return !(event instanceof MouseEvent) || ((MouseEvent) event).getClickCount() >= 1;
    }

    @Override
    public Component getTableCellEditorComponent(
        final JTable table,
        Object value,
        boolean isSelected,
        int row,
        int column) {
      color = (Color) value;
      field.color = color;
      field.setBorder(BorderFactory.createMatteBorder(2, 3, 2, 3, table.getSelectionBackground()));
      // the chooser opens after the table has shown the editor
      SwingUtilities.invokeLater(() -> {
        Color newColor = JColorChooser.showDialog(table, "Farbe auswählen", color); //$NON-NLS-1$
        if (newColor == null) {
          cancelCellEditing();
        }
        else {
          // The chosen colour is stored before stopCellEditing, because the table then reads
          // getCellEditorValue.
          color = newColor;
          stopCellEditing();
        }
      });
      return field;
    }

    @Override
    public Object getCellEditorValue() {
      return color;
    }
  }
}
