/*
 * Accepts every non-null value and rejects only null.
 */
package de.gallanix.lib.tools.valuevalidator;

public class IsNotNullValueValidator<T> implements IValueValidator<T> {

  @Override
  public boolean isValid(T value) {
    return value != null;
  }
}
