package net.gallanix.commons.core.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.gallanix.commons.core.predicate.IPredicate;

import org.apache.commons.collections.Predicate;

/** Helpers for arrays. */
public class ArrayUtilities {

  protected ArrayUtilities() {
    // static helpers; subclassed by extensions
  }

  public static boolean contains(Object[] array, Object element) {
    return indexOf(array, element) != -1;
  }

  /** @return the first index of an element equal to the given one, -1 if there is none */
  public static int indexOf(Object[] array, Object element) {
    for (int i = 0; i < array.length; i++) {
      if (ObjectUtilities.equals(array[i], element)) {
        return i;
      }
    }
    return -1;
  }

  /** @return the first index holding the value, -1 if there is none */
  public static int indexOf(byte[] array, int value) {
    for (int i = 0; i < array.length; i++) {
      // Bytes widen to -128..127 before comparing, so 200 never matches; byte 0xC8 is found with
      // -56.
      if (array[i] == value) {
        return i;
      }
    }
    return -1;
  }

  /** @return the index of the first element accepted by the predicate, -1 if there is none */
  public static <T> int indexOf(T[] array, IPredicate<? super T> predicate) {
    for (int i = 0; i < array.length; i++) {
      if (predicate.evaluate(array[i])) {
        return i;
      }
    }
    return -1;
  }

  /** @return the first element accepted by the predicate, null if there is none */
  public static <T> T getFirst(T[] array, IPredicate<? super T> predicate) {
    int index = indexOf(array, predicate);
    // Null is returned both when nothing matches and when the matching element is null.
    return index == -1 ? null : array[index];
  }

  /** @return the first element accepted by the (commons-collections) predicate, null if none */
  public static Object getFirst(Object[] array, Predicate predicate) {
    for (Object element : array) {
      if (predicate.evaluate(element)) {
        return element;
      }
    }
    return null;
  }

  /** @return the elements accepted by the predicate, in an array of the same type */
  public static <T> T[] filter(T[] array, IPredicate<? super T> predicate) {
    List<T> result = new ArrayList<T>();
    for (T element : array) {
      if (predicate.evaluate(element)) {
        result.add(element);
      }
    }
    // Uses the runtime component type, so a String[] passed as Object[] yields a String[].
    return result.toArray(newArray(array.getClass().getComponentType(), result.size()));
  }

  public static <T> void forAllDo(T[] array, IClosure<? super T> closure) {
    for (T element : array) {
      closure.execute(element);
    }
  }

  /** @return a new array of the given element class holding the transformed elements */
  public static <S, T> T[] transform(S[] array, Class<T> elementClass, ITransformer<? super S, ? extends T> transformer) {
    // elementClass fixes the runtime type; a transformed value not of that class raises
    // ArrayStoreException.
    T[] result = newArray(elementClass, array.length);
    for (int i = 0; i < array.length; i++) {
      result[i] = transformer.transform(array[i]);
    }
    return result;
  }

  /** @return a new array holding the elements of first, then those of second; of first's type */
  public static <T> T[] concat(T[] first, T[] second) {
    // The result has first's type; elements of second that do not fit it raise
    // ArrayStoreException.
    return concat(first.getClass().getComponentType(), first, second);
  }

  public static <T> T[] concat(Class<?> elementClass, T[] first, T[] second) {
    T[] result = newArray(elementClass, first.length + second.length);
    System.arraycopy(first, 0, result, 0, first.length);
    System.arraycopy(second, 0, result, first.length, second.length);
    return result;
  }

  public static <T> T[] subArray(T[] array, int start) {
    // start must lie in 0..length: length 5 and start 2 give 3 elements; start 5 gives an empty
    // array.
    T[] result = newArray(array.getClass().getComponentType(), array.length - start);
    System.arraycopy(array, start, result, 0, result.length);
    return result;
  }

  /** Sets every element of the array to the value; returns the array. */
  public static <T> T[] fill(T[] array, T value) {
    java.util.Arrays.fill(array, value);
    return array;
  }

  /** @return a map (in array order) from each element's key to the element */
  public static <K, V> Map<K, V> createMap(V[] array, IKeyProvider<K, ? super V> keyProvider) {
    Map<K, V> map = new LinkedHashMap<K, V>();
    for (V element : array) {
      // A duplicate key replaces the earlier element but keeps the earlier element's position.
      map.put(keyProvider.getKey(element), element);
    }
    return map;
  }

  public static double[] toPrimitive(Double[] array) {
    double[] result = new double[array.length];
    for (int i = 0; i < array.length; i++) {
      // A null element throws NullPointerException.
      result[i] = array[i].doubleValue();
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  private static <T> T[] newArray(Class<?> elementClass, int size) {
    // The cast holds only if elementClass matches T; callers pass the matching class.
    return (T[]) Array.newInstance(elementClass, size);
  }
}
