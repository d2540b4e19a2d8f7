/*
 * Builds dates from text with a one-digit month and day, sets the time and zone fields, and
 * compares toString with padded ISO 8601 text.
 */
package de.gallanix.lib.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ISO8601DateTest {

  @Test
  public void fullHourKeepsTimeAndTimeZone() throws Exception {
    ISO8601Date date = new ISO8601Date("2020-5-3");
    date.setHour(10);
    // An offset of one hour and zero minutes, expected as +01:00 after a time written without
    // seconds.
    date.setTimeZone(1, 0);

    assertEquals("2020-05-03T10:00+01:00", date.toString());
  }

  @Test
  public void fieldsBelowTenAreWrittenWithTwoDigitsAndReadBack() throws Exception {
    ISO8601Date date = new ISO8601Date("2020-5-3");
    date.setHour(9);
    date.setMin(5);

    assertEquals("2020-05-03T09:05", date.toString());
    // Parses the padded text written for the same date, so month 05 and day 03 must read back as 5
    // and 3.
    ISO8601Date readBack = new ISO8601Date(new ISO8601Date("2020-5-3").toString());
    assertEquals(5, readBack.getMonth());
    assertEquals(3, readBack.getDayOfMonth());
  }

  @Test
  public void negativeTimeZoneIsWrittenWithMinusSign() throws Exception {
    ISO8601Date date = new ISO8601Date("2020-5-3");
    date.setHour(10);
    // Both offset parts are negative, yet a single leading minus is expected, giving -05:30.
    date.setTimeZone(-5, -30);

    assertEquals("2020-05-03T10:00-05:30", date.toString());
  }
}
