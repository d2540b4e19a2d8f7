/*
 * Builds composite result entry keys by reflection. At construction it maps each key attribute, in
 * description order, to a JavaBean setter on the key class. For each row it instantiates the key
 * class and calls those setters with the provider's values in the same order. Attribute names
 * become bean property names by lowercasing, dropping everything up to the last dot and
 * camel-casing at underscores. A missing setter or a type mismatch for any attribute makes
 * construction fail with an IllegalStateException.
 */
package de.gallanix.cadenza.resultentry;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.attributes.IKeyAttributeProvider;
import de.gallanix.lib.attribute.IAtomicAttributeDescription;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

public class ResultEntryKeyGenerator extends AbstractResultEntryKeyGenerator {

  private static Logger logger = Logging.getLogger(ResultEntryKeyGenerator.class);

  /**
   * Entry i sets key attribute i, so the array matches the description array in length and order.
   */
  private Method[] keySetterMethods;

  public ResultEntryKeyGenerator(ITableResult tableResult, IKeyAttributeProvider keyAttributeProvider,
                                 Class resultEntryKeyClass) {
    super(tableResult, keyAttributeProvider, resultEntryKeyClass);
    initKeySetterMethods();
  }

  private void initKeySetterMethods() throws RuntimeException {
    try {
      logger.debug("init KeySetterMethods for Key-Class: " + getResultEntryKeyClass().getName());
      IAtomicAttributeDescription[] keyAttributeDescriptionArray = getKeyAttributeDescription()
          .getAtomicAttributeDescriptions();
      keySetterMethods = new Method[keyAttributeDescriptionArray.length];
      BeanInfo beanInfo = Introspector.getBeanInfo(getResultEntryKeyClass());
      PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();
      // Collects every missing setter so each one is logged before construction fails once.
      boolean hasErrors = false;
      for (int i = 0; i < keyAttributeDescriptionArray.length; i++) {
        IAtomicAttributeDescription keyAttributeDescription = keyAttributeDescriptionArray[i];
        Method writeMethod = findWriteMethod(propertyDescriptors, keyAttributeDescription);
        if (writeMethod == null) {
          logger.warn("No Method found for Property: " + keyAttributeDescription.getName());
          hasErrors = true;
        }
        else {
          logger.debug("Found WriteMethod for Key: " + writeMethod.getName() + '('
              + writeMethod.getParameterTypes()[0] + ')');
          keySetterMethods[i] = writeMethod;
        }
      }
      if (hasErrors) {
        // Thrown inside the try, so it is caught below and rewrapped like any other introspection
        // failure.
        throw new IntrospectionException("Was not able to get all key setter methods.");
      }
    }
    catch (IntrospectionException e) {
      RuntimeException ex = new IllegalStateException("Methods not Found in Class: "
          + getResultEntryKeyClass().getName());
      ex.initCause(e);
      throw ex;
    }
  }

  private Method findWriteMethod(PropertyDescriptor[] propertyDescriptors,
                                 IAtomicAttributeDescription keyAttributeDescription) {
    String propertyName = getBeanPropertyName(keyAttributeDescription);
    // Types must be equal, not merely assignable, so a property declared as int does not match
    // Integer.class.
    Class keyAttributeType = keyAttributeDescription.getType().getClazz();
    Method writeMethod = null;
    for (int j = 0; j < propertyDescriptors.length; j++) {
      if (propertyName.equals(propertyDescriptors[j].getName())) {
        Class propertyType = propertyDescriptors[j].getPropertyType();
        if (keyAttributeType.equals(propertyType)) {
          // getWriteMethod returns null for a read-only property, and the caller then treats the
          // setter as missing.
          writeMethod = propertyDescriptors[j].getWriteMethod();
          return writeMethod;
        }
        else {
          StringBuffer message = new StringBuffer();
          message.append("\nTypeMismatch for Property: " + propertyName);
          message.append("\n  RequiredType: " + keyAttributeType);
          message.append("\n  InspectedType: " + propertyType);
          logger.warn(message.toString());
        }
      }
    }
    // Null when no property name matches or when every match had the wrong type.
    return writeMethod;
  }

  private String getBeanPropertyName(IAtomicAttributeDescription keyAttributeDescription) {
    // For example, "SCHEMA.ORDER_ID" becomes "schema.order_id", then "order_id" once the prefix is
    // dropped, then "orderId".
    StringBuffer propertyName = new StringBuffer(keyAttributeDescription.getName().toLowerCase());
    logger.debug("keyAttributeName: " + propertyName);

    int dotIndex = propertyName.lastIndexOf(".");
    if (dotIndex != -1) {
      propertyName = propertyName.delete(0, dotIndex + 1);
    }

    // Works from the last underscore backwards, replacing it and the next character with that
    // character in upper case; each pass removes one underscore, so the loop ends.
    while ((dotIndex = propertyName.lastIndexOf("_")) != -1) {
      String upperCaseChar = String.valueOf(propertyName.charAt(dotIndex + 1)).toUpperCase();
      propertyName.replace(dotIndex, dotIndex + 2, upperCaseChar);
    }
    logger.debug("beanPropertyName: " + propertyName);
    return propertyName.toString();
  }

  public IResultEntryKey generateKey(int index) {
    try {
      Object[] keyAttributeValues = getKeyAttributeProvider().getKeyAttributeValues(index);

      // The key class needs an accessible no-argument constructor.
      IResultEntryKey resultEntryKey = (IResultEntryKey)getResultEntryKeyClass().newInstance();
      // The number of values must not exceed the number of setters found at construction, because
      // value i goes to setter i.
      for (int i = 0; i < keyAttributeValues.length; i++) {
        keySetterMethods[i].invoke(resultEntryKey, new Object[] { keyAttributeValues[i] });
      }
      return resultEntryKey;
    }
    catch (Exception e) {
      RuntimeException ex = new RuntimeException("Key generation failed.");
      ex.initCause(e);
      throw ex;
    }
  }

}
