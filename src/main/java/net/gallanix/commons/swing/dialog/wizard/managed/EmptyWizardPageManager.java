/*
 * Offers no pages and a finish that always succeeds. In WizardDialog the null start page leaves
 * back, next and finish disabled, so only cancel is usable.
 */
package net.gallanix.commons.swing.dialog.wizard.managed;

import java.awt.Component;

import de.gallanix.cadenza.pro.view.wizard.IWizardPageManager;
import net.gallanix.commons.swing.dialog.wizard.IWizardPage;

/** A page manager without pages, for flows that need none. */
public class EmptyWizardPageManager implements IWizardPageManager {

  @Override
  public IWizardPage getStartPage() {
    return null;
  }

  @Override
  public IWizardPage getNextPage(IWizardPage page) {
    return null;
  }

  @Override
  public IWizardPage getPreviousPage(IWizardPage page) {
    return null;
  }

  @Override
  public boolean performFinish(Component parentComponent) {
    return true;
  }
}
