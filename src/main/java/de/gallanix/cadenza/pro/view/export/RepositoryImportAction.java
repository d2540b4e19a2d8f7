/*
 * Lets the user pick an archive with the import file chooser configuration and imports it through
 * RepositoryImporter; cancelling the chooser does nothing, and import failures, including a lost
 * login or a remote error, are shown as a message rather than thrown.
 */
package de.gallanix.cadenza.pro.view.export;

import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.cadenza.pro.export.PortingException;
import de.gallanix.cadenza.pro.export.RepositoryImporter;

import java.awt.Component;
import java.rmi.RemoteException;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.IActionConfiguration;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.filechooser.SmartFileChooser;
import net.gallanix.commons.swing.filechooser.configuration.IFileChooserOpenConfiguration;
import net.gallanix.commons.swing.filechooser.result.IFileChooserOpenResult;

public class RepositoryImportAction extends SmartAction {

  private final ICadenzaModel cadenzaModel;

  public RepositoryImportAction(ICadenzaModel cadenzaModel, IActionConfiguration actionConfiguration) {
    super(actionConfiguration);
    Ensure.ensureArgumentNotNull(cadenzaModel);
    this.cadenzaModel = cadenzaModel;
  }

  @Override
  protected void execute(Component parentComponent) {
    IFileChooserOpenConfiguration importConfiguration = RepositoryFileChooserConfiguration.getImportConfiguration();
    IFileChooserOpenResult openResult = SmartFileChooser.getInstance().performOpenFileChooser(
        parentComponent,
        importConfiguration);
    // The importer is created only after a file was chosen, so a cancelled chooser touches no
    // repository.
    if (openResult.isCanceled()) {
      return;
    }
    try {
      // The importer works on the central repository current when the action runs; it writes
      // central, so the user's local items stay out of it.
      new RepositoryImporter(
          cadenzaModel,
          cadenzaModel.getPlatform().getCentralRepositoryManagement().getRepository(
              cadenzaModel.getUserData().getUserId())).importRepository(openResult.getSelectedFile());
    }
    catch (PortingException | LoginLostException | RemoteException e) {
      // PortingException, LoginLostException and RemoteException share this one handler, which
      // reports at the parent component; other unchecked exceptions propagate out of execute.
      SwingMessageIndicator.showMessage(parentComponent, new Message("Import fehlgeschlagen", e));
    }
  }
}
