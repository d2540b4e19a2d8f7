/*
 * Sorts values accepted by NullValueComparatorClass first, then numeric values, then all others by
 * collated text; the registration order sets this priority.
 */
package de.gallanix.lib.basics.compare;

public class MixedNumericAndStringValueComparator extends ClassifyingComparator {

  public MixedNumericAndStringValueComparator() {
    super(new StringValueComparator());
    addComparator(new NullValueComparatorClass());
    addComparator(new NumericValueComparatorClass());
  }

}
