/*
 * An unchecked exception that carries only a message text.
 */
package de.gallanix.cadenza.diag;

public class DDiagRuntimeException extends RuntimeException {

  public DDiagRuntimeException(final String msg) {
    super(msg);
  }
}
