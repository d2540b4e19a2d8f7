/*
 * Checked exception for initialization failures, with constructors forwarded unchanged to the base
 * class; the cause-only form reads the cause's message, so that cause must not be null.
 */
package de.gallanix.lib.tools.exception.init;

import de.gallanix.lib.tools.exception.DisyCheckedException;

public class InitializationException extends DisyCheckedException {

  public InitializationException() {
    super();
  }

  public InitializationException(String message) {
    super(message);
  }

  public InitializationException(Throwable nestedException) {
    super(nestedException);
  }

  public InitializationException(String message, Throwable nestedException) {
    super(message, nestedException);
  }
}
