/*
 * Turns text such as '<= 5', '<>3' or '[1;2)' into a DoubleInterval, with one regex pattern for
 * each IntervalType. Each parser compiles its pattern once and adds itself to a shared static list
 * when it is built, so getAll yields the ten constants in declaration order. Callers check
 * isApplicable and then call parse on the same string. parse reruns the match, feeds the captured
 * numbers to Double.parseDouble, and turns number or interval errors into a ParseException.
 */
package de.gallanix.cadenza.classification.util;

import de.gallanix.cadenza.core.data.DoubleInterval;
import de.gallanix.cadenza.core.data.IntervalType;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class TypedDoubleIntervalParser {

  /**
   * Every part is optional, so this also matches the empty string and forms like '1..2'; only
   * Double.parseDouble later rejects these.
   */
  private static final String DEFAULT_NUMBER = "(?:[+\\-])?[\\d\\.]*(?:[Ee](?:[+\\-])?[\\d\\.]*)?";
  private static final String NAN_NUMBER = "NaN";
  private static final String INFINITY_NUMBER = "(?:[+\\-])?Infinity";
  /**
   * The same number choices as the three constants above, wrapped in whitespace and one capturing
   * group, so a two-value pattern yields the left number in group 1 and the right number in group
   * 2.
   */
  private static final String NUMBER_PATTERN =
      "\\s*((?:[+\\-])?[\\d\\.]*(?:[Ee](?:[+\\-])?[\\d\\.]*)?|NaN|(?:[+\\-])?Infinity)\\s*";

  // Must be initialized before the parser constants below, which register themselves here.
  private static Collection<TypedDoubleIntervalParser> all = new ArrayList<TypedDoubleIntervalParser>();

  public static class TypedSingleValueDoubleIntervalParser extends TypedDoubleIntervalParser {

    private final IntervalType intervalType;

    public TypedSingleValueDoubleIntervalParser(String pattern, IntervalType type) {
      super(pattern);
      this.intervalType = type;
    }

    /**
     * The string must match this parser's pattern, and matches() must run before group(1) can be
     * read. A bare '=' gives group(1) = "", which parseDouble rejects, so the caller gets a
     * ParseException at offset 0.
     */
    @Override
    public DoubleInterval parse(String string) throws ParseException {
      final Matcher matcher = getMatcher(string);
      matcher.matches();
      final double singleValue;
      try {
        singleValue = parseNumberString(matcher.group(1));
      }
      catch (NumberFormatException e) {
        throw new ParseException("Unable to parse DoubleInterval from '" + string + "'", 0);
      }
      return new DoubleInterval(singleValue, intervalType);
    }
  }

  public static class TypedTwoValuesDoubleIntervalParser extends TypedDoubleIntervalParser {

    private final IntervalType intervalType;

    public TypedTwoValuesDoubleIntervalParser(String pattern, IntervalType type) {
      super(pattern);
      this.intervalType = type;
    }

    /**
     * For '[1.5;3]' group 1 is '1.5' and group 2 is '3'. In '1-2' the '-' acts as the separator,
     * because the first number's digits stop before it.
     */
    @Override
    public DoubleInterval parse(String string) throws ParseException {
      final Matcher matcher = getMatcher(string);
      matcher.matches();
      final double leftValue;
      final double rightValue;
      try {
        leftValue = parseNumberString(matcher.group(1));
        rightValue = parseNumberString(matcher.group(2));
      }
      catch (NumberFormatException e) {
        throw new ParseException("Unable to parse DoubleInterval from '" + string + "'", 0);
      }

      // Argument pairs that the DoubleInterval constructor refuses are reported as the same
      // ParseException as bad number text.
      try {
        return new DoubleInterval(leftValue, rightValue, intervalType);
      }
      catch (IllegalArgumentException e) {
        throw new ParseException("Unable to parse DoubleInterval from '" + string + "'", 0);
      }
    }
  }

  /**
   * The '=' is optional, so a bare number such as ' -3.5e2 ' parses as EQUAL.
   */
  public static final TypedDoubleIntervalParser EQUAL =
      new TypedSingleValueDoubleIntervalParser(
          "=?\\s*(" + DEFAULT_NUMBER + "|" + NAN_NUMBER + "|" + INFINITY_NUMBER + ")\\s*",
          IntervalType.EQUAL);

  public static final TypedDoubleIntervalParser NOT_EQUAL =
      new TypedSingleValueDoubleIntervalParser("(?:<>|!=|><)\\s*(" +
          DEFAULT_NUMBER + "|" + NAN_NUMBER + "|" + INFINITY_NUMBER + ")\\s*", IntervalType.NOT_EQUAL);

  /**
   * Does not clash with '<=': on '<=5' this pattern fails, because '=' cannot start a number.
   */
  public static final TypedDoubleIntervalParser LESS_THAN =
      new TypedSingleValueDoubleIntervalParser(
          "<\\s*(" + DEFAULT_NUMBER + "|" + NAN_NUMBER + "|" + INFINITY_NUMBER + ")\\s*",
          IntervalType.LESS_THAN);

  public static final TypedDoubleIntervalParser GREATER_THAN =
      new TypedSingleValueDoubleIntervalParser(
          ">\\s*(" + DEFAULT_NUMBER + "|" + NAN_NUMBER + "|" + INFINITY_NUMBER + ")\\s*",
          IntervalType.GREATER_THAN);

  public static final TypedDoubleIntervalParser LESS_OR_EQUAL_THAN =
      new TypedSingleValueDoubleIntervalParser(
          "<=\\s*(" + DEFAULT_NUMBER + "|" + NAN_NUMBER + "|" + INFINITY_NUMBER + ")\\s*",
          IntervalType.LESS_OR_EQUAL_THAN);

  public static final TypedDoubleIntervalParser GREATER_OR_EQUAL_THAN =
      new TypedSingleValueDoubleIntervalParser(
          ">=\\s*(" + DEFAULT_NUMBER + "|" + NAN_NUMBER + "|" + INFINITY_NUMBER + ")\\s*",
          IntervalType.GREATER_OR_EQUAL_THAN);

  /**
   * Both brackets are optional, so a plain '1;2' is read as closed on both sides.
   */
  public static final TypedDoubleIntervalParser LEFT_CLOSED_RIGHT_CLOSED =
      new TypedTwoValuesDoubleIntervalParser("\\[?" + NUMBER_PATTERN + "[;-]" + NUMBER_PATTERN + "\\]?",
                                             IntervalType.LEFT_CLOSED_RIGHT_CLOSED);

  public static final TypedDoubleIntervalParser LEFT_CLOSED_RIGHT_OPENED =
      new TypedTwoValuesDoubleIntervalParser("\\[?" + NUMBER_PATTERN + "[;-]" + NUMBER_PATTERN + "\\)",
                                             IntervalType.LEFT_CLOSED_RIGHT_OPENED);
  public static final TypedDoubleIntervalParser LEFT_OPENED_RIGHT_CLOSED =
      new TypedTwoValuesDoubleIntervalParser("\\(" + NUMBER_PATTERN + "[;-]" + NUMBER_PATTERN + "\\]?",
                                             IntervalType.LEFT_OPENED_RIGHT_CLOSED);
  public static final TypedDoubleIntervalParser LEFT_OPENED_RIGHT_OPENED =
      new TypedTwoValuesDoubleIntervalParser("\\(" + NUMBER_PATTERN + "[;-]" + NUMBER_PATTERN + "\\)",
                                             IntervalType.LEFT_OPENED_RIGHT_OPENED);

  private final Pattern pattern;

  public TypedDoubleIntervalParser(String pattern) {
    this.pattern = Pattern.compile(pattern);
    // Registration happens in the base constructor, so every subclass instance joins the list that
    // getAll returns.
    all.add(this);
  }

  /**
   * Uses a whole-string match, so any text outside the pattern makes the parser inapplicable.
   */
  public boolean isApplicable(String string) {
    return getMatcher(string).matches();
  }

  protected Matcher getMatcher(String string) {
    return pattern.matcher(string);
  }

  public abstract DoubleInterval parse(String string) throws ParseException;

  public static Iterable<TypedDoubleIntervalParser> getAll() {
    return all;
  }

  /**
   * Commas become dots before parsing, so '2,5' would give 2.5. parseDouble also accepts the 'NaN'
   * and signed 'Infinity' forms that the patterns allow.
   */
  private static double parseNumberString(String number) throws NumberFormatException {
    return Double.parseDouble(number.replace(',', '.'));
  }
}
