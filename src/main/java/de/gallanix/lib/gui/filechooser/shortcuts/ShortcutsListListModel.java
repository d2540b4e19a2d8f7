/*
 * Adapts a ShortcutsList to Swing's ListModel, delegating size and element lookup to it and
 * reporting each change as a contents change over every row.
 */
package de.gallanix.lib.gui.filechooser.shortcuts;

import javax.swing.AbstractListModel;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;

public class ShortcutsListListModel extends AbstractListModel {
  private final ShortcutsList shortcutsList;

  public ShortcutsListListModel(ShortcutsList shortcutsList) {
    Ensure.ensureArgumentNotNull(shortcutsList);
    this.shortcutsList = shortcutsList;
    shortcutsList.addChangeListener(new IChangeListener() {
      public void stateChanged() {
        // stateChanged carries no detail, so the whole range is reported; for an empty list that
        // range is 0 to -1.
        fireContentsChanged(ShortcutsListListModel.this, 0, getSize() - 1);
      }
    });
  }

  @Override
  public int getSize() {
    return shortcutsList.getSize();
  }

  @Override
  public Object getElementAt(int index) {
    return shortcutsList.getShortcut(index);
  }
}
