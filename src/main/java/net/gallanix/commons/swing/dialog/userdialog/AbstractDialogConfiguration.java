/*
 * Holds the page and button configuration that a UserDialog reads. It defaults to the factory's
 * default buttons, a visible header, no additional buttons and an OK that never objects;
 * subclasses override what differs.
 */
package net.gallanix.commons.swing.dialog.userdialog;

import java.awt.Component;

import javax.swing.JComponent;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.userdialog.buttons.DialogButtonConfigurationFactory;
import net.gallanix.commons.swing.dialog.userdialog.buttons.IDialogButtonConfiguration;

/** A dialog configuration with OK/cancel, a header and no additional buttons unless overridden. */
public abstract class AbstractDialogConfiguration implements IDialogConfiguration {

  private final IDialogPage dialogPage;
  private final IDialogButtonConfiguration buttonConfiguration;

  public AbstractDialogConfiguration(IDialogPage dialogPage) {
    this(dialogPage, DialogButtonConfigurationFactory.createDefault());
  }

  public AbstractDialogConfiguration(IDialogPage dialogPage, IDialogButtonConfiguration buttonConfiguration) {
    // Both are required, because UserDialog uses them without a null check.
    Ensure.ensureArgumentNotNull(dialogPage);
    Ensure.ensureArgumentNotNull(buttonConfiguration);
    this.dialogPage = dialogPage;
    this.buttonConfiguration = buttonConfiguration;
  }

  @Override
  public IDialogPage getDialogPage() {
    return dialogPage;
  }

  @Override
  public IDialogButtonConfiguration getButtonConfiguration() {
    return buttonConfiguration;
  }

  @Override
  public JComponent[] createAdditionalButtons() {
    // Returns a fresh empty array; UserDialog copies it into a list and then appends OK and
    // cancel.
    return new JComponent[0];
  }

  @Override
  public boolean isHeaderPanelVisible() {
    return true;
  }

  @Override
  public boolean performOk(Component parentComponent) {
    // Runs only after the page has accepted OK; returning false keeps the dialog open.
    return true;
  }
}
