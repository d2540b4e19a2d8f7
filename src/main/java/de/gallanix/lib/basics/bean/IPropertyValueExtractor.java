/*
 * Reads a value of type T from a bean of type B.
 */
package de.gallanix.lib.basics.bean;

public interface IPropertyValueExtractor<B, T> {
  T getValue(B bean);
}
