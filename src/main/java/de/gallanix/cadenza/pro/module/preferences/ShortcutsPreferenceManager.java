/*
 * Persists the file chooser's shortcut list as a string array under the key "shortcut", converting
 * each entry with ShortcutConverter in both directions. Both methods synchronize on the manager,
 * so reads and writes through one instance do not interleave.
 */
package de.gallanix.cadenza.pro.module.preferences;

import de.gallanix.lib.gui.filechooser.preferences.IShortcutsPreferenceManager;
import de.gallanix.lib.gui.filechooser.shortcuts.Shortcut;
import de.gallanix.lib.gui.filechooser.shortcuts.ShortcutConverter;
import de.gallanix.lib.gui.filechooser.shortcuts.ShortcutsList;

public class ShortcutsPreferenceManager extends AbstractCadenzaPreferencesManager implements
    IShortcutsPreferenceManager {

  private static final String SHORTCUTS_KEY_PREFIX = "shortcut";

  public ShortcutsPreferenceManager(final ICadenzaPreferences preferences) {
    super(preferences);
  }

  @Override
  public synchronized ShortcutsList getShortcutsList() {
    final String[] values = getPreferences().getStringArray(SHORTCUTS_KEY_PREFIX);
    final ShortcutsList list = new ShortcutsList();
    for (final String element : values) {
      final Shortcut shortcut = ShortcutConverter.asShortCut(element);
      list.add(shortcut);
    }
    return list;
  }

  @Override
  public synchronized void setShortcutsList(final ShortcutsList shortcutsList) {
    final String[] values = new String[shortcutsList.getSize()];
    for (int i = 0; i < values.length; i++) {
      values[i] = ShortcutConverter.asString(shortcutsList.getShortcut(i));
    }
    getPreferences().putStringArray(SHORTCUTS_KEY_PREFIX, values);
    // Flushes right after writing so the new list is pushed to the backing store at once; a flush
    // failure is only logged.
    getPreferences().flush();
  }
}
