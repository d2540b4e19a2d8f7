package de.gallanix.lib.table;

import java.util.Vector;

/**
 * The values of one table column.
 */
public final class ColumnVector extends AbstractVector {

  /**
   * Both constructors pass the elements straight to AbstractVector.
   */
  public ColumnVector(Object[] elements) {
    super(elements);
  }

  public ColumnVector(Vector elements) {
    super(elements);
  }
}
