package net.gallanix.commons.swing.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import net.gallanix.commons.core.util.Ensure;

/** Renders list entries (and combo box entries) through an object ui. */
public class ObjectUiListCellRenderer<T> extends DefaultListCellRenderer {

  private final IObjectUi<T> objectUi;

  public ObjectUiListCellRenderer(IObjectUi<T> objectUi) {
    Ensure.ensureArgumentNotNull(objectUi);
    this.objectUi = objectUi;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Component getListCellRendererComponent(
      JList<?> list,
      Object value,
      int index,
      boolean isSelected,
      boolean cellHasFocus) {
    // Super first sets look-and-feel colours and selection state; text, icon and tool tip are
    // overwritten below. The cast holds because the default renderer returns itself, a JLabel.
    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    if (value != null) {
      // The cast is unchecked. A list entry of another type surfaces only as a ClassCastException
      // inside the object ui call.
      T object = (T) value;
      label.setText(objectUi.getLabel(object));
      label.setIcon(objectUi.getIcon(object));
      // For a null entry the icon and tool tip stay as super left them.
      label.setToolTipText(objectUi.getToolTipText(object));
    }
    else {
      // keeps the height of a text row for the empty entry
      label.setText(" ");
    }
    return label;
  }
}
