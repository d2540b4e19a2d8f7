/*
 * Shows a Swing message for a failed file write. The exception is classified by
 * FileWriteExceptionHeuristics, and the visitor maps each cause to a fixed German text. That text
 * is wrapped together with the exception in a Message and passed to SwingMessageIndicator, along
 * with the given parent component. Only the unknown cause uses the text supplied by the caller.
 */
package de.gallanix.cadenza.core.exception;

import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;

import java.awt.Component;

import net.gallanix.commons.core.message.Message;

public class FileWriteExceptionErrorMessageIndicator {

  /**
   * These two texts are public, so other classes can reuse them. The text for a file used by
   * another process is identical to the one ExceptionMessageFactory builds for the same cause.
   */
  public static final String FILE_USED_BY_OTHER_PROCESS_MESSAGE_TEXT = "Die Datei konnte nicht geschrieben werden. Möglicherweise ist sie noch von einer anderen "
      + "Anwendung geöffnet. Beenden Sie bitte gegebenenfalls die andere Anwendung "
      + "und versuchen Sie es erneut.";
  public static final String INSUFFICIENT_SPACE_LEFT_ON_DEVICE_MESSAGE_TEXT = "Die Datei konnte nicht geschrieben werden. Möglicherweise steht auf dem Datenträger nicht genügend freier Speicherplatz zur Verfügung.";
  private static final String WRITE_PERMISSION_DENIED_MESSAGE_TEXT = "Die Datei konnte nicht geschrieben werden. Möglicherweise haben Sie nicht die nötige Berechtigung. "
      + " Bitte überprüfen Sie, ob Sie die nötigen Rechte haben oder wählen Sie einen anderen Pfad.";
  private static final String PATH_NOT_FOUND_MESSAGE_TEXT = "Die Datei konnte nicht geschrieben werden, weil der Pfad nicht gefunden werden konnte. "
      + "Bitte überprüfen Sie, ob der Dateipfad zulässig und verfügbar ist.";

  /**
   * Shows exactly one message per call, because accept invokes a single visit method. The
   * exception must not be null: the heuristics call getCause on it whenever it is not an
   * IOException. Every message carries the exception, whatever the cause.
   */
  public static void indicateFileWriteErrorMessage(
      final Component parentComponent,
      final Throwable exception,
      final String unknownErrorMessageText) {
    final FileWriteExceptionCause mostLikelyCause = FileWriteExceptionHeuristics
        .getMostLikelyCause(exception);
    mostLikelyCause.accept(new IFileWriteExceptionCauseVisitor() {
      @Override
      public void visitFileWritePermissionDenied() {
        SwingMessageIndicator.showMessage(
            parentComponent,
            new Message(WRITE_PERMISSION_DENIED_MESSAGE_TEXT, exception));
      }

      @Override
      public void visitFileUsedByOtherProcess() {
        SwingMessageIndicator.showMessage(
            parentComponent,
            new Message(FILE_USED_BY_OTHER_PROCESS_MESSAGE_TEXT, exception));
      }

      @Override
      public void visitUnknown() {
        // For unrecognised causes the caller's own text is shown, not the exception's message.
        SwingMessageIndicator.showMessage(parentComponent, new Message(
            unknownErrorMessageText,
            exception));
      }

      @Override
      public void visitInsufficientSpaceLeftOnDevice() {
        SwingMessageIndicator.showMessage(parentComponent, new Message(
            INSUFFICIENT_SPACE_LEFT_ON_DEVICE_MESSAGE_TEXT,
            exception));
      }

      @Override
      public void visitPathNotFound() {
        SwingMessageIndicator.showMessage(
            parentComponent,
            new Message(PATH_NOT_FOUND_MESSAGE_TEXT, exception));
      }
    });
  }

}
