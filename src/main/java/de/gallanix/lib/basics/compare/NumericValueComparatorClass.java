/*
 * Accepts values that NumberUtilities reports as number-convertible and compares them through a
 * fresh NumericValueComparator on each call.
 */
package de.gallanix.lib.basics.compare;

import de.gallanix.lib.tools.NumberUtilities;

import java.util.Comparator;

public class NumericValueComparatorClass implements IComparatorClass {

  @Override
  public boolean isAccepted(Object value) {
    return NumberUtilities.isNumberConvertable(value);
  }

  @Override
  public Comparator<Object> getComparator() {
    return new NumericValueComparator();
  }

}
