/*
 * AuthorizationException subtype, built with or without a message that is passed to the
 * superclass.
 */
package de.gallanix.cadenza.core.usermanagement;

public class ObjectNotFoundException extends AuthorizationException {

  public ObjectNotFoundException() {

    super();
  }

  public ObjectNotFoundException(String msg) {
    super(msg);
  }
}
