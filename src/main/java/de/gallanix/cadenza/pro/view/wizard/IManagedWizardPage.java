package de.gallanix.cadenza.pro.view.wizard;

import net.gallanix.commons.swing.dialog.wizard.IWizardPage;

/**
 * IManagedWizardPages are nested within an AbstractWizardPageManager for ordering. Most
 * importantly this allows for dynamic creation of page flows.
 */
public interface IManagedWizardPage extends IWizardPage {

  /**
   * Some Wizardpages are only applicable under certain circumstances
   * 
   * @see AbstractWizardPageManager for use.
   * @return true if the page is applicable
   */
  public boolean isApplicable();
}
