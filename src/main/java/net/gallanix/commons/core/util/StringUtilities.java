package net.gallanix.commons.core.util;

import net.gallanix.commons.core.string.StringConcatenationBuilder;

/** Null-safe string helpers. */
public class StringUtilities {

  protected StringUtilities() {
    // static helpers; subclassed by extensions
  }

  public static boolean isNullOrEmpty(String string) {
    return string == null || string.length() == 0;
  }

  public static boolean isNullOrTrimmedEmpty(String string) {
    return string == null || string.trim().length() == 0;
  }

  /** @return the trimmed string, null for null */
  public static String trim(String string) {
    return string == null ? null : string.trim();
  }

  /** @return the string in upper case, null for null */
  public static String toUpperCase(String string) {
    return string == null ? null : string.toUpperCase();
  }

  /** @return the string forms of the objects, joined by the separator */
  public static String concat(Object[] objects, String separator) {
    return StringConcatenationBuilder.createConcatenatedString(separator, objects);
  }
}
