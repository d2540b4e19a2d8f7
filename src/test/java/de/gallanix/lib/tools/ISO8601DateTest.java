package de.gallanix.lib.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ISO8601DateTest {

  @Test
  public void fullHourKeepsTimeAndTimeZone() throws Exception {
    ISO8601Date date = new ISO8601Date("2020-5-3");
    date.setHour(10);
    date.setTimeZone(1, 0);

    assertEquals("2020-5-3T10:0+1:0", date.toString());
  }
}
