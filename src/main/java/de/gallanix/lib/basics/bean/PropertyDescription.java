/*
 * Describes one bean property by name, with fixed metadata given to the constructor: maximum
 * length, class, mandatory flag, format, and a reverse name with its flag. getValue reads the
 * named property through PropertyUtils, and accept sends visitors to visitProperty. The fields are
 * final and are only set in the constructor.
 */
package de.gallanix.lib.basics.bean;

import org.apache.commons.beanutils.PropertyUtils;

public class PropertyDescription<B, T> implements IPropertyDescription<B, T> {
  private final String name;
  private final int maxLength;
  private final Class<T> propertyClass;
  private final String reversePropertyName;
  private final boolean isMandatory;
  private final boolean isReverse;
  private final String format;

  public PropertyDescription(String name, int maxLength, Class<T> propertyClass, String reversePropertyName, boolean isMandatory, boolean isReverse, String format) {
    this.name = name;
    this.maxLength = maxLength;
    this.propertyClass = propertyClass;
    this.reversePropertyName = reversePropertyName;
    this.isMandatory = isMandatory;
    this.isReverse = isReverse;
    this.format = format;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T getValue(B bean) {
    try {
      return (T) PropertyUtils.getProperty(bean, name);
    }
    catch (Exception e) {
      // Wraps any lookup failure, such as a bean without this property, in an
      // IllegalStateException that names the bean's class.
      throw new IllegalStateException("field not found for bean " + bean.getClass().getName(), e);
    }
  }

  @Override
  public Class<T> getPropertyClass() {
    return propertyClass;
  }

  @Override
  public String getPropertyName() {
    return name;
  }

  @Override
  public int getMaxLength() {
    return maxLength;
  }

  @Override
  public boolean isMandatory() {
    return isMandatory;
  }

  @Override
  public <R> R accept(IPropertyDescriptionVisitor<R> visitor) {
    return visitor.visitProperty(this);
  }

  public String getReversePropertyName() {
    return reversePropertyName;
  }

  public boolean isReverse() {
    return isReverse;
  }

  @Override
  public String getFormat() {
    return format;
  }

  @Override
  public boolean isNumeric() {
    // True for Number subtypes: Integer.class gives true, while String.class and the primitive
    // int.class give false.
    return Number.class.isAssignableFrom(propertyClass);
  }

}
