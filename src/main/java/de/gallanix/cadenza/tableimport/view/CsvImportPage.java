/*
 * Wizard page for picking a CSV file and its separator and delimiter settings. The base class gets
 * the title, default message and model, and createComponent builds the CsvImportPanel that
 * supplies the page's content.
 */
package de.gallanix.cadenza.tableimport.view;

import de.gallanix.cadenza.tableimport.model.CsvImportModel;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.wizard.IWizardConfiguration;

public class CsvImportPage extends AbstractTableImportFileSelectionPage {

  private static final BasicMessage DEFAULT_MESSAGE = new BasicMessage(
      "Bitte wählen Sie eine Datei aus und spezifizieren Sie, mit welchen Trennzeichen und Begrenzern die CSV-Datei zu lesen ist.");
  private final CsvImportModel model;
  private CsvImportPanel importPanel;

  public CsvImportPage(final CsvImportModel model) {
    super(
        "CSV-Daten",
        DEFAULT_MESSAGE,
        model);
    // The null check can only follow the super call, which must come first in the constructor.
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
  }

  public CsvImportPage(final CsvImportModel model, final IWizardConfiguration configuration) {
    this(model);
    Ensure.ensureArgumentNotNull(configuration);
    setWizard(configuration);
  }

  public final void requestFocus() {
    // Callable only after createComponent has run, since importPanel is null until then.
    importPanel.requestFocus();
  }

  @Override
  protected final JComponent createComponent() {
    importPanel = new CsvImportPanel(model);
    return importPanel.getContent();
  }
}
