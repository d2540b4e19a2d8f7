/*
 * Builds a fold-out page's component once, on the first getContent call, and returns that same
 * component afterwards.
 */
package net.gallanix.commons.swing.dialog.foldout;

import javax.swing.JComponent;

public abstract class AbstractFoldOutPage implements IFoldOutPage {

  private JComponent content;

  @Override
  public final JComponent getContent() {
    if (content == null) {
      content = createContent();
    }
    return content;
  }

  protected abstract JComponent createContent();
}
