/*
 * Wizard page base that lets the user pick a file and runs the model's table import as soon as the
 * chosen file changes, with a progress dialog shown during the import. The page message follows
 * the result: an error while no file is set, the model's import error if it has one, otherwise the
 * default message. Subclasses build the actual widgets in createComponent, which createContent
 * calls after wiring the listeners. The stored component is the parent of the progress dialog.
 */
package de.gallanix.cadenza.tableimport.view;

import de.gallanix.cadenza.tableimport.model.AbstractTableImportModel;

import java.lang.reflect.InvocationTargetException;

import javax.swing.JComponent;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.progress.INonInterruptableRunnableWithProgress;
import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.progress.ProgressMonitorDialog;

public abstract class AbstractTableImportFileSelectionPage extends AbstractTableImportPage {

  /**
   * Shared with subclasses through getModel; its file model drives the import and its own changes
   * drive validation.
   */
  private final AbstractTableImportModel model;
  /**
   * Set by createContent and read by the file listener when it fires, to parent the progress
   * dialog.
   */
  private JComponent component;

  public AbstractTableImportFileSelectionPage(
      String description,
      BasicMessage defaultMessage,
      AbstractTableImportModel model) {
    super(description, defaultMessage);
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
  }

  @Override
  public final IBasicMessage createCurrentMessage() {
    // The missing-file check comes first, so an import error left over from an earlier file never
    // hides the missing-file error.
    if (model.getFileModel().getValue() == null) {
      return new BasicMessage(
          "Es wurde keine Datei ausgewählt. Bitte wählen Sie eine Datei aus.",
          MessageType.ERROR);
    }
    if (model.getImportErrorMessage() != null) {
      return model.getImportErrorMessage();
    }
    return getDefaultMessage();
  }

  protected final JComponent createContent() {
    model.getFileModel().addChangeListener(new IChangeListener() {

      @Override
      public void stateChanged() {
        final INonInterruptableRunnableWithProgress runnable =
            new INonInterruptableRunnableWithProgress() {

              @Override
              public void run(final IProgressMonitor monitor) {
                // Only the task is started; importTable gets no monitor, so the dialog shows
                // unknown progress until the import returns.
                monitor.beginTaskWithUnknownTotalWork("Datei prüfen"); //$NON-NLS-1$
                model.importTable();
              }
            };
        try {
          new ProgressMonitorDialog(component, "Datei prüfen") //$NON-NLS-1$
              .run(runnable);
        }
        catch (final InvocationTargetException t) {
          // The runnable declares no checked exception, so InvocationTargetException is treated as
          // impossible and turned into an unchecked error.
          throw new UnreachableCodeReachedException("(ip, rc)"); //$NON-NLS-1$
        }
      }
    });
    // Every model change, including the results of an import, triggers the page's input check, so
    // the message and the finish state follow the import.
    model.addChangeListener(getCheckInputValidListener());
    // Runs after the listeners are wired; the field is assigned before the content is returned.
    component = createComponent();
    return component;
  }

  protected abstract JComponent createComponent();

  public AbstractTableImportModel getModel() {
    return model;
  }
}
