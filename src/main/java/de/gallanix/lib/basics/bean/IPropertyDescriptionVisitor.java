/*
 * Dispatches on the two description kinds, nested field or plain property.
 */
package de.gallanix.lib.basics.bean;

public interface IPropertyDescriptionVisitor<T> {

  T visitField(FieldPropertyDescription<?, ?, ?> field);

  T visitProperty(PropertyDescription<?, ?> property);
}
