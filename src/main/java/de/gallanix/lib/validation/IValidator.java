package de.gallanix.lib.validation;

/**
 * This is a generic validation interface.
 */
public interface IValidator {

  /**
   * Validates the given object.
   * 
   * @param object The object to validate.
   * @return the validation result.
   */
  IValidationError validate(Object object);
}
