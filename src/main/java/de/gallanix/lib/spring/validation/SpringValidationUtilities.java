/*
 * Flattens validation errors into their default messages, in the order that Errors returns them;
 * entries without a default message give null.
 */
package de.gallanix.lib.spring.validation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.validation.Errors;
import org.springframework.validation.ObjectError;

public class SpringValidationUtilities {

  public static List<String> getAllErrorMessages(Errors errors) {
    List<ObjectError> allErrors = errors.getAllErrors();
    List<String> messages = new ArrayList<String>();
    for (ObjectError error : allErrors) {
      messages.add(error.getDefaultMessage());
    }
    return messages;

  }

}
