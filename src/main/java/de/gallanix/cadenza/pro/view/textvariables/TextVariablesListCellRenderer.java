/*
 * Shows each text variable in a Swing list or combo box by its print name and leaves all styling
 * to the default renderer.
 */
package de.gallanix.cadenza.pro.view.textvariables;

import de.gallanix.cadenza.core.textvariables.ITextVariable;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class TextVariablesListCellRenderer extends DefaultListCellRenderer {

  @Override
  public Component getListCellRendererComponent(
      JList list,
      Object value,
      int index,
      boolean isSelected,
      boolean cellHasFocus) {
    // Every rendered value must be an ITextVariable; passing on the name keeps the default
    // selection and focus styling.
    String name = ((ITextVariable) value).getPrintName();
    return super.getListCellRendererComponent(list, name, index, isSelected, cellHasFocus);
  }
}
