/*
 * Result of a validation: whether it failed, plus its error messages.
 */
package de.gallanix.lib.validation;

import java.util.List;

public interface IValidationError {

  boolean hasErrors();

  List<String> getAllErrorMessages();
}
