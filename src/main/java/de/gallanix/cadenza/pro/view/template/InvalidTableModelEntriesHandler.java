/*
 * Reports table models that contain invalid entries by showing a warning dialog with a fold-out
 * page listing the rows. handleInvalidTableModel checks the module configuration first and only
 * logs a warning when the dialog is disabled. showInvalidTableModelDialog skips that check, and
 * getInvalidTableModelDialog only builds the dialog so the caller can show it.
 */
package de.gallanix.cadenza.pro.view.template;

import de.gallanix.cadenza.pro.module.CadenzaProModule;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.awt.Component;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.message.IMessage;
import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.foldout.FoldOutDialog;
import net.gallanix.commons.swing.dialog.message.MessageDialogFactory;

public class InvalidTableModelEntriesHandler {

  private final static Logger logger = Logging.getLogger(InvalidTableModelEntriesHandler.class);

  /**
   * Text shown in place of null cells in the fold-out table; the constructor rejects null.
   */
  private final String nullValueDisplayText;

  public InvalidTableModelEntriesHandler(String nullValueDisplayText) {
    Ensure.ensureArgumentNotNull(nullValueDisplayText);
    this.nullValueDisplayText = nullValueDisplayText;
  }
  
  public void handleInvalidTableModel( Component displayComponent, 
                                       TableModel tableModel) {
    // Configuration is read on every call, so a change takes effect the next time invalid entries
    // are handled.
    if (!CadenzaProModule.getInstance().getConfiguration().isShowInvalidTableEntriesDialog()) {
      logger.warn("Invalid entries in tablemodel ignored - not shown since showing is disabled in configuration.");
      return;
    }
    showInvalidTableModelDialog(displayComponent, tableModel);
  }

  public void showInvalidTableModelDialog( Component displayComponent, 
                                           TableModel tableModel) {
    FoldOutDialog dialog = getInvalidTableModelDialog(displayComponent, tableModel);
    dialog.show();
  }

  /**
   * Each call creates a new dialog and a new page over the given model. The message is marked as a
   * warning.
   */
  public FoldOutDialog getInvalidTableModelDialog( Component displayComponent, 
                                                   TableModel tableModel) {
    IMessage message = new Message("Ungültige Werte in der Attributtabelle",
                                   "Die Attributtabelle enthält ungültige Einträge, die bei der "
                                           + "Verarbeitung ignoriert wurden.", MessageType.WARNING);
    return MessageDialogFactory.createFoldOutMessageDialog(displayComponent,
                                                           message,
                                                           new InvalidTableModelDialogPage(tableModel,
                                                                                           nullValueDisplayText));
  }
}
