package net.gallanix.commons.core.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.gallanix.commons.core.predicate.IPredicate;

/** Helpers for collections. */
public class CollectionUtilities {

  private CollectionUtilities() {
    // static helpers
  }

  public static <T> void forAllDo(Collection<? extends T> collection, IClosure<? super T> closure) {
    for (T element : collection) {
      closure.execute(element);
    }
  }

  /** @return the first element accepted by the predicate, null if there is none */
  public static <T> T getFirst(Collection<? extends T> collection, IPredicate<? super T> predicate) {
    for (T element : collection) {
      if (predicate.evaluate(element)) {
        // Null is returned both when nothing matches and when the matching element is null.
        return element;
      }
    }
    return null;
  }

  public static <T> boolean contains(Collection<? extends T> collection, IPredicate<? super T> predicate) {
    for (T element : collection) {
      if (predicate.evaluate(element)) {
        return true;
      }
    }
    return false;
  }

  /** @return a new list of the elements accepted by the predicate, in iteration order */
  public static <T> List<T> filter(Collection<? extends T> collection, IPredicate<? super T> predicate) {
    // The result is a new list; the source collection is not changed.
    List<T> result = new ArrayList<T>();
    for (T element : collection) {
      if (predicate.evaluate(element)) {
        result.add(element);
      }
    }
    return result;
  }

  /** @return the smallest element; the collection must not be empty */
  public static <T extends Comparable<? super T>> T min(Collection<? extends T> collection) {
    // An empty collection throws NoSuchElementException; null elements throw NullPointerException
    // under natural ordering.
    return Collections.min(collection);
  }

  /** @return the largest element; the collection must not be empty */
  public static <T extends Comparable<? super T>> T max(Collection<? extends T> collection) {
    // Same empty and null rules as min.
    return Collections.max(collection);
  }
}
