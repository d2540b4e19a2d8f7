package de.gallanix.lib.spring.validation;

import java.util.Collection;
import java.util.Iterator;

import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * Validator for a collection of objects.
 * <p>
 * Invokes the given {@link Validator} for each element in the Collection.
 */
public class CollectionValidator implements Validator {
  /**
   * Applied to each element in turn; all elements report into the same Errors.
   */
  private final Validator validator;

  public CollectionValidator(Validator validator) {
    this.validator = validator;
  }

  @Override
  public final boolean supports(Class clazz) {
    // Accepts any Collection type regardless of its element type.
    return Collection.class.isAssignableFrom(clazz);
  }

  @Override
    public final void validate(Object obj, Errors errors) {
    // A null obj throws NullPointerException; a non-collection throws ClassCastException.
    Iterator iter = ((Collection)obj).iterator();
    while (iter.hasNext()) {
      // Throws IllegalArgumentException if validator does not support an element's class.
      CompositeValidator.invokeValidator(validator, iter.next(), errors);
    }
  }

}
