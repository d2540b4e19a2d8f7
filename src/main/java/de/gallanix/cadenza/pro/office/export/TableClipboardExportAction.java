/*
 * Copies a table to the system clipboard as tab-separated text inside a progress dialog. Unlike
 * the file actions, it asks for no file, and the table model comes from the IExportTableProvider.
 * An InvocationTargetException from running the dialog is shown as a message dialog with the
 * localized default error text and the cause.
 */
package de.gallanix.cadenza.pro.office.export;

import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.lib.gui.resources.BasicActionIconResources;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.progress.INonInterruptableRunnableWithProgress;
import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.swing.dialog.message.MessageDialogFactory;
import net.gallanix.commons.swing.dialog.progress.ProgressMonitorDialog;

public class TableClipboardExportAction extends AbstractTableExportAction {

  private final IExportTableProvider exportTableProvider;

  public TableClipboardExportAction(IExportTableProvider exportTableProvider) {
    super(BasicActionIconResources.COPY);
    this.exportTableProvider = exportTableProvider;
  }

  @Override
  protected void execute(final Component parentComponent) {
    ProgressMonitorDialog dialog = createProgressMonitor(parentComponent);
    try {
      dialog.run(new INonInterruptableRunnableWithProgress() {
        @Override
        public void run(IProgressMonitor monitor) {
          // The table model is fetched on each run, not at construction, so the copy reflects the
          // table as it is when the action fires.
          TableModel tableModel = exportTableProvider.getTableModel();
          getOfficeIntegration().exportToClipboard(monitor, tableModel);
        }
      });
    }
    catch (InvocationTargetException exception) {
      String messageText = CadenzaProResources.getInstance().getString(
          "OfficeIntegration.Export.DefaultErrorMessage");
      MessageDialogFactory.showMessageDialog(parentComponent, new Message(
          messageText,
          exception.getCause()));
    }
  }

  @Override
  protected String getDefaultName() {
    // Localized label for the action, looked up on each call.
    return CadenzaProResources.getInstance().getString("OfficeIntegration.Export.ClipboardAction.Name");
  }

}
