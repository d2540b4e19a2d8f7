/*
 * Base class for pages of the wizard that loads condition settings from an Excel sheet. Every page
 * works on the shared LoadConditionExcelModel it receives at construction.
 */
package de.gallanix.cadenza.selection.pro.view.condition.settingspersistence;

import de.gallanix.cadenza.pro.view.wizard.IManagedWizardPage;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.wizard.AbstractWizardPage;
import net.gallanix.commons.swing.dialog.wizard.IWizardConfiguration;

public abstract class AbstractLoadConditionWizardPage extends AbstractWizardPage
    implements IManagedWizardPage {

  private final LoadConditionExcelModel model;

  protected AbstractLoadConditionWizardPage(String description, String title,
      IBasicMessage defaultMessage, LoadConditionExcelModel model,
      IWizardConfiguration wizard) {
    super(description, title, defaultMessage, wizard);
    this.model = model;
  }

  public boolean canFlipToNextPage() {
    // Moving to the next page is blocked whenever the subclass's current message is an error, on
    // top of the base class checks.
    return super.canFlipToNextPage() && !createCurrentMessage().isErrorMessage();
  }

  public LoadConditionExcelModel getModel() {
    return model;
  }

}
