/*
 * Growable int list: values is the backing array, and size counts its used slots; the array
 * doubles whenever it is full.
 */
package de.gallanix.lib.collection;

import java.util.Arrays;

/**
 * A growing list of int values.
 */
public class IntVector {

  private int[] values;
  private int size;

  public IntVector() {
    this(10);
  }

  public IntVector(int initialCapacity) {
    // A capacity of at least 1 is needed because growth doubles size; from 0 it would stay 0.
    values = new int[Math.max(1, initialCapacity)];
  }

  public void add(int value) {
    if (size == values.length) {
      values = Arrays.copyOf(values, size * 2);
    }
    values[size++] = value;
  }

  public void addElement(int value) {
    add(value);
  }

  public int elementAt(int index) {
    // Only the upper bound is checked here; a negative index fails on the array access itself.
    if (index >= size) {
      throw new ArrayIndexOutOfBoundsException(index);
    }
    return values[index];
  }

  public int size() {
    return size;
  }

  public int[] toArray() {
    return Arrays.copyOf(values, size);
  }

  @Override
  public String toString() {
    return Arrays.toString(toArray());
  }
}
