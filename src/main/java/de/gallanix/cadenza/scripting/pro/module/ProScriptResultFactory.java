/*
 * Makes script results that report to the user through Swing when show is called: error and
 * information messages over the parent component, and ZIP file results. Each result captures its
 * arguments and does nothing until show runs. A file result asks for a save location, opens the
 * chosen file and passes the stream to the script's closure. The closure's own result is then
 * shown in turn.
 */
package de.gallanix.cadenza.scripting.pro.module;

import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.scripting.IScriptResult;
import de.gallanix.cadenza.scripting.IScriptResultFactory;
import de.gallanix.cadenza.scripting.file.FileResultConfiguration;
import de.gallanix.cadenza.scripting.file.IFileType;
import de.gallanix.lib.gui.filechooser.configuration.OneFileFilterSaveConfiguration;

import groovy.lang.Closure;

import java.awt.Component;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

import net.gallanix.commons.core.io.IOUtilities;
import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.filechooser.SmartFileChooser;
import net.gallanix.commons.swing.filechooser.configuration.IFileChooserSaveConfiguration;
import net.gallanix.commons.swing.filechooser.filefilter.ExtensionFileFilter;
import net.gallanix.commons.swing.filechooser.result.IFileChooserSaveResult;

public class ProScriptResultFactory implements IScriptResultFactory<IProScriptResult> {

  private final Component parentComponent;

  public ProScriptResultFactory(Component parentComponent) {
    this.parentComponent = parentComponent;
  }

  @Override
  public IProScriptResult createErrorResult(final String message) {
    return new IProScriptResult() {

      public void show() {
        SwingMessageIndicator.showMessage(parentComponent, new Message(
            message,
            MessageType.ERROR));
      }
    };
  }

  @Override
  public IProScriptResult createErrorResult(final String message, final Exception e) {
    return new IProScriptResult() {

      public void show() {
        // The exception is passed along with the message, so its detail travels with the error.
        SwingMessageIndicator.showMessage(parentComponent, new Message(
            message,
            MessageType.ERROR,
            e));
      }
    };
  }

  @Override
  public IProScriptResult createInformationResult(final String message) {
    return new IProScriptResult() {

      public void show() {
        SwingMessageIndicator.showMessage(parentComponent, new Message(
            message,
            MessageType.INFORMATION));
      }
    };
  }

  @Override
  public IProScriptResult createFileResult(
      final FileResultConfiguration fileResultConfiguration,
      final Closure closure) throws FileNotFoundException {
    // Only ZIP output is accepted; any other file type fails here, when the result is created, not
    // later when it is shown.
    Ensure.ensureArgumentEquals(
        "Must be ZIP",
        IFileType.ZIP,
        fileResultConfiguration.getFileType());
    return new IProScriptResult() {

      public void show() {
        // The save dialog offers just one filter, for .zip files, and proposes the configured
        // suggested file name.
        IFileChooserSaveConfiguration fileChooserConfiguration = new OneFileFilterSaveConfiguration(
            true,
            true,
            new ExtensionFileFilter("zip", "ZIP-Dateien"));
        IFileChooserSaveResult saveResult = SmartFileChooser.getInstance()
            .performSaveFileChooser(
                parentComponent,
                fileChooserConfiguration,
                null,
                fileResultConfiguration.getSuggestedFileName());
        // Cancelling the dialog ends show without a message; the closure is never called and no
        // file is created.
        if (saveResult.isCanceled()) {
          return;
        }
        File file = saveResult.getSelectedFile();
        // create directories (including parent directories)
        file.getParentFile().mkdirs();
        // Declared outside the try so the finally block can close it; it stays null when opening
        // the file fails.
        OutputStream outputStream = null;
        try {
          outputStream = new FileOutputStream(file);
          // The closure writes the ZIP content into the stream. Its return value is cast to
          // IProScriptResult and shown, all before the stream is closed.
          IScriptResult result = (IScriptResult) closure.call(outputStream);
          ((IProScriptResult) result).show();
        }
        catch (FileNotFoundException e) {
          // Only a failure to open the file is reported here; other exceptions from the closure
          // propagate out of show.
          SwingMessageIndicator.showMessage(parentComponent, new Message(
              "Die Datei konnte nicht zum Schreiben geöffnet werden.",
              e));
        }
        finally {
          IOUtilities.close(outputStream);
        }
      }
    };
  }
}
