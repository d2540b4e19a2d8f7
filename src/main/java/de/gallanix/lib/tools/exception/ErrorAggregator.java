/*
 * Collects error messages, each with an optional exception, and logs every entry at error level as
 * it is added. On request it joins all entries into one text.
 */
package de.gallanix.lib.tools.exception;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.exception.ExceptionUtils;

/**
 * Collects errors and exceptions.
 */
public class ErrorAggregator {

  /**
   * An entry renders as its message, followed by the full stack trace on a new line when an
   * exception is present.
   */
  private class AggregatedError {

    private final String errorMessage;
    private final Throwable exception;

    public AggregatedError(String errorMessage, Throwable exception) {
      this.errorMessage = errorMessage;
      this.exception = exception;
    }

    public String toString() {
      String message = errorMessage;
      if (exception != null) {
        message = message + "\n" + ExceptionUtils.getFullStackTrace(exception);
      }
      return message;
    }
  }

  private List errors = new ArrayList();
  private static final Logger logger = Logging.getLogger(ErrorAggregator.class);

  /**
   * Entries are separated by single newlines with no trailing newline, so errors "a" and "b" give
   * "a\nb". No errors gives an empty string.
   */
  public String getErrorMessage() {
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < errors.size(); i++) {
      if (i > 0) {
        buffer.append('\n');
      }
      buffer.append(errors.get(i));
    }
    return buffer.toString();
  }

  public void append(String errorMessage) {
    append(errorMessage, null);
  }

  public void append(String errorMessage, Throwable exception) {
    // Logging happens here, so an error is logged even if getErrorMessage is never called.
    logger.error(errorMessage, exception);
    errors.add(new AggregatedError(errorMessage, exception));
  }

  public boolean hasErrors() {
    return errors.size() > 0;
  }
}
