/*
 * Wraps a SimpleDateFormat pattern: formatting and strict parsing build a new formatter on each
 * call, and the field queries look for field letters in the pattern once quoted literal text is
 * stripped. isDateEnabled and isTimeEnabled each combine three of the single-field checks.
 */
package net.gallanix.commons.core.date;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Date configuration of a {@link SimpleDateFormat} pattern; null means "dd.MM.yyyy". */
public class DateConfiguration implements IDateConfiguration, Serializable {

  public static final String DEFAULT_FORMAT_PATTERN = "dd.MM.yyyy";

  private final String formatPattern;
  // the pattern's letters outside quoted text
  private final String patternLetters;

  public DateConfiguration(String formatPattern) {
    this.formatPattern = formatPattern == null ? DEFAULT_FORMAT_PATTERN : formatPattern;
    // Quoted sections are stripped once here so that literal text never counts as a field: for
    // "'since' yyyy" the letters become " yyyy", so the s of "since" does not make isSecondEnabled
    // true.
    this.patternLetters = this.formatPattern.replaceAll("'[^']*'", "");
  }

  @Override
  public String getFormatPattern() {
    return formatPattern;
  }

  @Override
  public String formatDate(Date date) {
    // A new formatter is built on each call because SimpleDateFormat instances are not
    // thread-safe, so none is shared between calls.
    return new SimpleDateFormat(formatPattern).format(date);
  }

  /** Parses strictly (not lenient): "31.02.2020" is refused. */
  @Override
  public Date parseDate(String dateString) throws ParseException {
    SimpleDateFormat format = new SimpleDateFormat(formatPattern);
    format.setLenient(false);
    return format.parse(dateString);
  }

  /**
   * Returns true as soon as any one of the given letters occurs in the unquoted pattern; an empty
   * letter string gives false.
   */
  private boolean hasLetter(String letters) {
    for (char letter : letters.toCharArray()) {
      if (patternLetters.indexOf(letter) != -1) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean isDateEnabled() {
    return isYearEnabled() || isMonthEnabled() || isDayEnabled();
  }

  @Override
  public boolean isTimeEnabled() {
    return isHourEnabled() || isMinuteEnabled() || isSecondEnabled();
  }

  @Override
  public boolean isYearEnabled() {
    return hasLetter("yY");
  }

  @Override
  public boolean isMonthEnabled() {
    return hasLetter("ML");
  }

  @Override
  public boolean isDayEnabled() {
    // The day-of-week letter E counts as a day field along with d and D.
    return hasLetter("dDE");
  }

  @Override
  public boolean isHourEnabled() {
    // Each of the four hour letters counts, whether the hour is 0-23, 1-12 or another range.
    return hasLetter("HhKk");
  }

  @Override
  public boolean isMinuteEnabled() {
    return hasLetter("m");
  }

  @Override
  public boolean isSecondEnabled() {
    return hasLetter("s");
  }
}
