/*
 * Builds a page from the panels a subclass adds in addPanels. Each panel's change re-checks the
 * page's input, and each panel's finish request becomes the page's own finish request. The panels
 * exist only after createContent, so before that the message is the default one and requestFocus
 * does nothing.
 */
package net.gallanix.commons.swing.dialog.input;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;

/**
 * A dialog page made of smart dialog panels; it shows the most severe message of its panels, or
 * its default message.
 */
public abstract class SmartDialogPage extends AbstractDialogPage {

  private SmartDialogPanels panels;

  public SmartDialogPage(IBasicMessage defaultMessage) {
    super(defaultMessage);
  }

  public SmartDialogPage(String defaultMessageText) {
    super(defaultMessageText);
  }

  protected abstract void addPanels(ISmartDialogPanelsBuilder builder);

  @Override
  public JComponent createContent() {
    panels = new SmartDialogPanels();
    addPanels(panels);
    return panels.createContent(new IChangeListener() {
      @Override
      public void stateChanged() {
        checkInputValid();
      }
    }, new IRequestFinishListener() {
      @Override
      public void requestFinish() {
        fireRequestFinish();
      }
    });
  }

  @Override
  public IBasicMessage createCurrentMessage() {
    // Example: if one panel reports an error, that error is shown; if every panel returns null,
    // the default message is shown.
    IBasicMessage message = panels == null ? null : panels.createMessage();
    return message != null ? message : getDefaultMessage();
  }

  @Override
  public void requestFocus() {
    if (panels != null) {
      panels.requestFocus();
    }
  }
}
