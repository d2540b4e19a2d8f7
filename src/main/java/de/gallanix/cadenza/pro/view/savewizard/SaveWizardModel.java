/*
 * Holds the access level and group picked in the save wizard and resolves the handler behind the
 * currently selected choice. Setters fire a change event only when the value actually differs, so
 * repeated equal values notify nobody.
 */
package de.gallanix.cadenza.pro.view.savewizard;

import de.gallanix.cadenza.core.usermanagement.CadenzaUserManager;
import de.gallanix.cadenza.pro.view.wizard.choice.ChoiceWizardVisualizationProperties;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.Ensure;

public class SaveWizardModel extends AbstractChangeableModel implements IAccessOptions {

  private int access;
  private int groupId;

  private final SaveConfiguration saveConfiguration;
  private final ChoiceWizardVisualizationProperties choiceConfiguration;

  public SaveWizardModel(SaveConfiguration saveConfiguration,
      ChoiceWizardVisualizationProperties choiceConfiguration) {
    Ensure.ensureArgumentNotNull(saveConfiguration);
    Ensure.ensureArgumentNotNull(choiceConfiguration);
    this.saveConfiguration = saveConfiguration;
    this.choiceConfiguration = choiceConfiguration;
    // A configuration with no handlers is rejected, since getCurrentTypeHandler would have nothing
    // to return.
    Ensure.ensureArgumentTrue("typeHandlers.length > 0", //$NON-NLS-1$
        saveConfiguration.getTypeHandlerCount() > 0);
    this.access = CadenzaUserManager.ACCESS_USER;
    // Starts with user-level access and the authorization's default group until the wizard sets
    // other values.
    this.groupId = saveConfiguration.getDefaultGroupId();
  }

  public ISaveHandler getCurrentTypeHandler() {
    // The choice page's selected index is used directly as the handler index, relying on the
    // factory's matching order.
    return saveConfiguration.getTypeHandler(choiceConfiguration.getSelectedIndex());
  }

  public void setAccess(int access) {
    if (access == this.access) {
      return;
    }
    this.access = access;
    fireChangeEvent();
  }

  @Override
  public int getAccess() {
    return access;
  }

  public void setGroupId(int groupId) {
    if (groupId == this.groupId) {
      return;
    }
    this.groupId = groupId;
    fireChangeEvent();
  }

  @Override
  public int getGroupId() {
    return groupId;
  }

  public SaveConfiguration getConfiguration() {
    return saveConfiguration;
  }

}
