/*
 * Holds one value whose class is checked at run time, and records whether a value was ever set, so
 * a stored null differs from no value at all.
 */
package de.gallanix.lib.basics.holder;

import java.text.MessageFormat;

public class ObjectHolder<T> {

  private static final String ILLEGAL_VALUE_MESSAGE_FORMAT = "value was expected to be of class ''{0}'', but was ''{1}''"; //$NON-NLS-1$

  private final Class<T> acceptedClass;

  private T value;

  private boolean valueSet;

  public ObjectHolder(Class<T> acceptedClass) {
    super();
    this.acceptedClass = acceptedClass;
    valueSet = false;
  }

  public T getValue() {
    return value;
  }

  public void setValue(T value) {
    // Generic types are erased at run time, so the class is verified here; null passes the check.
    if ((value != null) && !acceptedClass.isAssignableFrom(value.getClass())) {
      Object[] args = { acceptedClass, value.getClass() };
      throw new IllegalArgumentException(
          MessageFormat.format(ILLEGAL_VALUE_MESSAGE_FORMAT, args));
    }
    this.value = value;
    valueSet = true;
  }

  public boolean isValueSet() {
    return valueSet;
  }

}
