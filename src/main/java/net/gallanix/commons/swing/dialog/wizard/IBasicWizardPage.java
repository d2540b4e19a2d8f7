package net.gallanix.commons.swing.dialog.wizard;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.model.listener.IChangeListener;

/** A step of a wizard as the {@link WizardDialog} sees it. */
public interface IBasicWizardPage {

  String getTitle();

  String getDescription();

  /** @return the content, created on the first call */
  JComponent getContent();

  /** @return the message about the current input */
  IBasicMessage getMessage();

  /**
   * WizardDialog enables its finish button from this on every state update.
   */
  boolean canFinish();

  /**
   * WizardDialog also needs a following page before it enables next.
   */
  boolean canFlipToNextPage();

  /** Called each time the page is shown. */
  void update();

  /** Called when the wizard moves on from the page. */
  void leave();

  boolean isHelpAvailable();

  /**
   * WizardDialog calls this only while the current page reports help as available.
   */
  void performHelp();

  void requestFocus();

  /** The listener is told whenever the message or navigability of the page may have changed. */
  void addPageChangeListener(IChangeListener listener);
}
