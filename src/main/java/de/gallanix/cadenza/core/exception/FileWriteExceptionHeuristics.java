/*
 * Guesses why a file operation failed by matching substrings of an IOException message against
 * German and English system error texts. Exceptions that are not IOExceptions are unwrapped
 * through getCause. The first IOException in the chain decides the result, and its own causes are
 * never examined. Anything unmatched, or a chain without an IOException, yields UNKNOWN.
 */
package de.gallanix.cadenza.core.exception;

import java.io.IOException;

public class FileWriteExceptionHeuristics {

  public static FileWriteExceptionCause getMostLikelyCause(Throwable throwable) {
    // Example: a RuntimeException wrapping IOException("No space left on device") recurses once
    // and returns INSUFFICIENT_SPACE_LEFT_ON_DEVICE.
    if (!(throwable instanceof IOException)) {
      if (throwable.getCause() != null) {
        return getMostLikelyCause(throwable.getCause());
      }
      return FileWriteExceptionCause.UNKNOWN;
    }
    IOException ioException = (IOException) throwable;
    // The checks run in a fixed order and the first match wins. A message containing both
    // "Permission denied" and "No space left" therefore yields FILE_WRITE_PERMISSION_DENIED.
    if (isPossibleFileWriteLockException(ioException)) {
      return FileWriteExceptionCause.FILE_USED_BY_OTHER_PROCESS;
    }
    else if (isPossibleFileWritePermissionDeniedException(ioException)) {
      return FileWriteExceptionCause.FILE_WRITE_PERMISSION_DENIED;
    }
    else if (isPossibleInsufficientSpaceLeftOnDeviceException(ioException)) {
      return FileWriteExceptionCause.INSUFFICIENT_SPACE_LEFT_ON_DEVICE;
    }
    else if (isPossiblePathNotFoundException(ioException)) {
      return FileWriteExceptionCause.PATH_NOT_FOUND;
    }
    return FileWriteExceptionCause.UNKNOWN;
  }

  private static boolean isPossibleInsufficientSpaceLeftOnDeviceException(
      IOException exception) {
    return errorMessageTextContains(exception, "nicht genug Speicherplatz")
        || errorMessageTextContains(exception, "No space left");
  }

  private static boolean isPossibleFileWriteLockException(IOException exception) {
    return errorMessageTextContains(exception, "Prozess verwendet wird")
        || errorMessageTextContains(exception, "being used by another process");
  }

  private static boolean isPossibleFileWritePermissionDeniedException(IOException exception) {
    return errorMessageTextContains(exception, "Zugriff verweigert")
        || errorMessageTextContains(exception, "Permission denied");
  }

  /**
   * Only the German pattern is checked, so an English path-not-found message ends up as UNKNOWN.
   */
  private static boolean isPossiblePathNotFoundException(IOException exception) {
    return errorMessageTextContains(
        exception,
        "kann den angegebenen Pfad nicht finden");
  }

  private static boolean errorMessageTextContains(final Throwable throwable, final String str) {
    final String message = throwable.getMessage();
    // A null message matches nothing, and the comparison is case-sensitive.
    return message != null && message.contains(str);
  }
}
