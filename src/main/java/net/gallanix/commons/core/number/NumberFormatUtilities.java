package net.gallanix.commons.core.number;

import java.text.DecimalFormat;

public class NumberFormatUtilities {

  private NumberFormatUtilities() {
    // static helpers
  }

  /** @return true if the pattern is a valid {@link DecimalFormat} pattern */
  public static boolean isLegalDecimalFormatPattern(String pattern) {
    try {
      // Created only so the constructor checks the pattern; the instance is discarded.
      new DecimalFormat(pattern);
      return true;
    }
    catch (IllegalArgumentException e) {
      return false;
    }
  }
}
