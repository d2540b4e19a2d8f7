/*
 * Dialog configuration for style edit pages that applies the page's edit model when the user
 * confirms.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.style;

import java.awt.Component;

import net.gallanix.commons.swing.dialog.userdialog.DefaultDialogConfiguration;

public abstract class AbstractStyleEditDialogConfiguration extends DefaultDialogConfiguration {

  public AbstractStyleEditDialogConfiguration(AbstractStyleDialogPage page) {
    super(page);
  }

  /**
   * @return the edit model from the page that currently is active
   */
  public AbstractStyleEditModel getEditModel() {
    return ((AbstractStyleDialogPage) getDialogPage()).getModel();
  }

  @Override
  public final boolean performOk(Component parentComponent) {
    // Changes reach the edit model only here; the method is final and always returns true after
    // applying.
    getEditModel().applyChanges();
    return true;
  }
}
