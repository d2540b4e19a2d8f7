/*
 * Dialog configuration for saving into a repository. It wraps a single RepositorySaveDialogPage
 * built from the given context, node factory registry and display properties, and hands out the
 * name typed on that page.
 */
package de.gallanix.cadenza.pro.repository.save;

import de.gallanix.cadenza.pro.navigator.INavigatorNodeFactoryRegistry;
import de.gallanix.cadenza.pro.repository.filechooser.IRepositoryFileChooserContext;

import net.gallanix.commons.swing.dialog.userdialog.DefaultDialogConfiguration;

public class RepositorySaveDialogConfiguration extends DefaultDialogConfiguration {

  public RepositorySaveDialogConfiguration(
      IRepositoryFileChooserContext context,
      INavigatorNodeFactoryRegistry nodeFactoryRegistry,
      RepositorySaveDialogVisualizationProperties configuration) {
    super(new RepositorySaveDialogPage(context, nodeFactoryRegistry, configuration));
  }

  public String getSelectedName() {
    // The cast holds because the constructor always hands the superclass a
    // RepositorySaveDialogPage.
    return ((RepositorySaveDialogPage) getDialogPage()).getSelectedName();
  }
}
