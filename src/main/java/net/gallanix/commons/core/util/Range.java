package net.gallanix.commons.core.util;

import java.util.LinkedHashSet;
import java.util.Set;

/** A closed range of ints from lower to upper bound; empty if upper is below lower. */
public class Range {

  private final int lowerBound;
  private final int upperBound;

  public Range(int lowerBound, int upperBound) {
    this.lowerBound = lowerBound;
    this.upperBound = upperBound;
  }

  public int getLowerBound() {
    return lowerBound;
  }

  public int getUpperBound() {
    return upperBound;
  }

  /**
   * Both bounds are included, so new Range(2, 4) contains 2, 3 and 4.
   */
  public boolean contains(int value) {
    return value >= lowerBound && value <= upperBound;
  }

  /** @return the values of the range as strings, in ascending order */
  public Set<String> getStringSet() {
    // LinkedHashSet keeps the loop's ascending order. new Range(3, 5) gives "3", "4", "5", and an
    // empty range gives an empty set.
    Set<String> strings = new LinkedHashSet<String>();
    for (int i = lowerBound; i <= upperBound; i++) {
      strings.add(String.valueOf(i));
    }
    return strings;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof Range && ((Range) obj).lowerBound == lowerBound && ((Range) obj).upperBound == upperBound;
  }

  @Override
  public int hashCode() {
    // Both bounds enter the hash, in line with equals; (1, 2) gives 31 * 1 + 2 = 33.
    return 31 * lowerBound + upperBound;
  }

  @Override
  public String toString() {
    return "[" + lowerBound + ", " + upperBound + "]";
  }
}
