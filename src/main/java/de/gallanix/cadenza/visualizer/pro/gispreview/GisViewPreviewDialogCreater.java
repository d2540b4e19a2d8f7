/*
 * Creates a preview dialog inside a progress dialog and then either shows it or reports the
 * failure. The factory call and createDialog run inside the progress runnable. A checked
 * ExecutionFailedException leaves the runnable wrapped in InvocationTargetException, and the catch
 * unwraps its cause into a message for the user. Only when the run ends without an exception is
 * the modal preview shown.
 */
package de.gallanix.cadenza.visualizer.pro.gispreview;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.core.progress.IRunnableWithProgress;
import net.gallanix.commons.swing.dialog.progress.ProgressMonitorDialog;

public class GisViewPreviewDialogCreater {

  public static void performCreateAndShow(final Component parentComponent, final String progressTitle,
      final IGisViewPreviewDialogFactory factory) {
    // One-element holder, because the anonymous runnable can only hand its result out through a
    // final reference.
    final AbstractGisViewPreviewDialog[] previewDialog = new AbstractGisViewPreviewDialog[1];
    final ProgressMonitorDialog dialog = new ProgressMonitorDialog(parentComponent, progressTitle);
    try {
      dialog.run(false, new IRunnableWithProgress() {
        @Override
        public void run(final IProgressMonitor monitor) throws InvocationTargetException {
          monitor.beginTask("Erstelle Vorschau", -1); //$NON-NLS-1$
          previewDialog[0] = factory.createPreviewDialog();
          try {
            previewDialog[0].createDialog();
          }
          catch (final ExecutionFailedException e) {
            throw new InvocationTargetException(e);
          }
          monitor.done();
        }
      });
    }
    catch (final InterruptedException e) {
      // An interrupt is treated as impossible here and rethrown as an unchecked exception.
      throw new UnreachableCodeReachedException(e);
    }
    catch (final InvocationTargetException e) {
      SwingMessageIndicator.showMessage(parentComponent, new Message(
          "Die Karten-Vorschau konnte nicht erzeugt werden.", e.getCause())); //$NON-NLS-1$
      // Returns without showing anything; monitor.done was skipped on this path.
      return;
    }
    previewDialog[0].show();

  }
}
