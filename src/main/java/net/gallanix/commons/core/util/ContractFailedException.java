package net.gallanix.commons.core.util;

/** Thrown when a contract check of {@link Ensure} fails on an internal state. */
public class ContractFailedException extends IllegalStateException {

  /**
   * Being an IllegalStateException, it is caught by handlers for that type.
   */
  public ContractFailedException(String message) {
    super(message);
  }
}
