/*
 * Checked exception that the resolvers' resolve method can throw; its four constructors pass the
 * message, the cause, both or neither straight to DisyCheckedException.
 */
package de.gallanix.cadenza.core.resolve;

import de.gallanix.lib.tools.exception.DisyCheckedException;

public class ResolveException extends DisyCheckedException {

  public ResolveException() {
    super();
  }

  public ResolveException(String message, Throwable nestedException) {
    super(message, nestedException);
  }

  public ResolveException(String message) {
    super(message);
  }

  public ResolveException(Throwable nestedException) {
    super(nestedException);
  }

}
