/*
 * Fixes the export wizard's page order, the entry tree page first and then the location page, and
 * keeps the location page so the configuration can read the chosen file at finish.
 */
package de.gallanix.cadenza.pro.view.export.wizard;

public class ExportWizardPageManager extends PageManager {
  private final ExportLocationPage exportLocationPage;

  public ExportWizardPageManager(ExportWizardConfiguration wizard) {
    addPage(new ExportTreePage(wizard));
    exportLocationPage = new ExportLocationPage(wizard);
    addPage(exportLocationPage);
  }

  public ExportLocationPage getExportLocationPage() {
    return exportLocationPage;
  }
}
