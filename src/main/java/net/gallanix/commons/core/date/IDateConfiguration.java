package net.gallanix.commons.core.date;

import java.util.Date;

/** A date format pattern and which date and time fields it shows. */
public interface IDateConfiguration extends IDateParser {

  String getFormatPattern();

  String formatDate(Date date);

  /**
   * In DateConfiguration, true when any of year, month or day is shown.
   */
  boolean isDateEnabled();

  boolean isTimeEnabled();

  boolean isYearEnabled();

  boolean isMonthEnabled();

  boolean isDayEnabled();

  boolean isHourEnabled();

  boolean isMinuteEnabled();

  boolean isSecondEnabled();
}
