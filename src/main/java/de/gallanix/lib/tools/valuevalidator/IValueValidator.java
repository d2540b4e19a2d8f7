/*
 * Tests a single value of type T and returns true when it is acceptable.
 */
package de.gallanix.lib.tools.valuevalidator;

public interface IValueValidator<T> {

  public boolean isValid(T value);
}
