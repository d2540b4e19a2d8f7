/*
 * Validation result built from a message list; it reports errors exactly when that list is
 * non-empty, and it returns the same list it received.
 */
package de.gallanix.lib.validation;

import java.util.List;

public class ValidationError implements IValidationError {

  final List<String> messages;

  public ValidationError(List<String> errorMessages) {
    messages = errorMessages;
  }

  @Override
  public List<String> getAllErrorMessages() {
    return messages;
  }

  @Override
  public boolean hasErrors() {
    return !messages.isEmpty();
  }
}
