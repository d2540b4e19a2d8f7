/*
 * Wraps an Object array so that it can serve as a value key. Equality compares the elements
 * pairwise, and the hash is computed once in the constructor. The array is kept by reference and
 * handed out by toArray. Callers must therefore leave its elements unchanged while it is used as a
 * key, or the cached hash no longer matches.
 */
package de.gallanix.lib.tools.object;

import de.gallanix.lib.tools.ArrayUtilities;

import java.io.Serializable;
import java.util.Arrays;

import net.gallanix.commons.core.util.Ensure;

public class ObjectArray<T> implements Serializable {

  private final Object[] values;
  private final int hashCode;

  public ObjectArray(Object[] keyValues) {
    super();
    Ensure.ensureArgumentNotNull(keyValues);
    this.values = keyValues;
    this.hashCode = ArrayUtilities.arrayHashCode(values);
  }

  @Override
  public int hashCode() {
    return hashCode;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ObjectArray)) {
      return false;
    }
    // Arrays.equals compares lengths, then each element pair with equals, treating two nulls as
    // equal.
    return Arrays.equals(values, ((ObjectArray) obj).values);
  }

  public Object[] toArray() {
    return values;
  }
  
  @Override
  public String toString() {
    StringBuffer result = new StringBuffer();
    result.append("ObjectArray[");
    result.append(values.length + "]{");
    // Elements are appended with no separator, so {"a","b"} prints as ObjectArray[2]{ab}.
    for (int i = 0; i < values.length; i++) {
      result.append(values[i]);
    }
    result.append("}");
    return result.toString();
  }
}
