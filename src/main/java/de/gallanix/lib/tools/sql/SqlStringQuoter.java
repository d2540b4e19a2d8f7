package de.gallanix.lib.tools.sql;

import net.gallanix.commons.core.util.Ensure;

public class SqlStringQuoter {

  /**
   * This method returns sqlString with surrounding single-quotaion-marks and single-quotaion-marks within
   * the string are doubled.
   */
  public static String quoteSqlString(String inputString) {
    StringBuffer sb = new StringBuffer(inputString);
    int numChars = sb.length();
    // The loop runs backwards so each inserted quote lands after the positions still to be
    // visited; for example a'b becomes 'a''b'.
    for(int i = numChars - 1; i >= 0; i--) {
      char c = sb.charAt(i);
      if(c == '\'') {
        sb.insert(i, '\'');
      }
    }
    sb.insert(0, '\'');
    sb.append('\'');
    return sb.toString();
  }

  public static String[] quoteSqlStrings(String[] unquotedStrings) {
    String[] quotedStrings = new String[unquotedStrings.length];
    for(int i = 0; i < unquotedStrings.length; i++) {
      quotedStrings[i] = quoteSqlString(unquotedStrings[i]);
    }
    return quotedStrings;
  }

  /** throws an exception, if the given String is no valid sql string literal. */
  public static String unquoteSqlString(String quotedString) {
    // An empty string throws StringIndexOutOfBoundsException here before the check can run, and a
    // single "'" passes both checks, after which substring throws.
    Ensure.ensureArgumentTrue("String literal must begin with '", quotedString.charAt(0) == '\'');
    Ensure.ensureArgumentTrue("String literal must end with '", quotedString
        .charAt(quotedString.length() - 1) == '\'');
    String innerString = quotedString.substring(1, quotedString.length() - 1);
    StringBuffer stringBuffer = new StringBuffer(innerString);
    int index = indexOfDoubleQuote(stringBuffer, 0);
    while(index > -1) {
      // One quote of each pair is removed; starting the next search at index+1 skips the remaining
      // quote, so "''''" collapses to "''".
      stringBuffer.deleteCharAt(index);
      index = indexOfDoubleQuote(stringBuffer, index + 1);
    }
    return stringBuffer.toString();
  }

  /**
   * Returns the index of the first character of a pair of consecutive single-quote characters
   * within the given StringBuffer, searching from startIndex, or -1 if there is none.
   */
  private static int indexOfDoubleQuote(StringBuffer stringBuffer, int startIndex) {
    // Stops one character short of the end, since a pair needs a following character.
    for(int i = startIndex; i < stringBuffer.length() - 1; i++) {
      if(stringBuffer.charAt(i) == '\''
          && stringBuffer.charAt(i + 1) == '\'') {
        return i;
      }
    }
    return -1;
  }

}
