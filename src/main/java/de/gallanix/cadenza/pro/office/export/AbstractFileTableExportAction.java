/*
 * Runs a file-based table export. A file chooser supplies the target file and table model, then a
 * subclass writes them inside a progress dialog. The execute method is final, so subclasses only
 * supply performExport, the name and the icon. An IOException from performExport is wrapped in
 * InvocationTargetException to leave the runnable. That exception is turned into a message dialog
 * showing the localized default error text and the original cause.
 */
package de.gallanix.cadenza.pro.office.export;

import de.gallanix.cadenza.pro.module.CadenzaProResources;

import java.awt.Component;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import javax.swing.Icon;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.progress.INonInterruptableRunnableWithProgress;
import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.message.MessageDialogFactory;
import net.gallanix.commons.swing.dialog.progress.ProgressMonitorDialog;

public abstract class AbstractFileTableExportAction extends AbstractTableExportAction {

  /**
   * Asked on every execute for the file and table to export.
   */
  private final ITableExportFileChooser fileChooser;

  public AbstractFileTableExportAction(Icon icon, ITableExportFileChooser fileChooser) {
    super(icon);
    Ensure.ensureNotNull(fileChooser);
    this.fileChooser = fileChooser;
  }

  @Override
  protected final void execute(final Component parentComponent) {
    final TableExportFile tableExportFile = fileChooser.createExportFile(parentComponent);
    // With no file, no progress dialog opens and nothing is exported.
    if (tableExportFile == null) {
      // No export file chosen.
      return;
    }

    final ProgressMonitorDialog dialog = createProgressMonitor(parentComponent);
    try {
      dialog.run(new INonInterruptableRunnableWithProgress() {

        @Override
        public void run(IProgressMonitor monitor) throws InvocationTargetException {
          try {
            performExport(tableExportFile, monitor);
          }
          catch (IOException e) {
            // The runnable may only throw InvocationTargetException, so the IOException travels as
            // its cause and is unwrapped again for the message.
            throw new InvocationTargetException(e);
          }
        }
      });
    }
    catch (InvocationTargetException exception) {
      handleInvocationTargetException(parentComponent, exception);
    }
  }

  private final void handleInvocationTargetException(
      Component parentComponent,
      InvocationTargetException exception) {
    String messageText = CadenzaProResources.getInstance().getString(
        "OfficeIntegration.Export.DefaultErrorMessage");
    // When the failure came from performExport, getCause is that IOException, so the dialog shows
    // the underlying error next to the generic text.
    MessageDialogFactory.showMessageDialog(parentComponent, new Message(
        messageText,
        exception.getCause()));
  }

  /**
   * Writes the chosen file using the monitor supplied by the progress dialog; any IOException
   * thrown here is reported to the user by execute.
   */
  protected abstract void performExport(TableExportFile tableExportFile, IProgressMonitor monitor)
      throws IOException;

}
