/*
 * Returns the same reference it receives, null included.
 */
package net.gallanix.commons.core.string;

/** Returns the string unchanged. */
public class IdentityStringConverter implements IStringConverter {

  @Override
  public String convert(String string) {
    return string;
  }
}
