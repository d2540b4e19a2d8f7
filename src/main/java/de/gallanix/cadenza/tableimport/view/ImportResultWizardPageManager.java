/*
 * Defines the page sequence for one import choice: the given file selection page, followed by a
 * page for choosing the object type. That page's configuration checks attribute names against the
 * columns of the selected import's table.
 */
package de.gallanix.cadenza.tableimport.view;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.tableimport.model.ICadenzaObjectTypeSelectionConfiguration;
import de.gallanix.cadenza.tableimport.model.ImportResultModel;

import java.awt.Component;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.wizard.IWizardConfiguration;
import net.gallanix.commons.swing.dialog.wizard.managed.DefaultWizardPageManager;
import net.gallanix.commons.swing.dialog.wizard.managed.IFinishingWizardPageManager;

public class ImportResultWizardPageManager extends DefaultWizardPageManager implements
    IFinishingWizardPageManager {

  public ImportResultWizardPageManager(ImportResultModel model,
      ICadenzaObjectType[] cadenzaObjectTypes, IWizardConfiguration wizard,
      AbstractTableImportFileSelectionPage fileSelectionPage) {
    Ensure.ensureArgumentNotNull(model);
    Ensure.ensureArgumentNotNull(cadenzaObjectTypes);
    Ensure.ensureArgumentNotNull(wizard);
    addPage(fileSelectionPage);
    final ICadenzaObjectTypeSelectionConfiguration configuration = new WizardCadenzaObjectTypeSelectionConfiguration(
        cadenzaObjectTypes, model);
    addPage(new CadenzaObjectTypeSelectionPage(
        model.getObjectTypeSelectionModel(),
        configuration,
        wizard));
  }

  /**
   * Finishing always succeeds without further work. The caller reads the result from the shared
   * model once the wizard has closed.
   */
  public boolean performFinish(Component parentComponent) {
    return true;
  }
}
