/*
 * A property description that can also read its value from a bean.
 */
package de.gallanix.lib.basics.bean;

public interface IPropertyDescription<B, T> extends IUntypedPropertyDescription<T>, IPropertyValueExtractor<B, T> {

  boolean isNumeric();
}
