/*
 * Rejects a missing value: null or the empty string. Any other object, including a string of
 * blanks, passes.
 */
package de.gallanix.lib.spring.validation;

import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class MandatoryValidator implements Validator {

  private final String errorCode;
  private final String defaultMessage;

  public MandatoryValidator(String fieldName, String defaultMessage) {
    // For the field "email" the code becomes "MANDATORY.email".
    this.errorCode = "MANDATORY." + fieldName;
    this.defaultMessage = defaultMessage;
  }

  @Override
  public boolean supports(Class clazz) {
    return true;
  }

  @Override
  public void validate(Object object, Errors errors) {
    if (object == null) {
      // reject records a global error on the Errors object, not one bound to a field.
      errors.reject(errorCode, defaultMessage);
      return;
    }

    if (object instanceof String) {
      String string = (String)object;
      if (string.length() == 0) {
        errors.reject(errorCode, defaultMessage);
        return;
      }
    }
  }

}
