/*
 * Turns any Throwable into a German text to show to the user. A null throwable gets the standard
 * text and any Error gets the severe text. Everything else is classified by
 * FileWriteExceptionHeuristics, and an anonymous visitor picks the text for the returned cause.
 * For the unknown cause, the whole cause chain is searched for a FileNotFoundException, which
 * gives a file-access hint before falling back to the standard text.
 */
package de.gallanix.cadenza.core.exception;

import java.io.FileNotFoundException;

import net.gallanix.commons.core.predicate.IPredicate;

public class ExceptionMessageFactory {

  public static final String SEVERE_MESSAGE_TEXT = "Es ist ein schwerer Fehler aufgetreten.";
  private static final String STANDARD_ERROR_MESSAGE = "Es ist ein Fehler aufgetreten.";

  public static String createNiceErrorMessageText(final Throwable throwable) {
    if (throwable == null) {
      return STANDARD_ERROR_MESSAGE;
    }
    else if (throwable instanceof Error) {
      return SEVERE_MESSAGE_TEXT;
    }
    final FileWriteExceptionCause mostLikelyCause = FileWriteExceptionHeuristics
        .getMostLikelyCause(throwable);
    // The anonymous visitor writes its result into this one-element array because it cannot assign
    // a local variable. Each enum constant's accept calls one visit method, and each of them here
    // sets message[0].
    final String[] message = new String[1];
    mostLikelyCause.accept(new IFileWriteExceptionCauseVisitor() {

      @Override
      public void visitUnknown() {
        // Example: a RuntimeException wrapping a FileNotFoundException whose message matches none
        // of the heuristic patterns is classified UNKNOWN by the heuristics, but it still gets the
        // file-access text here.
        if (containsFileNotFoundException(throwable)) {
          message[0] = "Fehler beim Dateizugriff: Auf eine benötigte Datei oder ein Verzeichnis konnte nicht zugegriffen werden. "
              + "Bitte prüfen Sie, ob die Datei existiert und stellen Sie sicher, dass darauf zugegriffen werden kann.";
        }
        else {
          message[0] = STANDARD_ERROR_MESSAGE;
        }
      }

      @Override
      public void visitFileWritePermissionDenied() {
        message[0] = "Fehlende Berechtigung beim Dateizugriff. Bitte stellen Sie sicher, "
            + "dass Sie die nötige Berechtigung zum Zugriff besitzen.";
      }

      @Override
      public void visitInsufficientSpaceLeftOnDevice() {
        message[0] = "Die Datei konnte nicht geschrieben werden. Möglicherweise steht auf dem Datenträger nicht genügend freier Speicherplatz zur Verfügung.";
      }

      @Override
      public void visitFileUsedByOtherProcess() {
        message[0] = "Die Datei konnte nicht geschrieben werden. Möglicherweise ist sie noch von einer anderen Anwendung geöffnet. Beenden Sie bitte gegebenenfalls die andere Anwendung und versuchen Sie es erneut.";
      }

      @Override
      public void visitPathNotFound() {
        message[0] = "Auf die Datei konnte nicht zugegriffen werden, weil der Pfad nicht gefunden werden konnte. "
            + "Bitte überprüfen Sie, ob der Dateipfad zulässig und verfügbar ist.";
      }
    });
    return message[0];
  }

  private static boolean containsFileNotFoundException(final Throwable throwable) {
    return contains(throwable, new IPredicate<Throwable>() {
      @Override
      public boolean evaluate(Throwable value) {
        return value instanceof FileNotFoundException;
      }
    });
  }

  /**
   * Tests the throwable itself first, then recurses down getCause until the predicate matches or
   * the chain ends with a null cause.
   */
  private static boolean contains(
      final Throwable throwable,
      final IPredicate<Throwable> predicate) {
    if (predicate.evaluate(throwable)) {
      return true;
    }
    else {
      return throwable.getCause() != null && contains(throwable.getCause(), predicate);
    }
  }
}
