/*
 * Fixed set of value types for SQL conditions, each turning a Java value into text for a generated
 * statement. STRING quotes the value and NUMBER inserts its toString, both emitting the NULL
 * literal for null, while AUTO appends the value to the caller's argument list and emits a
 * placeholder, so that list's order must follow placeholder order. Each constant registers itself
 * by upper-cased name when constructed, which backs lookup and lets readResolve swap deserialised
 * copies for the existing constants.
 */
package de.gallanix.lib.sqlgenerator;

import de.gallanix.lib.sql.SqlUtilities;
import de.gallanix.lib.tools.sql.SqlStringQuoter;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ConditionValueType implements Serializable {

  /**
   * Must be declared before the constants, because their constructors register here during static
   * initialisation; LinkedHashMap keeps getAll in declaration order.
   */
  private static final Map byName = new LinkedHashMap();

  public final static ConditionValueType STRING = new ConditionValueType(
      "String") {

    public String formatStatementValue(List statementArguments, Object value) {
      if (value == null) {
        return SqlUtilities.NULL;
      }

      return SqlStringQuoter.quoteSqlString(value.toString());
    }

    public void accept(IConditionValueTypeVisitor visitor) {
      visitor.visitString(this);
    }

  };

  public final static ConditionValueType NUMBER = new ConditionValueType(
      "Number") {

    public String formatStatementValue(List statementArguments, Object value) {
      if (value == null) {
        return SqlUtilities.NULL;
      }
      return value.toString();
    }

    public void accept(IConditionValueTypeVisitor visitor) {
      visitor.visitNumber(this);
    }

  };

  public final static ConditionValueType AUTO = new ConditionValueType("Auto") {

    public String formatStatementValue(List statementArguments, Object value) {
      // Null gets no special case here: it is added like any value and bound to the placeholder
      // instead of becoming the NULL literal.
      statementArguments.add(value);
      return SqlUtilities.PLACE_HOLDER;
    }

    public void accept(IConditionValueTypeVisitor visitor) {
      visitor.visitAuto(this);
    }

  };

  private final String name;

  private ConditionValueType(String name) {
    this.name = name;
    byName.put(name.toUpperCase(), this);
  }

  public String getName() {
    return name;
  }

  /**
   * Ignores case, e.g. "number" finds NUMBER; an unknown name returns null.
   */
  public static ConditionValueType getByName(String name) {
    return (ConditionValueType) byName.get(name.toUpperCase());
  }

  public static ConditionValueType[] getAll() {
    return (ConditionValueType[]) byName.values().toArray(
        new ConditionValueType[byName.size()]);
  }

  /**
   * Returns a statement representation for a value of that type, and
   * optionally adds the value for the placeholder to the given
   * <code>statementArguments</code> list.
   */
  public abstract String formatStatementValue(List statementArguments,
      Object value);

  protected Object readResolve() {
    return ConditionValueType.getByName(getName());
  }

  public abstract void accept(IConditionValueTypeVisitor visitor);
  
}
