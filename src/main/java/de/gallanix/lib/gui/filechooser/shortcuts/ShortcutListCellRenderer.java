/*
 * Draws each shortcut in a Swing list as its display name. The text uses the shortcut's own color
 * unless the row is selected, and the file chooser's system icon appears when the file exists.
 */
package de.gallanix.lib.gui.filechooser.shortcuts;

import java.awt.Component;
import java.io.File;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.border.EmptyBorder;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.filechooser.chooser.IFileChooser;

public class ShortcutListCellRenderer extends DefaultListCellRenderer {

  private final IFileChooser fileChooser;

  public ShortcutListCellRenderer(IFileChooser fileChooser) {
    Ensure.ensureArgumentNotNull(fileChooser);
    this.fileChooser = fileChooser;
  }

  @Override
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
    // The superclass sets the selection colors and defaults first; the lines below then replace
    // the text, border, foreground and icon.
    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    // Every list value is assumed to be a Shortcut; any other type throws ClassCastException.
    Shortcut shortcut = (Shortcut) value;
    String name = shortcut.getDisplayName();
    setText(name);
    setBorder(new EmptyBorder(0, 3, 0, 3));
    setOpaque(true);
    if (!isSelected) {
      setForeground(shortcut.getColor());
    }
    else {
      setForeground(list.getSelectionForeground());
    }
    File file = shortcut.getFile();
    // setIcon(null) clears the icon left over from an earlier row, because the same renderer
    // component is reused for each cell.
    if (file.exists()) {
      Icon systemIcon = fileChooser.getSystemIcon(file);
      setIcon(systemIcon);
    }
    else {
      setIcon(null);
    }
    return this;
  }
}
