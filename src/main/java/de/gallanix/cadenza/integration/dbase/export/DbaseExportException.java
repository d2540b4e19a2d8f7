/*
 * Checked exception for export failures; it subclasses DbaseException so callers catching the
 * general dBase exception also catch these, and each constructor just forwards its arguments.
 */
package de.gallanix.cadenza.integration.dbase.export;

import de.gallanix.cadenza.integration.dbase.DbaseException;

public class DbaseExportException extends DbaseException {

  public DbaseExportException() {
    super();
  }

  public DbaseExportException(
      String message,
      Throwable nestedException) {
    super(message, nestedException);
  }

  public DbaseExportException(String message) {
    super(message);
  }

  public DbaseExportException(Throwable nestedException) {
    super(nestedException);
  }
}
