package net.gallanix.commons.swing.dialog.wizard.managed;

import java.awt.Component;

import de.gallanix.cadenza.pro.view.wizard.IWizardPageManager;

/** A page manager that also does the work of the wizard when it is finished. */
public interface IFinishingWizardPageManager extends IWizardPageManager {

  /** @return false to keep the wizard open */
  @Override
  boolean performFinish(Component parentComponent);
}
