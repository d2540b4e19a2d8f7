/*
 * Checked base exception for processing failures, extended by the template and process exceptions;
 * each of its four constructors passes message and cause unchanged to the parent.
 */
package de.gallanix.cadenza.api.exception;

import de.gallanix.lib.tools.exception.DisyCheckedException;

public class CadenzaProcessException extends DisyCheckedException {

  public CadenzaProcessException() {
    super();
  }

  public CadenzaProcessException(final String message) {
    super(message);
  }

  public CadenzaProcessException(Throwable nestedException) {
    super(nestedException);
  }

  public CadenzaProcessException(String message, Throwable nestedException) {
    super(message, nestedException);
  }
}
