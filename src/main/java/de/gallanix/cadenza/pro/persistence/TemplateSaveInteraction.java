/*
 * Asks the user whether a freshly created template should be saved and, on yes, opens the template
 * save wizard. perform returns at once if template persistence is disabled for the object type,
 * and otherwise shows a yes/no confirmation. performSaveTemplate can also be called directly to
 * skip the question. It builds exactly one save handler through TemplateSaveHandlerFactory and
 * shows a wizard built by TemplateSaveWizardFactory over the parent component.
 */
package de.gallanix.cadenza.pro.persistence;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.pro.view.savewizard.ISaveHandler;

import java.awt.Component;

import javax.swing.JOptionPane;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.wizard.managed.AbstractManagedWizardConfiguration;

public class TemplateSaveInteraction {

  private final ICadenzaObjectType cadenzaObjectType;
  private final Component parentComponent;
  private final ICadenzaModel cadenzaModel;
  private final TemplateType templateType;
  private final IOutputStreamPersister persister;
  private final String saveDialogTitle;
  private final String typeDescription;

  public TemplateSaveInteraction(
      Component parentComponent,
      ICadenzaObjectType businessObjectType,
      TemplateType templateType,
      ICadenzaModel cadenzaModel,
      IOutputStreamPersister persister,
      String saveDialogTitle,
      String typeDescription) {

    // Every constructor argument is checked before any field is set, so a null fails at
    // construction instead of later in perform.
    Ensure.ensureArgumentNotNull(parentComponent);
    Ensure.ensureArgumentNotNull(businessObjectType);
    Ensure.ensureArgumentNotNull(templateType);
    Ensure.ensureArgumentNotNull(cadenzaModel);
    Ensure.ensureArgumentNotNull(persister);
    Ensure.ensureArgumentNotNull(saveDialogTitle);
    Ensure.ensureArgumentNotNull(typeDescription);
    this.parentComponent = parentComponent;
    this.cadenzaObjectType = businessObjectType;
    this.templateType = templateType;
    this.cadenzaModel = cadenzaModel;
    this.persister = persister;
    this.saveDialogTitle = saveDialogTitle;
    this.typeDescription = typeDescription;
  }

  public void perform() {
    // No dialog is shown at all when the object type disables template persistence.
    if (!cadenzaObjectType.isTemplatePersistenceEnabled()) {
      return;
    }

    int option = JOptionPane.showConfirmDialog(parentComponent,
        "Wollen Sie die erstellte Vorlage speichern?", "Vorlage speichern", JOptionPane.YES_NO_OPTION, //$NON-NLS-1$ //$NON-NLS-2$
        JOptionPane.QUESTION_MESSAGE);

    // Only YES_OPTION saves; NO or closing the dialog leaves without saving.
    if (option == JOptionPane.YES_OPTION) {
      performSaveTemplate();
    }
  }

  public void performSaveTemplate() {
    // A new handler, and with it a fresh repository listing, is created each time the save is
    // performed.
    ISaveHandler[] saveHandlers = new ISaveHandler[] { new TemplateSaveHandlerFactory(
        cadenzaObjectType, templateType, cadenzaModel, persister, typeDescription).createSaveHandler() };

    AbstractManagedWizardConfiguration wizard = new TemplateSaveWizardFactory(cadenzaModel,
        saveDialogTitle).createTemplateSaveWizard(saveHandlers);
    wizard.show(parentComponent);
  }
}
