/*
 * Applies a wrapped operator to a value, or to each non-vector element inside a ColumnVector,
 * rebuilding the vectors around the results.
 */
package de.gallanix.lib.table;

import java.io.Serializable;

public class RecursiveOperator implements Operator, Serializable {

  private final Operator operator;

  public RecursiveOperator(Operator operator) {
    this.operator = operator;
  }

  protected Operator getOperator() {
    return operator;
  }

  /**
   * The result keeps the nesting shape of the input; a vector of two vectors comes back as a new
   * vector of two new vectors.
   */
  public Object operate(Object value) {
    if (value instanceof ColumnVector) {
      final Object[] elements = ((ColumnVector)value).getArray();
      final Object[] result = new Object[elements.length];
      for (int i = 0; i < elements.length; i++) {
        result[i] = operate(elements[i]);
      }
      return new ColumnVector(result);
    }
    else {
      return operator.operate(value);
    }
  }
}
