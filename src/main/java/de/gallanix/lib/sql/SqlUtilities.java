package de.gallanix.lib.sql;

import java.util.ArrayList;
import java.util.List;

public class SqlUtilities {

  /**
   * Constant conditions for composing WHERE clauses; FALSE stands in for an empty value list.
   */
  public final static String FALSE = "(1=0)";
  public final static String TRUE = "(1=1)";

  public final static String NULL = "NULL";

  public final static String PLACE_HOLDER = "?";

  
  /**
   * Splits values into at most numStatements chunks, each formatted as its own condition string.
   * Empty values give an empty array.
   */
  public static String[] createIn(String attribute, String[] values, int maxValues, int numStatements) {
    List statementStrings = new ArrayList();

    // Ceiling division: 10 values over 3 statements gives 4 per chunk, so the chunks hold 4, 4 and
    // 2 values.
    int valuesPerStatement = (values.length + numStatements - 1) / numStatements;
    for (int valueIndex = 0; valueIndex < values.length; valueIndex += valuesPerStatement) {
      int numValues = Math.min(valuesPerStatement, values.length - valueIndex);
      statementStrings.add(createIn(attribute, values, maxValues, valueIndex, numValues));
    }

    return (String[]) statementStrings.toArray(new String[statementStrings.size()]);
  }


  /**
   * <p>Creates an SqlStatement for the attribute and the given values.</p>
   * 
   * <p>The number of values per statement is limited to 250, as required by Oracle, 
   * e.g.: (["obj_id", false]) --> (obj_id IN ("10", "23", "27") OR obj_id IN ("99", "27"))</p> 
   * 
   * @param values array with unquoted values.
   */
  public static String createIn(String attribute, String[] values) {
    return createIn(attribute, values, 250);
  }
  
  
  /**
   * <p>Creates an SqlStatement for the attribute and the given values.</p>
   * 
   * <p>The number of values per statement is limited to maxValues, as required by Oracle, 
   * e.g.: (["obj_id", false]) --> (obj_id IN ("10", "23", "27") OR obj_id IN ("99", "27"))</p> 
   * 
   * @param values array with unquoted values.
   * @param maxValues maximum number of values per clause.
   */
  public static String createIn(String attribute, String[] values, int maxValues) {
    return createIn(attribute, values, maxValues, 0, values.length);
  }

  
  /**
   * Create an SqlStatement for the specified attribute and values.
   * 
   * @param start id of first element of values to be considered.
   * @param length number of elements of values to be considered.
   */
  public static String createIn(
      String attribute, String[] values, int maxValues, int start, int length) {
    // TODO: secure by prepared statements!
    if (length == 0) {
      // An empty range yields a condition that matches no row.
      return FALSE;
    }
    StringBuffer where = new StringBuffer();
    where.append("(");
    createIn(where, attribute, values, start, Math.min(maxValues, length));
    // Each further group of maxValues is joined with OR: 600 values with a limit of 250 give
    // groups of 250, 250 and 100.
    for (int i = maxValues; i < length; i += maxValues) {
      where.append(" OR ");
      createIn(where, attribute, values, start + i, Math.min(maxValues, length - i));
    }
    where.append(")");
    return where.toString();
  }
  
  
  /**
   * Appends one clause for values[startId] to values[startId + numValues - 1]. Values are appended
   * verbatim, so callers pass them already in SQL form.
   */
  private static void createIn(StringBuffer where, String attribute, Object[] values, int startId, int numValues) {
    where.append(attribute);

    // A single value uses equality instead of a one-element IN list.
    if (numValues == 1) {
      where.append(" = ");
      where.append(values[startId]);
    } else {
      where.append(" IN (");
      if (numValues > 0) {
        where.append(values[startId]);
      }
      for (int j = 1; j < numValues; j++) {
        where.append(", " + values[startId + j]);
      }
      where.append(")");
    }
  }
  
}
