package de.gallanix.lib.collection;

import java.util.Comparator;

/**
 * Compares objects by the comparables that a subclass derives from them; nulls come first.
 */
public abstract class DelegatingComparator<C extends Comparable, T> implements Comparator<T> {

  protected abstract C getComparable(T object);

  @Override
  @SuppressWarnings("unchecked")
  public int compare(T o1, T o2) {
    // o1 and o2 reach getComparable unchecked, so subclasses must handle null objects themselves.
    final C c1 = getComparable(o1);
    final C c2 = getComparable(o2);
    if (c1 == null || c2 == null) {
      return c1 == c2 ? 0 : (c1 == null ? -1 : 1);
    }
    return c1.compareTo(c2);
  }
}
