/*
 * Pairs a dialog page with its content component. The content is created from the page on the
 * first request and cached, so repeated selections of the same entry reuse one component.
 */
package de.gallanix.cadenza.preference.manager.dialog;

import javax.swing.JComponent;

import net.gallanix.commons.swing.dialog.userdialog.IBasicDialogPage;

public class DialogPageWithContent {

  private final IBasicDialogPage page;
  private JComponent content;

  public DialogPageWithContent(IBasicDialogPage page) {
    this.page = page;
  }

  public IBasicDialogPage getPage() {
    return page;
  }

  public JComponent getContent() {
    if (content != null) {
      return content;
    }
    content = page.createContent();
    return content;
  }
}
