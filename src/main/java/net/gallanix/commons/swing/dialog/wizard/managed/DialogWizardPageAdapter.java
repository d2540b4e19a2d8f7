/*
 * Wraps a dialog page as a wizard step. Content, message, focus and the finish and next decisions
 * come from the dialog page, and leave() runs its performOk. Input validity changes of the dialog
 * page trigger checkInputValid, whose new message reaches WizardDialog through the page change
 * listeners.
 */
package net.gallanix.commons.swing.dialog.wizard.managed;

import javax.swing.JComponent;

import de.gallanix.cadenza.pro.view.wizard.IManagedWizardPage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.dialog.userdialog.IDialogPage;
import net.gallanix.commons.swing.dialog.wizard.AbstractWizardPage;
import net.gallanix.commons.swing.dialog.wizard.IWizardConfiguration;

/** Shows a dialog page as a wizard step; leaving the step confirms the page as OK would. */
public class DialogWizardPageAdapter extends AbstractWizardPage implements IManagedWizardPage {

  private final IDialogPage dialogPage;

  public DialogWizardPageAdapter(IDialogPage dialogPage, IWizardConfiguration wizard) {
    // The header description falls back to the title when the dialog page has none.
    super(dialogPage.getDescription() != null ? dialogPage.getDescription() : dialogPage.getTitle(),
        dialogPage.getTitle(),
        dialogPage.getDefaultMessage(),
        wizard);
    this.dialogPage = dialogPage;
    dialogPage.addInputValidityListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        checkInputValid();
      }
    });
  }

  @Override
  protected JComponent createContent() {
    return dialogPage.createContent();
  }

  @Override
  protected IBasicMessage createCurrentMessage() {
    IBasicMessage message = dialogPage.createCurrentMessage();
    // A null message from the dialog page is replaced by the default message.
    return message != null ? message : getDefaultMessage();
  }

  @Override
  public boolean canFinish() {
    return dialogPage.canFinish();
  }

  @Override
  public boolean canFlipToNextPage() {
    // Moving on needs the same condition as finishing.
    return dialogPage.canFinish();
  }

  @Override
  public void leave() {
    // WizardDialog calls this before moving to the next page and before finishing, but not when
    // going back.
    dialogPage.performOk();
  }

  @Override
  public void requestFocus() {
    dialogPage.requestFocus();
  }

  @Override
  public boolean isApplicable() {
    return true;
  }
}
