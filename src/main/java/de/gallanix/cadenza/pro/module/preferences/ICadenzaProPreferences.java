/*
 * Exposes two preference objects from the file chooser libraries, one for the working directory
 * and one for shortcuts.
 */
package de.gallanix.cadenza.pro.module.preferences;

import de.gallanix.lib.gui.filechooser.preferences.IShortcutsPreferenceManager;

import net.gallanix.commons.swing.filechooser.workingdirectory.IWorkingDirectoryPreference;

public interface ICadenzaProPreferences {

  IWorkingDirectoryPreference getWorkingDirectoryPreference();

  IShortcutsPreferenceManager getShortcutsPreference();

}
