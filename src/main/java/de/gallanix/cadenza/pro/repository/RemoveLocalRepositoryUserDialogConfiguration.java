/*
 * Dialog configuration shown when a local repository in an outdated version cannot be read. A
 * single error-message page (German text) says the local repository has to be deleted to start,
 * which loses all locally stored views and further processing, and that quitting is the
 * alternative. The two buttons offer exactly these choices, and the header panel is hidden.
 */
package de.gallanix.cadenza.pro.repository;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.dialog.message.MessageDialogPage;
import net.gallanix.commons.swing.dialog.userdialog.DefaultDialogConfiguration;
import net.gallanix.commons.swing.dialog.userdialog.buttons.DialogButtonConfiguration;

public class RemoveLocalRepositoryUserDialogConfiguration extends DefaultDialogConfiguration<MessageDialogPage> {

  public RemoveLocalRepositoryUserDialogConfiguration() {
    // The delete label is given first and the quit label second; DialogButtonConfiguration decides
    // how each label maps to a result.
    super(new MessageDialogPage(new Message(
        "Es ist ein lokales Repository in einer veralteten Version vorhanden. "
            + "Das Repository kann von dieser Cadenza-Version nicht gelesen werden.\n\n"
            + "Um Cadenza zu starten, müssen Sie das lokale Repository löschen lassen. "
            + "Dabei gehen alle lokal gespeicherten Informationssichten und Weiterverarbeitungen verloren.\n\n"
            + "Alternativ können Sie Cadenza beenden.",
        MessageType.ERROR)), new DialogButtonConfiguration(
        "Lokales Repository löschen", "Beenden"));
  }

  @Override
  public boolean isHeaderPanelVisible() {
    return false;
  }

}
