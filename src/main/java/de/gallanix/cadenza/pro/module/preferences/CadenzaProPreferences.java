/*
 * Builds the module's file-chooser preferences from one ICadenzaPreferences root. The working
 * directory is kept in the root itself, and the shortcuts in its "fileChooserShortcuts" child
 * node. Instances are only built through create, which turns any failure into a fallback.
 */
package de.gallanix.cadenza.pro.module.preferences;

import de.gallanix.lib.gui.filechooser.preferences.IShortcutsPreferenceManager;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.filechooser.workingdirectory.IWorkingDirectoryPreference;

public class CadenzaProPreferences implements ICadenzaProPreferences {

  private static final Logger logger = Logging.getLogger(CadenzaProPreferences.class);

  private final IWorkingDirectoryPreference workingDirectoryPreference;
  private final IShortcutsPreferenceManager shortcutsPreference;
 
  private CadenzaProPreferences(ICadenzaPreferences preferences) {
    Ensure.ensureArgumentNotNull(preferences);
    workingDirectoryPreference = new WorkingDirectoryPreferencesManager(preferences);
    // A separate child node keeps the numbered shortcut entries apart from the working-directory
    // key.
    shortcutsPreference = new ShortcutsPreferenceManager(preferences.node("fileChooserShortcuts"));
  }

  public static ICadenzaProPreferences create(final ICadenzaPreferences preferences) {
    try {
      return new CadenzaProPreferences(preferences);
    }
    catch (Exception e) {
      logger.warn("Unable to retrieve user preferences through preferences API", e);
      return new NullCadenzaProPreferences();
    }
  }

  @Override
  public IWorkingDirectoryPreference getWorkingDirectoryPreference() {
    return workingDirectoryPreference;
  }

  @Override
  public IShortcutsPreferenceManager getShortcutsPreference() {
    return shortcutsPreference;
  }

}
