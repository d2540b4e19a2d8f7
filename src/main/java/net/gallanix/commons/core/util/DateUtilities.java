package net.gallanix.commons.core.util;

import java.text.SimpleDateFormat;

public class DateUtilities {

  private DateUtilities() {
    // static helpers
  }

  /** @return true if the pattern is null or a valid {@link SimpleDateFormat} pattern */
  public static boolean isValidDateFormatOrNull(String pattern) {
    if (pattern == null) {
      return true;
    }
    try {
      // Created only so the constructor checks the pattern; null was accepted above without this
      // check.
      new SimpleDateFormat(pattern);
      return true;
    }
    catch (IllegalArgumentException e) {
      return false;
    }
  }
}
