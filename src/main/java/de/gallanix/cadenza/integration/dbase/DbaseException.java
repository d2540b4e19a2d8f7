/*
 * Checked exception for failures in the dBase integration; its four constructors pass a message, a
 * cause, both or neither straight to the base class.
 */
package de.gallanix.cadenza.integration.dbase;

import de.gallanix.lib.tools.exception.DisyCheckedException;

public class DbaseException extends DisyCheckedException {

  public DbaseException() {
    super();
  }

  public DbaseException(final String message) {
    super(message);
  }

  public DbaseException(final Throwable nestedException) {
    super(nestedException);
  }

  public DbaseException(final String message, final Throwable nestedException) {
    super(message, nestedException);
  }
}
