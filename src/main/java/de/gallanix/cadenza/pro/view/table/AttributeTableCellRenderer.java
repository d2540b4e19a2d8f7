/*
 * Renders attribute table cells, showing a fixed text in place of null and drawing every String
 * value with one plain shared renderer. All other values go to the renderer supplied at
 * construction.
 */
package de.gallanix.cadenza.pro.view.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import net.gallanix.commons.core.util.Ensure;

public class AttributeTableCellRenderer implements TableCellRenderer {
    /**
     * One renderer instance shared by every instance of this class. It draws all String cells,
     * including the null replacement text, so string cells look the same whatever default renderer
     * was wrapped.
     */
    private final static DefaultTableCellRenderer NULL_VALUE_DISPLAY_CELL_RENDERER = new DefaultTableCellRenderer();

    private final String nullValueDisplayText;
    private final TableCellRenderer defaultRenderer;

    public AttributeTableCellRenderer(String nullValueDisplayText, TableCellRenderer defaultRenderer) {
        Ensure.ensureArgumentNotNull(nullValueDisplayText);
        Ensure.ensureArgumentNotNull(defaultRenderer);
        this.defaultRenderer = defaultRenderer;
        this.nullValueDisplayText = nullValueDisplayText;
    }

    /**
     * A null value is first swapped for the display text and then drawn as a String. For example,
     * a null cell becomes the display text in plain style, while a Double cell goes to the wrapped
     * renderer.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        if (value == null) {
            value = nullValueDisplayText;
        }
        if (value instanceof String) {
            return NULL_VALUE_DISPLAY_CELL_RENDERER.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
        return defaultRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
