/*
 * A concrete configuration that keeps the page's own type P, so getDialogPage returns a P without
 * a cast at the call site.
 */
package net.gallanix.commons.swing.dialog.userdialog;

import net.gallanix.commons.swing.dialog.userdialog.buttons.IDialogButtonConfiguration;

public class DefaultDialogConfiguration<P extends IDialogPage> extends AbstractDialogConfiguration {

  public DefaultDialogConfiguration(P dialogPage) {
    super(dialogPage);
  }

  public DefaultDialogConfiguration(P dialogPage, IDialogButtonConfiguration buttonConfiguration) {
    super(dialogPage, buttonConfiguration);
  }

  @SuppressWarnings("unchecked")
  @Override
  public P getDialogPage() {
    // The cast holds, because the constructors accept only a P.
    return (P) super.getDialogPage();
  }
}
