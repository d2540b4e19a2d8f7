package de.gallanix.lib.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import net.gallanix.commons.core.util.IBlock;

import org.apache.commons.collections.Closure;
import org.apache.commons.collections.Predicate;

/**
 * Collection helpers.
 */
public class CollectionUtilities {

  private CollectionUtilities() {
  }

  public static void forAllDo(Collection<?> collection, Closure closure) {
    // Iterates the collection itself, so a closure that changes it may cause
    // ConcurrentModificationException; use forAllDoModifiable for that case.
    for (Object element : collection) {
      closure.execute(element);
    }
  }

  /** Runs the closure on a copy, so the closure may change the collection. */
  public static void forAllDoModifiable(Collection<?> collection, Closure closure) {
    // Changes made by the closure are not seen by later iterations.
    forAllDo(new ArrayList<Object>(collection), closure);
  }

  /** Runs the block on a copy, so the block may change the collection. */
  @SuppressWarnings({ "rawtypes", "unchecked" })
  public static void forEachModifiable(Collection<?> collection, IBlock block) {
    for (Object element : new ArrayList<Object>(collection)) {
      block.execute(element);
    }
  }

  public static boolean contains(Collection<?> collection, Predicate predicate) {
    // Stops at the first match; an empty collection gives false.
    for (Object element : collection) {
      if (predicate.evaluate(element)) {
        return true;
      }
    }
    return false;
  }

  /** A new modifiable collection holding the element. */
  public static <T> Collection<T> asCollection(T element) {
    final Collection<T> collection = new ArrayList<T>();
    collection.add(element);
    return collection;
  }

  /** Throws a ClassCastException for the first element that is no instance of the class. */
  public static void ensureElementImplementations(Collection<?> collection, Class<?> expectedClass) {
    for (Object element : collection) {
      // isInstance is false for null, so a null element also throws.
      if (!expectedClass.isInstance(element)) {
        throw new ClassCastException("Element " + element + " is no " + expectedClass.getName()); //$NON-NLS-1$ //$NON-NLS-2$
      }
    }
  }

  /** "[a, b, c]" */
  public static String getRepresentation(Collection<?> collection) {
    // An empty collection gives "[]", and null elements print as "null".
    final StringBuilder result = new StringBuilder("["); //$NON-NLS-1$
    for (Iterator<?> iterator = collection.iterator(); iterator.hasNext();) {
      result.append(iterator.next());
      if (iterator.hasNext()) {
        result.append(", "); //$NON-NLS-1$
      }
    }
    return result.append(']').toString();
  }
}
