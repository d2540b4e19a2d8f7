package de.gallanix.lib.tools.attribute;

import java.io.Serializable;
import java.util.NoSuchElementException;

/**
 * A name with a text value, as read from "name=value".
 */
public class Attribute implements Serializable {

  private final String name;
  private final String value;

  public Attribute(String name, String value) {
    this.name = name;
    this.value = value;
  }

  /** Reads "name=value"; throws NoSuchElementException where the '=' is missing. */
  public static Attribute parseAttribute(String text) {
    // Only the first '=' splits, so "a=b=c" gives name "a" and value "b=c".
    final int index = text.indexOf('=');
    if (index < 0) {
      throw new NoSuchElementException("No attribute: " + text); //$NON-NLS-1$
    }
    // "=x" gives an empty name and "a=" an empty value; neither is rejected.
    return new Attribute(text.substring(0, index), text.substring(index + 1));
  }

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return name + "=" + value; //$NON-NLS-1$
  }
}
