package de.gallanix.lib.db.sql;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains functions for SQL statements.
 */
public class SqlUtilities {

  /**
   * Constant conditions for WHERE clauses. The parentheses let them be combined with AND/OR
   * without changing precedence.
   */
  public final static String FALSE = "(1=0)"; //$NON-NLS-1$
  public final static String TRUE = "(1=1)"; //$NON-NLS-1$
  public final static String NULL = "NULL"; //$NON-NLS-1$

  public final static String PLACE_HOLDER = "?"; //$NON-NLS-1$

  /**
   * Creates several sql in statements, splitting the values evenly among them.
   */
  public static String[] createIn(
      final String attribute,
      final String[] values,
      final int maximum,
      final int partitioners) {
    final List<String> statementStrings = new ArrayList<String>();
    // Ceiling division. For example, 10 values and 3 partitioners give 4 per statement, in chunks
    // of 4, 4 and 2. partitioners must be positive. Empty values give 0 per statement, the loop
    // does not run, and an empty array is returned.
    final int valuesPerStatement = (values.length + partitioners - 1) / partitioners;
    for (int valueIndex = 0; valueIndex < values.length; valueIndex += valuesPerStatement) {
      final int numValues = Math.min(valuesPerStatement, values.length - valueIndex);
      statementStrings.add(createIn(attribute, values, maximum, valueIndex, numValues));
    }
    return statementStrings.toArray(new String[statementStrings.size()]);
  }

  /**
   * Creates one SQL in statement
   */
  public static String createIn(final String attribute, final String[] values) {
    // Uses 250 as the default per-list maximum.
    return createIn(attribute, values, 250);
  }

  /**
   * Creates one in statement with the maximum amount of parameters
   * 
   * @param attribute object
   * @param values array of values
   * @param maximum the maximum for values in one in statement
   */
  public static String createIn(
      final String attribute,
      final String[] values,
      final int maximum) {
    return createIn(attribute, values, maximum, 0, values.length);
  }

  /**
   * Creates one in statement consisting of maximum elements.
   * 
   * @param attribute name of the database attribute
   * @param values array of values
   * @param maximum the maximum number of values within one in statement. I don't know the limit
   *          for a specific database. A featured value is 250.
   * @param start the first value to placed within the in statement
   * @param length number of values 0 <= length <= values.length
   */
  public static String createIn(
      final String attribute,
      final String[] values,
      final int maximum,
      final int start,
      final int length) {
    // An empty range yields the always-false condition (same text as FALSE), so "IN ()" is never
    // produced here.
    if (length == 0) {
      return "(1=0)"; //$NON-NLS-1$
    }
    final StringBuffer where = new StringBuffer();
    where.append("("); //$NON-NLS-1$
    // Values are split into groups of at most maximum, joined by OR. For example, length 600 and
    // maximum 250 give groups of 250, 250 and 100 at offsets start, start+250 and start+500.
    // maximum must be positive.
    createIn(where, attribute, values, start, Math.min(maximum, length));
    for (int i = maximum; i < length; i += maximum) {
      where.append(" OR "); //$NON-NLS-1$
      createIn(where, attribute, values, start + i, Math.min(maximum, length - i));
    }
    where.append(")"); //$NON-NLS-1$
    return where.toString();
  }

  /** creates the different in expression within "createIn" (internal) */
  private static void createIn(
      final StringBuffer where,
      final String attribute,
      final Object[] values,
      final int startId,
      final int numValues) {
    where.append(attribute);
    // A single value is written as "=" rather than a one-element IN list. Values are appended
    // verbatim, so each must already be a SQL literal or a placeholder.
    if (numValues == 1) {
      where.append(" = "); //$NON-NLS-1$
      where.append(values[startId]);
    }
    else {
      where.append(" IN ("); //$NON-NLS-1$
      if (numValues > 0) {
        where.append(values[startId]);
      }
      for (int j = 1; j < numValues; j++) {
        where.append(", " + values[startId + j]); //$NON-NLS-1$
      }
      where.append(")"); //$NON-NLS-1$
    }
  }
}
