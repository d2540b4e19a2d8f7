/*
 * Escapes backslash and dollar, the characters Matcher treats specially in replacement text.
 */
package de.gallanix.lib.tools.regex;

import de.gallanix.lib.basics.StringUtilities;

public class RegexUtils {
  private RegexUtils() {
  // forbidden
  }

  public static String escapeSpecialCharacters(String newValue) {
    // Backslashes go first, or the ones added before dollars would be doubled again.
    newValue = StringUtilities.substitute(newValue, "\\", "\\\\");
    newValue = StringUtilities.substitute(newValue, "$", "\\$");
    return newValue;
  }
}
