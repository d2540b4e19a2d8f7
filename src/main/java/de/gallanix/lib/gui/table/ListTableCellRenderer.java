/*
 * Shows a numeric cell value as the label at that index in the given string array.
 */
package de.gallanix.lib.gui.table;

import javax.swing.table.DefaultTableCellRenderer;

public class ListTableCellRenderer extends DefaultTableCellRenderer {

  private final String[] list;

  public ListTableCellRenderer(String[] list) {
    this.list = list;
  }

  protected void setValue(Object value) {
    int intValue;
    if (value != null && (value instanceof Number)) {
      intValue = ((Number) value).intValue();
    }
    else {
      intValue = 0;
    }
    // Non-numbers and indices past the end both fall back to the first label, e.g. value 5 with 3
    // labels shows list[0].
    if (intValue >= list.length) {
      intValue = 0;
    }
    setText(list[intValue]);
  }
}
