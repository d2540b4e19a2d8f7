/*
 * Adapts the save-location dialog page into a wizard page. Finish stays enabled only while the
 * dialog page shows no error and the shared finish strategy agrees. SaveWizardPageManager bases
 * that strategy on the handler's additional pages.
 */
package de.gallanix.cadenza.pro.view.savewizard;

import net.gallanix.commons.swing.dialog.wizard.IWizardConfiguration;
import net.gallanix.commons.swing.dialog.wizard.managed.DialogWizardPageAdapter;

public class SaveLocationWizardPage extends DialogWizardPageAdapter {

  private final IFinishStrategy finishStrategy;
  private final SaveLocationDialogPage dialogPage;

  public SaveLocationWizardPage(IWizardConfiguration parent, SaveLocationDialogPage dialogPage,
      IFinishStrategy finishStrategy) {
    super(dialogPage, parent);
    this.dialogPage = dialogPage;
    this.finishStrategy = finishStrategy;
  }

  @Override
  public boolean canFinish() {
    return !dialogPage.isErrorMessage() && finishStrategy.canFinish();
  }
}
