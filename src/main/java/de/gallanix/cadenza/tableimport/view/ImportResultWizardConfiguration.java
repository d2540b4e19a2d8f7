/*
 * Sets up a choice wizard whose first step asks for the file format, with one choice per table
 * import type. For each type it creates the file selection page and its import model and registers
 * that model with the shared ImportResultModel. It also builds a page manager that follows the
 * file page with an object type selection page. The shared model receives the wizard's selected
 * index model, and the action reads its selected import model after the wizard finishes.
 */
package de.gallanix.cadenza.tableimport.view;

import de.gallanix.cadenza.pro.view.wizard.choice.ChoiceWizardConfiguration;
import de.gallanix.cadenza.pro.view.wizard.choice.ChoiceWizardMessageTexts;
import de.gallanix.cadenza.pro.view.wizard.choice.WizardChoice;
import de.gallanix.cadenza.tableimport.model.AbstractTableImportModel;
import de.gallanix.cadenza.tableimport.model.ImportResultConfiguration;
import de.gallanix.cadenza.tableimport.model.ImportResultModel;
import de.gallanix.cadenza.tableimport.model.TableImportType;

import javax.swing.Icon;

public class ImportResultWizardConfiguration extends ChoiceWizardConfiguration {

  private final ImportResultModel model;

  public ImportResultWizardConfiguration(ImportResultConfiguration configuration) {
    super(new ChoiceWizardMessageTexts("Dateiformat auswählen", "Dateiformat",
        "Bitte wählen Sie aus, in welchem Format die Daten vorliegen.", "Dateiformat:",
        "Es ist kein Dateiformat ausgewählt. Wählen Sie bitte ein Dateiformat aus der Liste aus."));
    // The model must exist before addType runs, because each type registers its import model with
    // it.
    model = new ImportResultModel(getConfiguration().getSelectedIndexModel());
    final TableImportType[] importTypes = TableImportType.getAll();
    for (TableImportType element : importTypes) {
      addType(configuration, element);
    }
  }

  private void addType(ImportResultConfiguration configuration, TableImportType type) {
    final AbstractTableImportFileSelectionPage fileSelectionPage = TableImportFileSelectionPageFactory
        .createPage(type, configuration.getTableImportConfiguration(), this);
    final AbstractTableImportModel tableImportModel = fileSelectionPage.getModel();
    // Import models and choices are added in the same loop, one of each per type, so they share
    // the same order.
    model.addTableImportModel(tableImportModel);
    final ImportResultWizardPageManager pageManager = new ImportResultWizardPageManager(model,
        configuration.getObjectTypes(), this, fileSelectionPage);
    final Icon icon = TableImportTypeIconProvider.getIcon(type);
    addChoice(new WizardChoice(pageManager, icon, type.getPrintName()));
  }

  public ImportResultModel getModel() {
    return model;
  }
}
