/*
 * Builds a choice wizard for saving, whose first page lists one entry per save handler with that
 * handler's icon and type description. Each entry leads to its own SaveWizardPageManager. All
 * managers share one SaveWizardModel, which finds the handler by the selected choice index.
 * Choices are therefore added in the same order as the configuration's handlers.
 */
package de.gallanix.cadenza.pro.view.savewizard;

import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.cadenza.pro.view.wizard.choice.ChoiceWizardConfiguration;
import de.gallanix.cadenza.pro.view.wizard.choice.ChoiceWizardMessageTexts;
import de.gallanix.cadenza.pro.view.wizard.choice.WizardChoice;
import de.gallanix.lib.resources.IResources;

import net.gallanix.commons.swing.dialog.wizard.managed.AbstractManagedWizardConfiguration;

public class SaveWizardFactory {

  private final static IResources resources = CadenzaProResources.getInstance();

  public static AbstractManagedWizardConfiguration createSaveWizard(String title,
      SaveConfiguration saveConfiguration, String message) {
    ChoiceWizardMessageTexts texts = new ChoiceWizardMessageTexts(
        resources.getString("SaveWizard.TypePage.Description"), title, message, null);
    ChoiceWizardConfiguration configuration = new ChoiceWizardConfiguration(texts);
    SaveWizardModel model = new SaveWizardModel(saveConfiguration, configuration.getConfiguration());
    for (ISaveHandler typeHandler : saveConfiguration.getTypeHandlers()) {
      configuration.addChoice(new WizardChoice(new SaveWizardPageManager(configuration, title,
          model, typeHandler), typeHandler.getIcon(), typeHandler.getTypeDescription()));
    }
    return configuration;
  }

}
