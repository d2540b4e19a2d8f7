/*
 * Validates one exact bean class by running every added validator on the same object in insertion
 * order. Helper methods wrap a MandatoryValidator or CollectionValidator in a PropertyValidator,
 * so that checks reach single bean properties.
 */
package de.gallanix.lib.spring.validation;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class CompositeValidator implements Validator {

  private static final MessageFormat CLASS_NOT_SUPPORTED_MESSAGE =
    new MessageFormat("Validator {0} does not support {1}");

  private final Collection validators = new ArrayList();
  private final Class beanClass;

  public CompositeValidator(Class beanClass) {
    this.beanClass = beanClass;
  }

  @Override
  public final boolean supports(Class clazz) {
    // Exact class match only; a subclass instance is not supported.
    return beanClass.equals(clazz);
  }

  @Override
  public final void validate(Object obj, Errors errors) {
    Iterator iter = validators.iterator();
    while (iter.hasNext()) {
      invokeValidator((Validator)iter.next(), obj, errors);
    }
  }

  public final boolean addValidator(Validator validator) {
    // Fails early at setup rather than during validation; PropertyValidators built by the helpers
    // below use beanClass and so always pass.
    if (!validator.supports(beanClass)) {
      throw new IllegalArgumentException("validator has to support " + beanClass);
    }
    return validators.add(validator);
  }

  public final void addMandatoryProperty(String propertyName, String message) {
    addValidator(
      new PropertyValidator(beanClass, propertyName, new MandatoryValidator(propertyName, message)));
  }

  public final void addCollectionPropertyValidator(String propertyName, Validator validator) {
    addValidator(new PropertyValidator(beanClass, propertyName, new CollectionValidator(validator)));
  }

  /**
   * Shared entry point for all validators here: a null validator is skipped, and a null object
   * reaches the validator unchecked so that MandatoryValidator can report it. A mismatched type
   * throws, for example "Validator class X does not support class Y".
   */
  public static void invokeValidator(Validator validator, Object object, Errors errors) {
    if (validator != null) {
      if (object != null && !validator.supports(object.getClass())) {
        String message =
          CLASS_NOT_SUPPORTED_MESSAGE.format(new Object[] {
            validator.getClass(),
            object.getClass()});
        throw new IllegalArgumentException(message);
      }
      validator.validate(object, errors);
    }
  }

}
