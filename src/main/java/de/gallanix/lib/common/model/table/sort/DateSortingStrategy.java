/*
 * Sorting strategy for Date values and their subclasses, comparing chronologically; the base class
 * puts nulls first.
 */
package de.gallanix.lib.common.model.table.sort;

import java.util.Date;

public class DateSortingStrategy extends AbstractClassSortingStrategy {

  public DateSortingStrategy() {
    super(Date.class);
  }

  @Override
  protected int doCompare(Class<?> strategyClass, Object object1, Object object2) {
    return ((Date) object1).compareTo((Date) object2);
  }

  @Override
  public boolean equals(Object obj) {
    // All instances are interchangeable, so any two are equal.
    return obj instanceof DateSortingStrategy;
  }

  @Override
  public int hashCode() {
    // A constant hash code is consistent with equals, where every instance is equal.
    return 2;
  }
}
