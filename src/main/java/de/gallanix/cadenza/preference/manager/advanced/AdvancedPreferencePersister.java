/*
 * Copies the user folder name between the stored preferences and the edit model.
 */
package de.gallanix.cadenza.preference.manager.advanced;

import de.gallanix.cadenza.preference.manager.framework.ICadenzaPreferencePersister;
import de.gallanix.cadenza.pro.ProPlatform;
import de.gallanix.cadenza.pro.module.preferences.ICadenzaPreferences;

public class AdvancedPreferencePersister implements
    ICadenzaPreferencePersister<AdvancedPreferenceEditModel> {

  @Override
  public void read(ICadenzaPreferences preferences, AdvancedPreferenceEditModel editModel) {
    // Reading goes through ProPlatform's lookup, while writing puts the value directly under the
    // cadenzaHome key of the general preference node.
    editModel.setUserFolderName(ProPlatform.getUserFolderName(preferences));
  }

  @Override
  public void write(AdvancedPreferenceEditModel editModel, ICadenzaPreferences preferences) {
    // The model's null, meaning the home directory default, is passed to putString unchanged.
    ProPlatform.getGeneralPreferenceNode(preferences).putString(
        "cadenzaHome",
        editModel.getUserFolderName(),
        null);
  }
}
