/*
 * Builds the managed save wizard used for templates. It creates a SaveConfiguration with group
 * authorization from UserRegistrySaveGroups and a fixed German label, registers each given save
 * handler, and passes the dialog title and a default message from the module resources to
 * SaveWizardFactory.
 */
package de.gallanix.cadenza.pro.persistence;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.cadenza.pro.view.savewizard.ISaveHandler;
import de.gallanix.cadenza.pro.view.savewizard.SaveConfiguration;
import de.gallanix.cadenza.pro.view.savewizard.SaveWizardFactory;
import de.gallanix.lib.resources.IResources;

import net.gallanix.commons.swing.dialog.wizard.managed.AbstractManagedWizardConfiguration;

public class TemplateSaveWizardFactory {

  private final ICadenzaModel cadenzaModel;
  private final String saveDialogTitle;
  /**
   * Shared by all instances and used only for the wizard's default type-page message.
   */
  private static final IResources resources = CadenzaProResources.getInstance();

  public TemplateSaveWizardFactory(ICadenzaModel cadenzaModel, String saveDialogTitle) {
    this.cadenzaModel = cadenzaModel;
    this.saveDialogTitle = saveDialogTitle;
  }

  public AbstractManagedWizardConfiguration createTemplateSaveWizard(ISaveHandler[] saveHandlers) {
    final SaveConfiguration saveConfiguration = new SaveConfiguration(new UserRegistrySaveGroups(
        cadenzaModel), "Ihre Vorlage");
    // Handlers are registered in array order; an empty array registers none.
    for (ISaveHandler element : saveHandlers) {
      saveConfiguration.addTypeHandler(element);
    }
    return SaveWizardFactory.createSaveWizard(saveDialogTitle, saveConfiguration,
        resources.getString("SaveWizard.TypePage.DefaultMessage")); //$NON-NLS-1$
  }
}
