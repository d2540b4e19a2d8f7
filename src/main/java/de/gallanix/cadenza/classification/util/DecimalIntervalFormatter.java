/*
 * Converts DoubleInterval values to and from text. parse trims the text and hands it to the first
 * TypedDoubleIntervalParser that accepts it. toString and toFormattedString visit the interval
 * type: the four range types print both bounds in bracket notation joined by " ; ", and the other
 * types print an operator followed by the single value. toFormattedString formats each number with
 * the given DecimalFormat, or with formatFloatingPointNumber when none is given.
 * formatFloatingPointNumber shortens a number's string form by cutting characters, without
 * rounding.
 */
package de.gallanix.cadenza.classification.util;

import de.gallanix.cadenza.core.data.DoubleInterval;
import de.gallanix.cadenza.core.data.IIntervalTypeVisitor;
import de.gallanix.cadenza.core.data.IntervalType;
import de.gallanix.lib.basics.holder.StringHolder;

import java.text.DecimalFormat;
import java.text.ParseException;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class DecimalIntervalFormatter {

  private final static String RIGHT_OPEN = ")";
  private final static String LEFT_OPEN = "(";
  private final static String RIGHT_CLOSED = "]";
  private final static String LEFT_CLOSED = "[";
  /**
   * Joins the two bounds with a space on each side, giving for example "[1.0 ; 2.0]".
   */
  private final static String SEPERATOR = " ; "; //$NON-NLS-1$

  public static DoubleInterval parse(String text) throws ParseException {
    text = text.trim();
    // Parsers are tried in the order getAll returns them. The first applicable one decides alone,
    // and its ParseException propagates without trying the rest.
    for (TypedDoubleIntervalParser parser : TypedDoubleIntervalParser.getAll()) {
      if (parser.isApplicable(text)) {
        return parser.parse(text);
      }
    }
    // The error offset is always 0; the message carries the trimmed text.
    throw new ParseException("Unable to parse DoubleInterval from '" + text + "'", 0); //$NON-NLS-1$ //$NON-NLS-2$
  }

  public static String toString(final DoubleInterval doubleInterval) {
    // The visitor methods return nothing, so the text is passed out through this holder.
    final StringHolder stringHolder = new StringHolder();
    IntervalType intervalType = doubleInterval.getIntervalType();
    intervalType.accept(new IIntervalTypeVisitor() {

      @Override
      public void visitLeftClosedRightClosed(final IntervalType intervalType) {
        // Plain string concatenation uses Double.toString, so 0 prints as "0.0" and 10 million as
        // "1.0E7".
        stringHolder.setValue(LEFT_CLOSED + doubleInterval.getLeft() + SEPERATOR + doubleInterval.getRight()
            + RIGHT_CLOSED);
      }

      @Override
      public void visitLeftOpenedRightClosed(final IntervalType intervalType) {
        stringHolder.setValue(LEFT_OPEN + doubleInterval.getLeft() + SEPERATOR + doubleInterval.getRight()
            + RIGHT_CLOSED);
      }

      @Override
      public void visitLeftClosedRightOpened(final IntervalType intervalType) {
        stringHolder.setValue(LEFT_CLOSED + doubleInterval.getLeft() + SEPERATOR + doubleInterval.getRight()
            + RIGHT_OPEN);
      }

      @Override
      public void visitLeftOpenedRightOpened(final IntervalType intervalType) {
        stringHolder.setValue(LEFT_OPEN + doubleInterval.getLeft() + SEPERATOR + doubleInterval.getRight() + RIGHT_OPEN);
      }

      @Override
      public void visitEqual(final IntervalType intervalType) {
        // The single-value types read getSingleValue instead of the left and right bounds.
        stringHolder.setValue("=" + doubleInterval.getSingleValue());
      }

      @Override
      public void visitNotEqual(final IntervalType intervalType) {
        stringHolder.setValue("<>" + doubleInterval.getSingleValue());
      }

      @Override
      public void visitLessThan(final IntervalType intervalType) {
        stringHolder.setValue("<" + doubleInterval.getSingleValue());
      }

      @Override
      public void visitGreaterThan(final IntervalType intervalType) {
        stringHolder.setValue(">" + doubleInterval.getSingleValue());
      }

      @Override
      public void visitGreaterThanOrEqual(final IntervalType intervalType) {
        stringHolder.setValue(">=" + doubleInterval.getSingleValue());
      }

      @Override
      public void visitLessThanOrEqual(final IntervalType intervalType) {
        stringHolder.setValue("<=" + doubleInterval.getSingleValue());
      }
    });
    return stringHolder.getValue();
  }

  /**
   * interval_format may be null, in which case each number goes through formatFloatingPointNumber.
   */
  public static String toFormattedString(final DoubleInterval doubleInterval, final DecimalFormat interval_format) {
    final StringHolder stringHolder = new StringHolder();
    IntervalType intervalType = doubleInterval.getIntervalType();
    intervalType.accept(new IIntervalTypeVisitor() {

      @Override
      public void visitLeftClosedRightClosed(final IntervalType intervalType) {
        stringHolder.setValue(LEFT_CLOSED
            + toFormattedString(doubleInterval.getLeft(), interval_format)
            + SEPERATOR
            + toFormattedString(doubleInterval.getRight(), interval_format)
            + RIGHT_CLOSED);
      }

      @Override
      public void visitLeftOpenedRightClosed(final IntervalType intervalType) {
        stringHolder.setValue(LEFT_OPEN
            + toFormattedString(doubleInterval.getLeft(), interval_format)
            + SEPERATOR
            + toFormattedString(doubleInterval.getRight(), interval_format)
            + RIGHT_CLOSED);
      }

      @Override
      public void visitLeftClosedRightOpened(final IntervalType intervalType) {
        stringHolder.setValue(LEFT_CLOSED
            + toFormattedString(doubleInterval.getLeft(), interval_format)
            + SEPERATOR
            + toFormattedString(doubleInterval.getRight(), interval_format)
            + RIGHT_OPEN);
      }

      @Override
      public void visitLeftOpenedRightOpened(final IntervalType intervalType) {
        stringHolder.setValue(LEFT_OPEN
            + toFormattedString(doubleInterval.getLeft(), interval_format)
            + SEPERATOR
            + toFormattedString(doubleInterval.getRight(), interval_format)
            + RIGHT_OPEN);
      }

      @Override
      public void visitEqual(final IntervalType intervalType) {
        stringHolder.setValue("=" + toFormattedString(doubleInterval.getSingleValue(), interval_format));
      }

      @Override
      public void visitNotEqual(final IntervalType intervalType) {
        stringHolder.setValue("<>" + toFormattedString(doubleInterval.getSingleValue(), interval_format));
      }

      @Override
      public void visitLessThan(final IntervalType intervalType) {
        stringHolder.setValue("<" + toFormattedString(doubleInterval.getSingleValue(), interval_format));
      }

      @Override
      public void visitGreaterThan(final IntervalType intervalType) {
        stringHolder.setValue(">" + toFormattedString(doubleInterval.getSingleValue(), interval_format));
      }

      @Override
      public void visitGreaterThanOrEqual(final IntervalType intervalType) {
        stringHolder.setValue(">=" + toFormattedString(doubleInterval.getSingleValue(), interval_format));
      }

      @Override
      public void visitLessThanOrEqual(final IntervalType intervalType) {
        stringHolder.setValue("<=" + toFormattedString(doubleInterval.getSingleValue(), interval_format));
      }
    });
    return stringHolder.getValue();
  }

  private static String toFormattedString(final double value, final DecimalFormat format) {
    final Double doubleObject = new Double(value);
    // Infinity and NaN skip any format and print as Double.toString gives them: "Infinity",
    // "-Infinity" or "NaN".
    if (doubleObject.isInfinite() || doubleObject.isNaN()) {
      return doubleObject.toString();
    }
    else {
      if (format == null) {
        return formatFloatingPointNumber(value);
      }
      else {
        return format.format(value);
      }
    }
  }

  private DecimalIntervalFormatter() {
    // Throwing here keeps the class from being instantiated, even through reflection.
    throw new UnreachableCodeReachedException();
  }

  public static String formatFloatingPointNumber(final double d) {
    return formatFloatingPointNumber(d, 3); // default digits after the point
  }

  public static String formatFloatingPointNumber(final double number, final int digAfter) {
    String s = null;
    // whole numbers are only printed without fraction while they fit into an int
    if (Math.floor(number) == number && Math.abs(number) <= Integer.MAX_VALUE) {
      // The int cast is exact here, so 5.0 prints as "5" and the search for a point below finds
      // none.
      s = String.valueOf((int) number);
    }
    else {
      // Fractional or out-of-int-range values keep their Double.toString form. That form uses
      // exponent notation at magnitudes of 10^7 or more and below 10^-3, for example "1.0E10".
      s = String.valueOf(number);
    }

    int dotIdx = s.lastIndexOf("."); //$NON-NLS-1$
    if (dotIdx > -1) {
      // In exponent form the mantissa keeps at most four digits after the point whatever digAfter
      // is, so 1.234567E-5 becomes "1.2345E-5".
      int dig = 5;
      int eIdx = s.lastIndexOf("E"); //$NON-NLS-1$
      if (eIdx < 0) {
        // A negative digAfter is clamped to 0, which puts the cut on the point itself, so 2.75
        // becomes "2".
        dig = Math.max(digAfter, 0);
        eIdx = s.length();
      }
      // The cut counts the point as one of the dig characters, so 3.14159 with digAfter 3 gives
      // "3.14". The extra digits are dropped, not rounded.
      final int endIdx = Math.min(dotIdx + dig, eIdx);
      String ns = s.substring(0, endIdx);
      // Read again because, in the non-exponent case, eIdx was overwritten with the string length.
      eIdx = s.lastIndexOf("E"); //$NON-NLS-1$
      if (eIdx > -1) {
        ns = ns.concat(s.substring(eIdx, s.length()));
      }
      s = ns;
    }
    return s;
  }

  public static String getFloatingPointRepresentation(DoubleInterval interval, String seperator) {
    // Both bounds use the default digAfter of 3. The result has no brackets or operator, so it
    // does not show the interval type.
    return formatFloatingPointNumber(interval.getLeft()) + seperator + formatFloatingPointNumber(interval.getRight());
  }

}
