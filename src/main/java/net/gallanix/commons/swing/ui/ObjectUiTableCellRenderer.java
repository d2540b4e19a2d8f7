/*
 * Shows table cells through an object ui. The default renderer first applies colours, font and
 * border for the selection and focus state, then text, icon and tool tip are replaced with what
 * the object ui gives. A null cell never reaches the object ui and gets empty text with no icon or
 * tool tip.
 */
package net.gallanix.commons.swing.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import net.gallanix.commons.core.util.Ensure;

/** Renders table cells through an object ui. */
public class ObjectUiTableCellRenderer<T> extends DefaultTableCellRenderer {

  private final IObjectUi<T> objectUi;

  public ObjectUiTableCellRenderer(IObjectUi<T> objectUi) {
    Ensure.ensureArgumentNotNull(objectUi);
    this.objectUi = objectUi;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Component getTableCellRendererComponent(
      JTable table,
      Object value,
      boolean isSelected,
      boolean hasFocus,
      int row,
      int column) {
    JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    // The cast is unchecked under erasure, so a value of the wrong type surfaces as a
    // ClassCastException inside the object ui, not here.
    T object = (T) value;
    label.setText(value == null ? "" : objectUi.getLabel(object));
    label.setIcon(value == null ? null : objectUi.getIcon(object));
    label.setToolTipText(value == null ? null : objectUi.getToolTipText(object));
    return label;
  }
}
