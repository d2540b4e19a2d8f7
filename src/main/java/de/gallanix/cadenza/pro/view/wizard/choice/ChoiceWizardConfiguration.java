/*
 * Configures a managed wizard that first lets the user pick one of several choices and then
 * continues with the pages of that choice. Choices must be added through addChoice before the page
 * manager is created, because ChoiceWizardPageManager rejects an empty list and takes the first
 * choice as its initial selection.
 */
package de.gallanix.cadenza.pro.view.wizard.choice;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.wizard.managed.AbstractManagedWizardConfiguration;
import net.gallanix.commons.swing.dialog.wizard.managed.IFinishingWizardPageManager;

public class ChoiceWizardConfiguration extends AbstractManagedWizardConfiguration {

  private final ChoiceWizardVisualizationProperties configuration;

  public ChoiceWizardConfiguration(IChoiceWizardMessageTexts messageTexts) {
    Ensure.ensureArgumentNotNull(messageTexts);
    this.configuration = new ChoiceWizardVisualizationProperties(messageTexts);
  }

  public void addChoice(WizardChoice wizardChoice) {
    this.configuration.addCoice(wizardChoice);
  }

  /**
   * Passes this object as the owning wizard of the choice page, together with the shared
   * properties that hold the choices.
   */
  protected IFinishingWizardPageManager createPageManager() {
    return new ChoiceWizardPageManager(this, this.configuration);
  }

  public boolean isHelpAvailable() {
    return false;
  }

  public ChoiceWizardVisualizationProperties getConfiguration() {
    return this.configuration;
  }
}
