/*
 * Property metadata without the bean type: name, class and visitor dispatch.
 */
package de.gallanix.lib.basics.bean;

@Deprecated
public interface IUntypedPropertyDescription<T> extends IFieldDescription<T> {
  @Deprecated
  String getPropertyName();

  Class<T> getPropertyClass();

  <R> R accept(IPropertyDescriptionVisitor<R> visitor);
}
