/*
 * Escapes and unescapes a fixed set of characters by putting an escape character (backslash by
 * default) in front of each. Every pass hands one character to StringUtilities.substitute across
 * the whole string, and the escape character itself is always handled first.
 */
package de.gallanix.lib.basics;

public class StringEscaper {

  private final String escapeCharacter;
  private final String[] charactersToEscape;

  public StringEscaper(String charactersToEscape) {
    this('\\', charactersToEscape);
  }

  /**
   * Each character to escape becomes a one-character string with its own pass; an empty string
   * leaves only the escape character itself escaped.
   */
  public StringEscaper(char escapeCharacter, String charactersToEscape) {
    this.escapeCharacter = String.valueOf(escapeCharacter);
    this.charactersToEscape = new String[charactersToEscape.length()];
    for (int characterIndex = 0; characterIndex < charactersToEscape.length(); characterIndex++) {
      this.charactersToEscape[characterIndex] = String.valueOf(charactersToEscape.charAt(characterIndex));
    }
  }

  /**
   * The escape character is doubled first, so the prefixes added by later passes are not escaped
   * again; with backslash and ".", "a.b\" becomes "a\.b\\".
   */
  public String escape(String string) {
    String escaped = escape(string, escapeCharacter);
    for (int characterIndex = 0; characterIndex < charactersToEscape.length; characterIndex++) {
      escaped = escape(escaped, charactersToEscape[characterIndex]);
    }
    return escaped;
  }

  private String escape(String string, String characterToEscape) {
    return StringUtilities.substitute(string, characterToEscape, escapeCharacter + characterToEscape);
  }

  /**
   * Uses the same order as escape, each pass turning the prefixed form back into the bare
   * character.
   */
  public String unescape(String escapedString) {
    String unescaped = unescape(escapedString, escapeCharacter);
    for (int characterIndex = 0; characterIndex < charactersToEscape.length; characterIndex++) {
      unescaped = unescape(unescaped, charactersToEscape[characterIndex]);
    }
    return unescaped;
  }

  private String unescape(String escapedString, String characterToEscape) {
    return StringUtilities.substitute(escapedString, escapeCharacter + characterToEscape, characterToEscape);
  }
}
