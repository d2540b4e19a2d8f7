/*
 * Deletes the object behind the current edit model after the user confirms. The action stays
 * disabled until a non-null model is set. Forbidden deletes are reported as an information
 * message, and other auth failures as an error dialog.
 */
package de.gallanix.tools.auth.view;

import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.lib.resources.IResources;
import de.gallanix.tools.auth.model.ForbiddenOperationException;
import de.gallanix.tools.auth.model.IAdminEditModel;

import java.awt.Component;

import javax.swing.JOptionPane;

import de.gallanix.lib.auth.AuthException;
import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.action.SmartAction;

public final class DeleteAction extends SmartAction {
  
  /**
   * Edit model to delete from. While it is null the action stays disabled, so execute is not
   * reached through the enabled state.
   */
  private IAdminEditModel<?> model;

  public DeleteAction(IResources resources) {
    super("Löschen", resources.getImageIcon("Delete16.gif"));
    setEnabled(false);
  }

  public void setModel(IAdminEditModel<?> model) {
    this.model = model;
    setEnabled(model != null);
  }

  public void execute(Component component) {
    try {
      // The confirm dialog has no parent component. Cancel or closing the dialog returns something
      // other than OK_OPTION, so nothing is deleted.
      if (JOptionPane.showConfirmDialog(null, "Wirklich löschen?", "Bestätigen", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.OK_OPTION) {
        model.delete();
      }
    } catch (ForbiddenOperationException e) {
      // Shows the exception's i18n text as information rather than as an error.
      SwingMessageIndicator.showMessage(component, new Message(e.getI18nText(), MessageType.INFORMATION, e));
    } catch (AuthException ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(component, ex.getMessage(), "Fehler", JOptionPane.ERROR_MESSAGE);
    }
  }
}
