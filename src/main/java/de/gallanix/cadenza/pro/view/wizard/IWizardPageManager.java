package de.gallanix.cadenza.pro.view.wizard;

import java.awt.Component;

import net.gallanix.commons.swing.dialog.wizard.IWizardPage;

public interface IWizardPageManager {

  /**
   * The first page shown when the wizard opens.
   */
  public IWizardPage getStartPage();

  /**
   * Return the next page associated with a page
   * 
   * @param page the page for which we want the next
   * @return the next page. Needs to be null if there isn't any.
   */
  public IWizardPage getNextPage(
      IWizardPage page);

  /**
   * Return the previous page associated with a page.
   * 
   * @param page the page for which we want the previous.
   * @return the previous page. Needs to be null if there is none
   */
  public IWizardPage getPreviousPage(
      IWizardPage page);

  /**
   * This is called when executing an IWizard
   * 
   * @param parentComponent the parental component
   * @return true if it worked without error.
   */
  public boolean performFinish(
      final Component parentComponent);
}
