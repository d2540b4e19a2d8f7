/*
 * Fallback for when real preferences cannot be built. Nothing is persisted, each working-directory
 * call returns a new default object, and the shortcuts manager is null, so callers must check for
 * it.
 */
package de.gallanix.cadenza.pro.module.preferences;

import de.gallanix.lib.gui.filechooser.preferences.DefaultWorkingDirectoryPreference;
import de.gallanix.lib.gui.filechooser.preferences.IShortcutsPreferenceManager;

import net.gallanix.commons.swing.filechooser.workingdirectory.IWorkingDirectoryPreference;

public class NullCadenzaProPreferences implements ICadenzaProPreferences {

  @Override
  public IWorkingDirectoryPreference getWorkingDirectoryPreference() {
    return new DefaultWorkingDirectoryPreference();
  }

  @Override
  public IShortcutsPreferenceManager getShortcutsPreference() {
    return null;
  }

}
