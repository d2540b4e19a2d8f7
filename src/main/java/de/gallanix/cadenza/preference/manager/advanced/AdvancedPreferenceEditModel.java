/*
 * Holds the single advanced preference, the user folder name, in a model that notifies listeners
 * when it changes. Null stands for the default location, which the view shows as the home
 * directory.
 */
package de.gallanix.cadenza.preference.manager.advanced;

import de.gallanix.cadenza.preference.manager.framework.ICadenzaPreferenceEditModel;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.ObjectUtilities;

public class AdvancedPreferenceEditModel extends AbstractChangeableModel implements
    ICadenzaPreferenceEditModel<AdvancedPreferenceEditModel> {

  private String userFolderName;

  public void setUserFolderName(String userFolderName) {
    // Equal values, including null and null, return early without firing an event. This ends each
    // round trip between the view's two change listeners.
    if (ObjectUtilities.equals(userFolderName, this.userFolderName)) {
      return;
    }
    this.userFolderName = userFolderName;
    fireChangeEvent();
  }

  public String getUserFolderName() {
    return userFolderName;
  }

  @Override
  public boolean isRestartNeededForChanges(AdvancedPreferenceEditModel editModel) {
    // Any difference between this edited value and the reference model's value, including null
    // against a set name, means a restart is needed.
    return !ObjectUtilities.equals(getUserFolderName(), editModel.getUserFolderName());
  }
}
