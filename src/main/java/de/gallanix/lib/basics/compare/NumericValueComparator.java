/*
 * Compares two values numerically after converting each with NumberUtilities.toBigDecimal;
 * BigDecimal.compareTo ignores scale, so 1.0 and 1 compare equal.
 */
package de.gallanix.lib.basics.compare;

import de.gallanix.lib.tools.NumberUtilities;

import java.math.BigDecimal;
import java.util.Comparator;

public class NumericValueComparator implements Comparator<Object> {

  @Override
  public int compare(Object o1, Object o2) {
    final BigDecimal bigDecimal1 = NumberUtilities.toBigDecimal(o1);
    final BigDecimal bigDecimal2 = NumberUtilities.toBigDecimal(o2);
    return bigDecimal1.compareTo(bigDecimal2);
  }

}
