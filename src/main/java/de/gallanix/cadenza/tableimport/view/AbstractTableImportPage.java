/*
 * Base for the table-import wizard pages: help is always off, every page is applicable, and Finish
 * depends on the current message and on whether a next page exists.
 */
package de.gallanix.cadenza.tableimport.view;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.wizard.AbstractWizardPage;
import net.gallanix.commons.swing.dialog.wizard.IWizardConfiguration;
import de.gallanix.cadenza.pro.view.wizard.IManagedWizardPage;

public abstract class AbstractTableImportPage extends AbstractWizardPage implements
    IManagedWizardPage {

  protected AbstractTableImportPage(String description, IBasicMessage defaultMessage) {
    super(description, defaultMessage);
  }

  public AbstractTableImportPage(
      String description,
      String title,
      IBasicMessage defaultMessage,
      IWizardConfiguration configuration) {
    super(description, title, defaultMessage, configuration);
  }

  /**
   * Finish is allowed only on the last page, that is when getNextPage is null, and only while the
   * page's current message is not an error. For example, a valid page that has a following page
   * still returns false.
   */
  @Override
  public final boolean canFinish() {
    if (createCurrentMessage().isErrorMessage()) {
      return false;
    }
    return getNextPage() == null;
  }

  public final boolean isHelpAvailable() {
    return false;
  }

  public final void performHelp() {
    // Callers should check isHelpAvailable, which is always false, before calling this.
    throw new UnsupportedOperationException("help not available"); //$NON-NLS-1$
  }

  public final boolean isApplicable() {
    return true;
  }
}
