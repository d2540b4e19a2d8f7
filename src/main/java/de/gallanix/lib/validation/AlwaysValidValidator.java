package de.gallanix.lib.validation;

/**
 * This validator will return a null error.
 */
public class AlwaysValidValidator implements IValidator {

  /**
   * Returns a fresh no-error result on every call, whatever object is passed.
   */
  @Override
  public IValidationError validate(Object object) {
    return new NullValidationError();
  }
}
