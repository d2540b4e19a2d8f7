/*
 * Copies one edit model's values from the preferences (read) and back into them (write), as driven
 * by the registry.
 */
package de.gallanix.cadenza.preference.manager.framework;

import de.gallanix.cadenza.pro.module.preferences.ICadenzaPreferences;

public interface ICadenzaPreferencePersister<T extends ICadenzaPreferenceEditModel<T>> {

  void read(ICadenzaPreferences preferences, T editModel);

  void write(T editModel, ICadenzaPreferences preferences);
}
