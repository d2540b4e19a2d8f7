/*
 * Reads one named property from a bean by introspection and hands its value to the wrapped
 * validator through CompositeValidator.invokeValidator, which checks the value's type first.
 */
package de.gallanix.lib.spring.validation;

import com.jgoodies.binding.beans.BeanUtils;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.text.MessageFormat;

import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * {@link PropertyValidator} invokes given {@link Validator} for a specific
 * property in bean.
 */
public class PropertyValidator implements Validator {

  private static final MessageFormat PROPERTY_NOT_FOUND_MESSAGE = new MessageFormat(
    "property {0} not found on {1}");

  private final Class beanClass;
  private final String propertyName;
  private final Validator validator;

  public PropertyValidator(Class beanClass, String propertyName, Validator validator) {
    this.beanClass = beanClass;
    this.propertyName = propertyName;
    this.validator = validator;
  }

  @Override
  public final boolean supports(Class clazz) {
    // Exact class match, so CompositeValidator.addValidator accepts it when both share beanClass.
    return beanClass.equals(clazz);
  }

  @Override
  public final void validate(Object obj, Errors errors) {
    PropertyDescriptor propertyDescriptor;
    try {
      // Looks the property up on the runtime class of obj, not on beanClass; a null obj fails here
      // with a NullPointerException.
      propertyDescriptor = BeanUtils.getPropertyDescriptor(obj.getClass(), propertyName);
    }
    catch (IntrospectionException e) {
      // The message uses the bean's toString, and the introspection error is chained as the cause.
      String message = PROPERTY_NOT_FOUND_MESSAGE.format(new Object[] { propertyName, obj });
      IllegalArgumentException exception = new IllegalArgumentException(message);
      exception.initCause(e);
      throw exception;
    }
    // Retrieve property value
    Object propertyValue = BeanUtils.getValue(obj, propertyDescriptor);
    // Validate property using the given validator
    CompositeValidator.invokeValidator(validator, propertyValue, errors);
  }
}
