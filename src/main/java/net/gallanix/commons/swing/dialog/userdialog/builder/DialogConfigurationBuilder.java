/*
 * Collects options and then creates a DefaultDialogConfiguration for a page; the only option so
 * far hides the header panel.
 */
package net.gallanix.commons.swing.dialog.userdialog.builder;

import net.gallanix.commons.swing.dialog.userdialog.DefaultDialogConfiguration;
import net.gallanix.commons.swing.dialog.userdialog.IDialogConfiguration;
import net.gallanix.commons.swing.dialog.userdialog.IDialogPage;

/** Builds a dialog configuration step by step. */
public class DialogConfigurationBuilder {

  private boolean headerPanelVisible = true;

  public DialogConfigurationBuilder invisibleHeaderPanel() {
    headerPanelVisible = false;
    return this;
  }

  public IDialogConfiguration create(IDialogPage dialogPage) {
    // The value is copied, so a configuration created earlier keeps it even after
    // invisibleHeaderPanel is called later.
    final boolean headerVisible = headerPanelVisible;
    return new DefaultDialogConfiguration<IDialogPage>(dialogPage) {
      @Override
      public boolean isHeaderPanelVisible() {
        return headerVisible;
      }
    };
  }
}
