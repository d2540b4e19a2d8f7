/*
 * Static array helpers built on a shared base utility class: string rendering, hashing, ordering,
 * searching and filtering with Commons Collections predicates, and edits such as insert, remove,
 * swap and sub-array. The editing methods (insert, remove, createSwapped, subArray, getInverted,
 * createCopy) build a new array and leave their input as it was. The generic ones create results
 * through reflection, so the result keeps a real runtime component type. filterClass chains select
 * and then transform with a pass-through transformer to retype the selected elements.
 */
package de.gallanix.lib.tools;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import net.gallanix.commons.core.string.StringConcatenationBuilder;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.IClosure;
import net.gallanix.commons.core.util.ObjectUtilities;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.Transformer;
import org.apache.commons.collections.functors.NOPTransformer;
import org.apache.commons.collections.functors.NotPredicate;
import org.apache.commons.collections.primitives.ArrayIntList;
import org.apache.commons.collections.primitives.IntList;
import org.apache.commons.lang.ArrayUtils;

public class ArrayUtilities extends net.gallanix.commons.core.util.ArrayUtilities
{

  public static String getRepresentation(final Object[] objects)
  {
    // Default form with square brackets and commas.
    return getRepresentation(objects, "[", ",", "]");
  }

  public static String getRepresentation(Object[] objects, String separator)
  {
    return getRepresentation(objects, "", separator, "");
  }

  public static String getRepresentation(final Object[] objects, String prefix, String separator,
      String postfix)
  {
    // A null array yields null rather than a string.
    if (objects == null)
    {
      return null;
    }

    final StringConcatenationBuilder concatenationBuilder = new StringConcatenationBuilder(separator);
    for (int i = 0; i < objects.length; i++)
    {
      final Object object = objects[i];
      // Nested object arrays are rendered with the one-argument overload's brackets and commas,
      // not with this call's prefix, separator and postfix.
      if (object instanceof Object[])
      {
        concatenationBuilder.append(getRepresentation((Object[])object));
      }
      else
      {
        // String.valueOf turns null elements into "null".
        concatenationBuilder.append(String.valueOf(object));
      }
    }
    return prefix + concatenationBuilder.getString() + postfix;
  }

  public static int arrayHashCode(final Object[] objects)
  {
    // Starts from the length and adds each element's hash, so element order does not change the
    // result ({a,b} and {b,a} hash alike); int overflow simply wraps.
    int hash = objects.length;
    for (int i = 0; i < objects.length; i++)
    {
      hash = hash + ObjectUtilities.getHashCode(objects[i]);
    }
    return hash;
  }

  /**
   * comparator for array of string, numbers or other elements, that implement
   * <Comparable>
   * 
   * T Type, that implements Comparable
   * 
   * @param a1,
   *          array 1
   * @param a2,
   *          array 2
   * @return result according to Comparator (e.g Strings)
   */
  public static <T extends Comparable<T>> int arrayCompare(T[] a1, T[] a2)
  {
    // Compares only up to the shorter length and the first differing pair decides. With an equal
    // prefix the shorter array sorts first, e.g. {"a"} against {"a","b"} gives -1.
    int length = a1.length < a2.length ? a1.length : a2.length;

    for (int i = 0; i < length; i++)
    {
      int diff = a1[i].compareTo(a2[i]);
      if (diff != 0)
      {
        return diff;
      }
    }

    return a1.length - a2.length;
  }

  /**
   * Returns true if the predicate eventually evaluates to true.
   * 
   * @param predicate
   *          The predicate to use.
   */
  public static boolean exists(Object[] objects, final Predicate predicate)
  {
    // Arrays.asList wraps the array without copying. The result is true once any element matches
    // and false for an empty array.
    return CollectionUtils.exists(Arrays.asList(objects), predicate);
  }

  /**
   * Returns true if the predicate evaluates to true for all elements.
   */
  public static boolean forAll(Object[] objects, final Predicate predicate)
  {
    // True when no element fails the predicate, so an empty array gives true.
    return !exists(objects, new NotPredicate(predicate));
  }

  public static boolean contains(int[] array, int i)
  {
    for (int j = 0; j < array.length; ++j)
    {

      if (i == array[j])
      {
        return true;
      }
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  public static <T, U> U[] transform(T[] sourceArray, Class<U> targetElementClass,
      Transformer transformation)
  {
    // The result array is created with targetElementClass. Because the cast to U is erased, a
    // transformer output of the wrong type fails at the store with ArrayStoreException.
    final U[] result = (U[])Array.newInstance(targetElementClass, sourceArray.length);
    for (int i = 0; i < sourceArray.length; ++i)
    {
      result[i] = (U)transformation.transform(sourceArray[i]);
    }
    return result;
  }

  public static double[] getInverted(double[] values)
  {
    if (values == null)
    {
      return null;
    }
    // Clone then reverse, so the input is untouched; {1,2,3} becomes {3,2,1}.
    final double[] result = values.clone();
    ArrayUtils.reverse(result);
    return result;
  }

  public static <T> T[] subArray(T[] array, int start)
  {
    // start must be from 0 to length. start == length gives an empty array, and a larger start
    // gives a negative size.
    int newSize = array.length - start;
    Class componentType = array.getClass().getComponentType();
    T[] newArray = (T[])Array.newInstance(componentType, newSize);
    System.arraycopy(array, start, newArray, 0, newSize);
    return newArray;
  }

  public static Object[][] transpose(Object[][] array)
  {
    if (array.length == 0)
    {
      // An empty input is returned itself, not a copy.
      return array;
    }
    else
    {
      int dimY = array.length;
      // The result is sized from the first row's length: a 2x3 input becomes a 3x2 result with
      // result[j][i] = array[i][j].
      int dimX = array[0].length;

      Object[][] result = new Object[dimX][dimY];
      for (int i = 0; i < array.length; i++)
      {
        Object[] objects = array[i];
        for (int j = 0; j < objects.length; j++)
        {
          Object object = objects[j];
          result[j][i] = object;
        }
      }
      return result;
    }
  }

  public static int[] indicesOf(Object[] toSearch, final Predicate predicate)
  {
    // Matching indices are collected in ascending order, e.g. a non-null test on {a,null,b} gives
    // {0,2}.
    final IntList indices = new ArrayIntList();
    for (int i = 0; i < toSearch.length; i++)
    {
      final Object object = toSearch[i];
      if (predicate.evaluate(object))
      {
        indices.add(i);
      }
    }
    return indices.toArray();
  }

  public static double sum(double[] doubleArray)
  {
    // An empty array sums to 0.
    double sum = 0;
    for (int i = 0; i < doubleArray.length; i++)
    {
      sum += doubleArray[i];
    }
    return sum;
  }

  @SuppressWarnings("unchecked")
  public static <T, U extends T> U[] filterClass(T[] sourceArray, final Class<U> targetElementClass)
  {
    final T[] filteredArray = ArrayUtilities.select(sourceArray, new Predicate()
    {

      @Override
      public boolean evaluate(Object object)
      {
        // isAssignableFrom against the runtime class keeps instances of U and of its subclasses.
        return targetElementClass.isAssignableFrom(object.getClass());
      }
    });
    // NOPTransformer returns each element unchanged, so this step only copies the selection into
    // an array whose component type is U.
    return ArrayUtilities.transform(filteredArray, targetElementClass, NOPTransformer.INSTANCE);
  }

  public static int count(Object[] objects, Predicate predicate)
  {
    int counter = 0;
    for (int i = 0; i < objects.length; i++)
    {
      Object object = objects[i];
      if (predicate.evaluate(object))
      {
        counter++;
      }
    }
    return counter;
  }

  public static double[] insert(double[] array, int index, double valueToInsert)
  {
    // index may be from 0 to length: {1,2} with index 1 and value 9 gives {1,9,2}.
    double[] newArray = new double[array.length + 1];
    System.arraycopy(array, 0, newArray, 0, index);
    newArray[index] = valueToInsert;
    System.arraycopy(array, index, newArray, index + 1, array.length - index);
    return newArray;
  }

  public static double[] remove(double[] array, int indexToRemove)
  {
    // Ensure.ensureArrayIndex is given the range 0 to length-1. The two copies then skip one slot:
    // {1,2,3} without index 1 gives {1,3}.
    Ensure.ensureArrayIndex(indexToRemove, 0, array.length - 1);
    final double[] newArray = new double[array.length - 1];
    System.arraycopy(array, 0, newArray, 0, indexToRemove);
    System.arraycopy(array, indexToRemove + 1, newArray, indexToRemove, array.length
        - indexToRemove - 1);
    return newArray;
  }

  public static <T> T[] remove(T[] array, int indexToRemove)
  {
    Ensure.ensureArrayIndex(indexToRemove, 0, array.length - 1);
    // The new array has the input's component type, so a String[] stays a String[].
    final T[] newArray = createArrayOfSameType(array, array.length - 1);
    System.arraycopy(array, 0, newArray, 0, indexToRemove);
    System.arraycopy(array, indexToRemove + 1, newArray, indexToRemove, array.length
        - indexToRemove - 1);
    return newArray;
  }

  public static double[] createCopy(double[] original)
  {
    double[] copy = new double[original.length];
    System.arraycopy(original, 0, copy, 0, original.length);
    return copy;
  }

  public static <T> T[] createCopy(T[] original)
  {
    T[] copy = createArrayOfSameType(original, original.length);
    System.arraycopy(original, 0, copy, 0, original.length);
    return copy;
  }

  private static <T> T[] createArrayOfSameType(T[] original, int size)
  {
    // Reflection supplies the runtime component type, which a generic array creation could not.
    Class componentType = original.getClass().getComponentType();
    T[] copy = (T[])Array.newInstance(componentType, size);
    return copy;
  }

  public static <T> T[] select(T[] objects, final Predicate predicate)
  {
    // Matching elements are gathered in a list and then copied into an array with the input's
    // component type.
    final List<T> selectedObjects = new ArrayList<T>();

    forAllDo(objects, new IClosure<T>()
    {

      @Override
      public void execute(T element)
      {
        if (predicate.evaluate(element))
        {
          selectedObjects.add(element);
        }
      }
    });
    int size = selectedObjects.size();
    T[] newArray = createNewTypedArray(objects, size);
    // The array passed in has exactly the list's size, so toArray fills and returns that array
    // itself.
    return selectedObjects.toArray(newArray);
  }

  private static <T> T[] createNewTypedArray(T[] objects, int size)
  {
    return (T[])Array.newInstance(objects.getClass().getComponentType(), size);
  }

  public static <T> T[] createSwapped(T[] elements, int firstIndex, int secondIndex)
  {
    // The swap works on the copy while reading from the original. Equal indices yield a plain
    // copy.
    final T[] result = createCopy(elements);
    final T firstElement = elements[firstIndex];
    result[firstIndex] = elements[secondIndex];
    result[secondIndex] = firstElement;
    return result;
  }

  public static <T> boolean containsDuplicate(T[] array)
  {
    // Equal elements collapse in the set, so {a,b,a} gives size 2 against length 3 and returns
    // true.
    HashSet<T> set = new HashSet<T>(Arrays.asList(array));
    return set.size() != array.length;
  }

}
