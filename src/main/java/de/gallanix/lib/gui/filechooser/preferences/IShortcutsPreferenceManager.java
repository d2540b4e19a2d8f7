/*
 * Reads and replaces the stored shortcuts list as a whole through one getter and one setter.
 */
package de.gallanix.lib.gui.filechooser.preferences;

import de.gallanix.lib.gui.filechooser.shortcuts.ShortcutsList;

public interface IShortcutsPreferenceManager {

  public ShortcutsList getShortcutsList();

  public void setShortcutsList(ShortcutsList shortcutsList);
}
