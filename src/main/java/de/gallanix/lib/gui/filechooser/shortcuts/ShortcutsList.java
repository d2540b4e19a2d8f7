package de.gallanix.lib.gui.filechooser.shortcuts;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.model.AbstractChangeableModel;

/**
 * Shortcuts kept in ascending case-insensitive name order, with no two entries for the same file;
 * every change fires a change event.
 */
public class ShortcutsList extends AbstractChangeableModel {

  private final List shortcuts = new ArrayList();

  public int getSize() {
    return shortcuts.size();
  }

  public Shortcut getShortcut(int index) {
    return (Shortcut) shortcuts.get(index);
  }

  public void remove(int index) {
    shortcuts.remove(index);
    fireChangeEvent();
  }

  public void replace(int index, Shortcut shortcut) {
    shortcuts.set(index, shortcut);
    fireChangeEvent();
  }

  /**
   * Adds a new shortcut to the list, if it is not in already. The new shortcut
   * is added at the right position so that the items in the list are ordered
   * ascending by their names.
   * 
   * @return the index
   */
  public int add(Shortcut shortcut) {
    if (shortcuts.size() == 0) {
      shortcuts.add(shortcut);
      fireChangeEvent();
      return 0;
    }
    for (int i = 0; i < shortcuts.size(); i++) {
      Shortcut currentShortcut = (Shortcut) shortcuts.get(i);
      // The duplicate check uses File.equals, unlike Shortcut.equals, and nothing changes for a
      // duplicate, so no event fires.
      if (currentShortcut.getFile().equals(shortcut.getFile())) {
        return i;
      }
    }
    int insertIndex = 0;
    String newName = shortcut.getName();
    for (int i = 0; i < shortcuts.size(); i++) {
      Shortcut currentShortcut = (Shortcut) shortcuts.get(i);
      String name = currentShortcut.getName();
      // Inserts after all entries with an equal name; for names "a", "c" a new "b" goes to index
      // 1.
      if (name.compareToIgnoreCase(newName) > 0) {
        break;
      }
      insertIndex = i + 1;
    }
    shortcuts.add(insertIndex, shortcut);
    fireChangeEvent();
    return insertIndex;
  }
}
