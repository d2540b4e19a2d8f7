/*
 * Compares Number values numerically after widening both of them to double.
 */
package de.gallanix.lib.common.model.table.sort;

public class NumberSortingStrategy extends AbstractClassSortingStrategy {

  public NumberSortingStrategy() {
    super(Number.class);
  }

  protected int doCompare(Class<?> strategyClass, Object object1, Object object2) {
    // Widening to double lets long values above 2^53 compare as equal, and a NaN yields 0 against
    // anything because neither test holds.
    final double d1 = ((Number) object1).doubleValue();
    final double d2 = ((Number) object2).doubleValue();
    if (d1 < d2) {
      return -1;
    }
    else if (d1 > d2) {
      return 1;
    }
    else {
      return 0;
    }
  }

  public boolean equals(Object object) {
    return object instanceof NumberSortingStrategy;
  }

  public int hashCode() {
    return 1;
  }
}
