/*
 * Signals a missing template; its only constructor takes a message and no cause.
 */
package de.gallanix.cadenza.api.exception;

public class NoSuchTemplateException extends CadenzaProcessException  {

  public NoSuchTemplateException(String message) {
    super(message);
  }

}
