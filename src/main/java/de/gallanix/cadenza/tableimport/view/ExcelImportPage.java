/*
 * Excel import wizard page: file selection, import on file change and validation come from the
 * base class, and the content is an ExcelImportPanel built over the same model.
 */
package de.gallanix.cadenza.tableimport.view;

import de.gallanix.cadenza.tableimport.model.ExcelImportModel;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.wizard.IWizardConfiguration;

public class ExcelImportPage extends AbstractTableImportFileSelectionPage {

  private static final BasicMessage DEFAULT_MESSAGE = new BasicMessage(
      "Bitte wählen Sie eine Excel-Datei aus.");

  private final ExcelImportModel model;

  private ExcelImportPanel importPanel;

  public ExcelImportPage(
      ExcelImportModel model,
      IWizardConfiguration configuration) {
    super("Excel-Daten", DEFAULT_MESSAGE, model); //$NON-NLS-1$
    Ensure.ensureArgumentNotNull(model);
    Ensure.ensureArgumentNotNull(configuration);
    this.model = model;
    // The base constructor takes no wizard configuration, so it is set here after construction.
    this.setWizard(configuration);
  }

  /**
   * The panel exists only after createComponent has run, so this must be called after the content
   * is built.
   */
  public void requestFocus() {
    importPanel.requestFocus();
  }

  @Override
  protected final JComponent createComponent() {
    importPanel = new ExcelImportPanel(model);
    return importPanel.getContent();
  }
}
