/*
 * Wizard configuration that hands navigation to an ExportWizardPageManager and, on finish, stores
 * the file chosen on the location page in the shared ExportModel. addPages must be called before
 * any navigation or finish call, because the page manager is only created there.
 */
package de.gallanix.cadenza.pro.view.export.wizard;

import java.awt.Component;

import net.gallanix.commons.swing.dialog.wizard.AbstractWizardConfiguration;
import net.gallanix.commons.swing.dialog.wizard.IWizardPage;

public class ExportWizardConfiguration extends AbstractWizardConfiguration {

  private ExportWizardPageManager pageManager;
  private final ExportModel model;

  public ExportWizardConfiguration(ExportModel model) {
    this.model = model;
  }

  public void addPages() {
    pageManager = new ExportWizardPageManager(this);
  }

  @Override
  public IWizardPage getStartingPage() {
    return pageManager.getStartingPage();
  }

  @Override
  public IWizardPage getNextPage(IWizardPage page) {
    return pageManager.getNextPage(page);
  }

  @Override
  public IWizardPage getPreviousPage(IWizardPage page) {
    return pageManager.getPreviousPage(page);
  }

  /**
   * Finishing cannot fail here: the selected file is copied into the model and true is returned.
   */
  public boolean performFinish(Component parentComponent) {
    getModel().setExportFile(pageManager.getExportLocationPage().getSelectedFile());
    return true;
  }

  public boolean isHelpAvailable() {
    return false;
  }

  public ExportModel getModel() {
    return model;
  }

  public String getDefaultTitle() {
    return "Export"; //$NON-NLS-1$
  }

}
