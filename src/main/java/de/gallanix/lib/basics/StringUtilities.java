package de.gallanix.lib.basics;

import java.io.File;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.string.StringConcatenationBuilder;
import net.gallanix.commons.core.util.ArrayUtilities;

public class StringUtilities extends net.gallanix.commons.core.util.StringUtilities {

  private StringUtilities() {
    // util class
  }

  /**
   * convenience for trim().length() == 0
   * 
   * @param toCheck
   *        the string to check
   * @return false, if toCheck is not null and has at least one non-whitespace character, else true
   */
  public static boolean isNullOrTrimmedEmpty(String toCheck) {
    return toCheck == null || toCheck.trim().length() == 0;
  }

  /**
   * creates a string containing all paths in paths, using the system-specific separator ({@link File#pathSeparator}) to
   * delimit the paths
   * 
   * @param paths
   * @return the concatenated paths, or null if paths is null
   */
  public static String createPathList(List<String> paths) {

    if (paths == null) {
      return null;
    }

    return StringConcatenationBuilder.createConcatenatedString(File.pathSeparator, paths
        .toArray(new String[paths.size()]));
  }

  /**
   * given an array of names, and a prefix, it finds the highest index to append su that the resulting name is still not
   * contained in names
   * 
   * @param names
   * @param prefix
   *        the basic part of the name
   * @return prefix, if neither prefix nor a numbered prefix is contained in names; otherwise prefix + " " + (highest
   *         index + 1), where prefix itself counts as index 1.
   */
  public static String createUniqueString(String[] names, String prefix) {

    final String separator = " ";

    return createUniqueString(names, prefix, separator);
  }

  /**
   * given an array of names, and a prefix, it finds the highest index to append su that the resulting name is still not
   * contained in names
   * 
   * @param names
   * @param prefix
   *        the basic part of the name
   * @param separator
   *        the separator between prefix and index
   * @return prefix, if neither prefix nor a numbered prefix is contained in names; otherwise prefix + [separator] +
   *         (highest index + 1), where prefix itself counts as index 1.
   */
  public static String createUniqueString(String[] names, String prefix, String separator) {
    // max 0 means the bare prefix is free; the bare prefix counts as index 1.
    int max = 0;

    if (ArrayUtilities.contains(names, prefix)) {
      max = 1;
    }

    String prefixWithSpace = prefix + separator;

    for (String name : names) {
      // Only names of the form prefix + separator + integer count; other suffixes are skipped by
      // the catch below. A null entry in names throws.
      if (name.startsWith(prefixWithSpace)) {

        try {
          int value = Integer.parseInt(name.substring(prefixWithSpace.length()));

          if (value > max) {
            max = value;
          }
        } catch (NumberFormatException e) {
          // simply ignore this
        }
      }
    }

    if (max == 0) {
      return prefix;
    }

    // Example: names {"Map", "Map 3"} with prefix "Map" gives "Map 4", even though "Map 2" is
    // free.
    return prefixWithSpace + (max + 1);
  }

  /**
   * insert line separators into string if string is bigger than length
   * 
   * @param string
   *        the string to wrap
   * @param lineSeparator
   *        the String to insert to delim the parts, "&lt;br&gt;" if empty
   */
  public static String wrap(String string, String lineSeparator, int length) {
    // Null or blank input yields "" before length is checked, so no error is raised then.
    if (isNullOrTrimmedEmpty(string)) {
      return "";
    }

    int stringLength = string.length();
    if (stringLength <= length) {
      return string;
    }

    // Checked only after the early return, so a non-positive length still passes when the string
    // fits.
    net.gallanix.commons.core.util.Ensure.ensureArrayIndex(length, 1, Integer.MAX_VALUE);

    if (isNullOrTrimmedEmpty(lineSeparator)) {
      lineSeparator = "<br>";
    }
    // Capacity guess, e.g. 25 chars with length 10 and "<br>" gives 25 + 2*2*4 = 41.
    StringBuffer sb = new StringBuffer(stringLength + (stringLength / length) * 2 * lineSeparator.length());

    BreakIterator lineIterator = BreakIterator.getLineInstance();
    lineIterator.setText(string);
    int start = lineIterator.first();
    int lineStart = start;
    for (int end = lineIterator.next(); end != BreakIterator.DONE; end = lineIterator.next()) {
      int lineLength = end - lineStart;
      // Break opportunities are appended while the current line stays shorter than length; at the
      // first break reaching it, a separator goes before the segment, so lines can exceed length.
      if (lineLength < length) {
        sb.append(string.substring(start, end));
      } else {
        sb.append(lineSeparator);
        sb.append(string.substring(start, end));
        lineStart = start;
      }
      start = end;
    }
    return sb.toString();
  }

  /**
   * Returns the double value represented by the argument str.
   * <p>
   * If str is an empty string, the function returns emptyValue.
   * </p>
   * 
   * @param stringValue
   *        a string to be converted into a Double.
   * @param emptyValue
   *        a default value in case of empty strings to be converted into a Double.
   */
  public static double valueOf(String stringValue, double emptyValue) {
    // Only exactly "" returns emptyValue; whitespace or non-numeric text throws
    // NumberFormatException, null throws NullPointerException.
    return stringValue.length() == 0 ? emptyValue : Double.valueOf(stringValue).doubleValue();
  }

  /**
   * Returns true if there is at least one instance of pattern in string. If pattern is null an NullPointerException is
   * thrown. If pattern is empty true is returned.
   * 
   * @param string
   *        the source string where pattern is tried to find in.
   * @param pattern
   *        the substring which is searched in the string.
   */
  public static boolean contains(String string, String pattern) {
    return string.indexOf(pattern) != -1;
  }

  /**
   * Returns true if there is at least one instance of pattern in string ignoring case-sensitivity. If pattern is null
   * an NullPointerException is thrown. If pattern is empty true is returned.
   * 
   * @param string
   *        the source string where pattern is tried to find in.
   * @param pattern
   *        the substring which is searched in string.
   */
  public static boolean containsIgnoreCase(String string, String pattern) {
    return string.toLowerCase().indexOf(pattern.toLowerCase()) != -1;
  }

  /**
   * Replaces all occurrences of a substring.
   * 
   * <p>
   * Inserted replacements are not searched again.
   * </p>
   * 
   * @param originalString
   *        The string possibly containing substrings which should be replaced.
   * @param toReplace
   *        The string which should be replaced.
   * @param replacement
   *        The string by which the old substring should be replaced
   * @return the originalString with all occurrencies of toReplace replaced by replacement; the originalString if
   *         toReplace is empty
   */
  public static String substitute(String originalString, String toReplace, String replacement) {

    String returnString = originalString;

    // protect against ""
    if ("".equals(toReplace)) {
      return returnString;
    }

    int searchStartIndex = 0;

    // Searching resumes after the inserted replacement, so text inside replacements is never
    // replaced again.
    while (returnString.indexOf(toReplace, searchStartIndex) > -1) {
      searchStartIndex = returnString.indexOf(toReplace, searchStartIndex);

      String prefix = returnString.substring(0, searchStartIndex);

      String suffix = returnString.substring(searchStartIndex + toReplace.length());

      returnString = prefix + replacement + suffix;

      // Example: "aXb" replacing "X" by "XX" gives "aXXb" and stops, instead of looping forever.
      searchStartIndex += replacement.length();
    }

    return returnString;
  }

  /**
   * Tries to find the index of the best match of a set of strings in an array.
   * 
   * <p>
   * First string in patterns which can be found in the strings array is searched. If the pattern match is exactly the
   * same ignoring case the corresponding index is returned. Otherwise it looks for patterns which form a substring of a
   * string in strings..
   * </p>
   * 
   * @param strings
   *        Array of strings in which will be searched.
   * @param patterns
   *        Array of strings which will be searched for in strings.
   * @return Index in strings of the best match, or -1 if nothing matches.
   */
  public static int findBestFitIndex(String[] strings, String[] patterns) {
    // Exact case-insensitive matches for any pattern win over substring matches; within each pass,
    // pattern order decides, then string order.
    for (int i = 0; i < patterns.length; i++) {
      for (int j = 0; j < strings.length; j++) {
        if (strings[j].equalsIgnoreCase(patterns[i])) {
          return j;
        }
      }
    }

    for (int i = 0; i < patterns.length; i++) {
      for (int j = 0; j < strings.length; j++) {
        if (containsIgnoreCase(strings[j], patterns[i])) {
          return j;
        }
      }
    }

    return -1;
  }

  /**
   * Converts an array of objects to an array of strings.
   * 
   * @param value
   *        The array of objects to be converted.
   * @return Array of strings.
   */
  public static String[] toString(Object[] value) {
    String[] result = new String[value.length];
    for (int i = 0; i < value.length; i++) {
      result[i] = String.valueOf(value[i]);
    }
    return result;
  }

  /**
   * It counts the occurence of the searchstring in the source. If the searchstring is '' or null an exception is
   * thrown. If the source is null, the result is 0.
   * 
   * @param source
   *        The source string which is scanned for occurence of the searchstring.
   * @param searchstring
   *        The string which is searched in the source string.
   */
  public static int substringCount(String source, String searchstring) {
    net.gallanix.commons.core.util.Ensure.ensureArgumentFalse(
        "Searchstring must not be null or empty.",
        StringUtilities.isNullOrEmpty(searchstring));
    if (source == null) {
      return 0;
    }

    int count = 0;
    int index = 0;
    while (source.indexOf(searchstring, index) > -1) {
      // Jumps past the whole match, so overlaps are not counted: "aaaa" with "aa" gives 2.
      index = source.indexOf(searchstring, index) + searchstring.length();
      count++;
    }

    return count;
  }

  /**
   * Removes one character from the input.
   * 
   * @param input
   *        The string to be processed.
   * @param toRemove
   *        The character to be removed from input.
   * @return String without the character toRemove.
   */
  public static String removeCharacter(String input, char toRemove) {
    // Builds a \x{hh} regex escape so regex metacharacters such as '.' are removed literally;
    // padded to at least two hex digits.
    String hexString = Integer.toHexString(toRemove);
    if (hexString.length() < 2) {
      hexString = "0" + hexString;
    }
    return input.replaceAll("\\x{" + hexString + "}", "");
  }

  /**
   * Somewhat clumsy loop to iterate over the characters of the original string.
   * <p>
   * Throws out the characters not accepted by the specified filter and builds the result string only from the accepted
   * characters.
   * </p>
   * 
   * @param original
   *        accepts everything that is not null
   * @param filter
   *        the filter class
   * @return the filtered String
   * 
   */
  public static String filter(String original, ICharacterFilter filter) {

    final StringBuffer buffer = new StringBuffer();

    for (int i = 0; i < original.length(); i++) {
      final char character = original.charAt(i);

      if (filter.isAccepted(character)) {
        buffer.append(character);
      }
    }

    return buffer.toString();
  }

  /**
   * Checks if all characters of the specified string are accepted by the given filter.
   * 
   * @param string
   *        to be processed
   * @param filter
   *        to filter for accepted characters
   * @return True if all characters are accepted
   */
  public static boolean allCharacters(String string, ICharacterFilter filter) {
    for (int i = 0; i < string.length(); i++) {
      final char character = string.charAt(i);

      if (!filter.isAccepted(character)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Escapes each comma of the specified string or only adds backslash infornt of the comma.
   * <p>
   * Additionally useless backslashes will be doubled for unambiguous unescaping or could cause trouble when used as
   * regular expression.
   * </p>
   * 
   * @param unescapedString
   *        not null
   * @return a unique (unambiguous) escaped string
   */
  public static String escapeCommata(String unescapedString) {
    // Backslashes are doubled first so an escaped comma stays distinguishable: "a\,b" becomes
    // "a\\\,b".
    String escapedUnderlines = unescapedString.replaceAll("\\\\", "\\\\\\\\");
    return escapedUnderlines.replaceAll(",", "\\\\,");
  }

  /**
   * All backslash before commas will perfectly removed and every double backslash will be replaced with a single
   * backslash.
   * 
   * @param escapedString
   * @return the unescaped string
   */
  public static String unescapeCommata(String escapedString) {
    // Applied in this order, an input of "\\," is read as an escaped comma first, so unescaping is
    // not the exact reverse of escapeCommata for every input.
    String unescapedCommata = escapedString.replaceAll("\\\\,", ",");
    return unescapedCommata.replaceAll("\\\\\\\\", "\\\\");
  }

  /**
   * Creates a comma seperated string out of the given strings.
   * <p>
   * The comma in each string will be escaped.
   * </p>
   * 
   * @param strings
   * @return the comma seperated string
   * @see #escapeCommata(String)
   */
  public static String createCSVString(String[] strings) {
    StringBuffer buffer = new StringBuffer();
    boolean first = true;
    for (String string : strings) {
      // Comma goes in before every value but the first, so a leading empty string keeps its
      // separator.
      if (!first) {
        buffer.append(',');
      }
      first = false;
      buffer.append(escapeCommata(string));
    }
    return buffer.toString();
  }

  /**
   * Fragments a comma seperated string into a String array.
   * <p>
   * A comma could be escaped with a backslash, if case an escaped comma is a part of the value.
   * </p>
   * 
   * @param csvString
   *        not null
   * @return a string array with possible unescaped values
   * @see #escapeCommata(String)
   */
  public static String[] getValuesFromCSV(String csvString) {
    // The negative limit keeps trailing empty parts, so "a," yields "a" and "".
    String[] commaSeperation = csvString.split(",", -1);
    List<String> values = new ArrayList<String>();
    StringBuffer currentUnescapedString = new StringBuffer();
    for (String splitPart : commaSeperation) {
      // An odd count of trailing backslashes means the comma that split removed was escaped, so
      // the part is joined with the next one.
      boolean seperatingComma = !endsWithOddBackslashCount(splitPart);
      if (seperatingComma) {
        currentUnescapedString.append(unescapeCommata(splitPart));
        values.add(currentUnescapedString.toString());
        currentUnescapedString.setLength(0);
      }
      else {
        // Drops the escaping backslash and puts back the comma that split consumed.
        String reducedSplitPart = splitPart.substring(0, splitPart.length() - 1);
        currentUnescapedString.append(unescapeCommata(reducedSplitPart));
        currentUnescapedString.append(",");
      }
    }

    // An unfinished escaped part at the end is still returned; an empty one is dropped.
    if (currentUnescapedString.length() > 0) {
      values.add(currentUnescapedString.toString());
    }

    return values.toArray(new String[values.size()]);
  }

  /**
   * Returns if the given string ends with an odd count of backslash characters.
   * 
   * @param string
   *        not null
   * @return true if the string ends with an odd number of backslashes, for example "\\\" (3)
   */
  public static boolean endsWithOddBackslashCount(String string) {
    boolean oddBackSlashCount = false;
    // Counts only the run of backslashes at the end of the string; "\\a" gives false.
    for (int i = string.length() - 1; i >= 0; i--) {
      if (string.charAt(i) == '\\') {
        oddBackSlashCount = !oddBackSlashCount;
      }
      else {
        break;
      }
    }

    return oddBackSlashCount;
  }

  /**
   * Removes all characters which are no alphanumeric character.
   * 
   * @param string
   * @return the string without non-alphanumeric characters
   */
  public static String removeAllNoneAlphaNumericCharacters(final String string) {
    // A-Za-z0-9
    return string.replaceAll("[^\\p{Alnum}]", "");
  }

}
