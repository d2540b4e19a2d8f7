/*
 * Adapts a page manager to the wizard configuration. addPages creates the manager, and the start
 * page, page order and finishing are all delegated to it. Every delegating method needs addPages
 * to have run first, which WizardDialog.getDialog does before anything else.
 */
package net.gallanix.commons.swing.dialog.wizard.managed;

import java.awt.Component;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.wizard.AbstractWizardConfiguration;
import net.gallanix.commons.swing.dialog.wizard.IBasicWizardPage;
import net.gallanix.commons.swing.dialog.wizard.IWizardPage;
import net.gallanix.commons.swing.dialog.wizard.WizardDialog;

/** A wizard whose page order and finishing are left to a page manager. */
public abstract class AbstractManagedWizardConfiguration extends AbstractWizardConfiguration {

  private IFinishingWizardPageManager pageManager;

  protected abstract IFinishingWizardPageManager createPageManager();

  @Override
  public void addPages() {
    pageManager = createPageManager();
    // A null manager fails here rather than at the first navigation call.
    Ensure.ensureNotNull(pageManager);
  }

  @Override
  public IBasicWizardPage getStartingPage() {
    return pageManager.getStartPage();
  }

  @Override
  public IBasicWizardPage getNextPage(IWizardPage page) {
    return pageManager.getNextPage(page);
  }

  @Override
  public IBasicWizardPage getPreviousPage(IWizardPage page) {
    return pageManager.getPreviousPage(page);
  }

  @Override
  public boolean performFinish(Component parentComponent) {
    return pageManager.performFinish(parentComponent);
  }

  /** Shows the wizard modally; @return whether it was finished */
  public boolean show(Component parentComponent) {
    // Returns true only when the wizard was finished, since isCanceled is false only after
    // performFinish succeeded.
    WizardDialog dialog = new WizardDialog(parentComponent, this);
    dialog.show();
    return !dialog.isCanceled();
  }
}
