/*
 * Orders tuples of comparables part by part, with a shorter tuple that is a prefix of a longer one
 * coming first.
 */
package de.gallanix.lib.collection;

/**
 * Compares its parts in order, the first difference decides; null parts come first.
 */
public class CompoundComparable<T extends Comparable> implements Comparable<CompoundComparable<T>> {

  private final Comparable[] parts;

  public CompoundComparable(Comparable... parts) {
    // The array is copied, so later changes to the caller's array do not alter the order.
    this.parts = parts.clone();
  }

  @Override
  @SuppressWarnings("unchecked")
  public int compareTo(CompoundComparable<T> other) {
    for (int i = 0; i < Math.min(parts.length, other.parts.length); i++) {
      final Comparable a = parts[i];
      final Comparable b = other.parts[i];
      // Example: (1, null) against (1, 2) reaches index 1, where a is null, giving -1.
      final int result = a == null || b == null ? (a == b ? 0 : (a == null ? -1 : 1)) : a.compareTo(b);
      if (result != 0) {
        return result;
      }
    }
    // All shared parts equal: (1) against (1, 2) gives 1 - 2 = -1.
    return parts.length - other.parts.length;
  }
}
