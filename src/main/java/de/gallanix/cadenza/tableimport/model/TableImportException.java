package de.gallanix.cadenza.tableimport.model;

import de.gallanix.lib.io.DisyIOException;

import java.text.MessageFormat;

/** 
 * Exception signaling the failure of a table import operation.
 */
public class TableImportException extends DisyIOException {

  /**
   * Marks an exception not tied to a row; with it, createMessage uses the reason unchanged.
   */
  public static final int UNSPECIFIED_ROW_INDEX = -1;

  /**
   * Creates a new exception for the data at the specified row.
   * 
   * @param rowIndex the data row at which the import error occurred.
   * @param messageText the reason of the error.
   */
  public TableImportException(int rowIndex, String messageText) {
    this(rowIndex, messageText, null);
  }

  /**
   * Creates a new exception without identifying the import row. The message property of this exception will be generic and
   * does not contain any details about the error.
   * @param cause the cause of this exception.
   */
  public TableImportException(Throwable cause) {
    this(UNSPECIFIED_ROW_INDEX, "Error importing table data", cause); //$NON-NLS-1$
  }

  /**
   * Creates a new exception for the data at the specified row.
   * 
   * @param row the data row at which the import error occurred.
   * @param reason the reason of the error.
   * @param cause the parent exception that caused this exception (may be null).
   */
  public TableImportException(int row, String reason, Throwable cause) {
    super(createMessage(row, reason), cause);
  }

  private static String createMessage(int rowIndex, String reason) {
    if (rowIndex == UNSPECIFIED_ROW_INDEX) {
      return reason;
    }
    // The index is passed through String.valueOf so MessageFormat does not apply locale number
    // grouping; for example, row 1234 shows as "1234" and not "1,234".
    return MessageFormat.format("Fehler in Zeile {0}: {1}", String.valueOf(rowIndex), reason); //$NON-NLS-1$
  }
}
