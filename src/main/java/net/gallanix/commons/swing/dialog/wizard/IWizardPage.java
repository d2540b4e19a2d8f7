package net.gallanix.commons.swing.dialog.wizard;

import net.gallanix.commons.core.message.IBasicMessage;

/** A wizard step that knows its wizard and its neighbours. */
public interface IWizardPage extends IBasicWizardPage {

  /**
   * Shown when the page is updated and whenever it reports no message of its own.
   */
  IBasicMessage getDefaultMessage();

  /** @return the next page, or null on the last page */
  IWizardPage getNextPage();

  /** @return the previous page, or null on the first page */
  IWizardPage getPreviousPage();

  /**
   * Null until set; WizardDialog sets this configuration when it adds a page that has none.
   */
  IWizardConfiguration getWizard();

  void setWizard(IWizardConfiguration wizard);
}
