/*
 * Describes a nested property by chaining two descriptions: object reads an intermediate value
 * from the bean, and field names a property on that value. Length, mandatory, format, class and
 * numeric queries all come from field. The name joins both parts with a dot, so "address" and
 * "street" give "address.street". Visitors are sent to visitField.
 */
package de.gallanix.lib.basics.bean;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class FieldPropertyDescription<B, S, T> implements IPropertyDescription<B, T> {

  private final IPropertyDescription<? super B, ? extends S> object;
  private final IPropertyDescription<? extends S, T> field;

  public FieldPropertyDescription(IPropertyDescription<? super B, ? extends S> object, IPropertyDescription<? extends S, T> field) {
    this.object = object;
    this.field = field;
  }

  @Override
  public int getMaxLength() {
    return field.getMaxLength();
  }

  @Override
  public boolean isMandatory() {
    return field.isMandatory();
  }

  @Override
  public <R> R accept(IPropertyDescriptionVisitor<R> visitor) {
    return visitor.visitField(this);
  }

  public IUntypedPropertyDescription<? extends S> getObject() {
    return object;
  }

  public IPropertyDescription<? extends S, T> getField() {
    return field;
  }

  @Override
  public String getPropertyName() {
    return object.getPropertyName() + "." + field.getPropertyName();
  }

  @Override
  public Class<T> getPropertyClass() {
    return field.getPropertyClass();
  }

  @Override
  public String getFormat() {
    return field.getFormat();
  }

  @Override
  public boolean equals(Object object) {
    // Compares the object and field members reflectively, so two chains of equal descriptions are
    // equal.
    return EqualsBuilder.reflectionEquals(this, object);
  }

  @Override
  public int hashCode() {
    return HashCodeBuilder.reflectionHashCode(this);
  }

  @SuppressWarnings("unchecked")
  @Override
  public T getValue(B bean) {
    try {
      // Reads the inner value by field's name through PropertyUtils rather than field.getValue,
      // and wraps any failure, including a null intermediate value, in an unchecked exception.
      return (T) PropertyUtils.getProperty(object.getValue(bean), field.getPropertyName());
    }
    catch (Exception e) {
      throw new UnreachableCodeReachedException("ip", e);
    }
  }

  @Override
  public boolean isNumeric() {
    return field.isNumeric();
  }
}
