/*
 * Renders Boolean cells as an icon only: true shows trueIcon, false shows falseIcon, and the text
 * is cleared.
 */
package de.gallanix.lib.gui.table;

import javax.swing.Icon;
import javax.swing.table.DefaultTableCellRenderer;

public class IconBooleanTableCellRenderer extends DefaultTableCellRenderer {

  private final Icon falseIcon;
  private final Icon trueIcon;

  public IconBooleanTableCellRenderer(Icon falseIcon, Icon trueIcon) {
    this.falseIcon = falseIcon;
    this.trueIcon = trueIcon;

  }

  @Override
  protected void setValue(Object value) {
    setText(null);
    // The value must be a Boolean; null or any other type throws at this cast or unboxing.
    setIcon(((Boolean) value).booleanValue() ? trueIcon : falseIcon);
  }
}
