/*
 * Lets a plugin describe itself by name and list its properties with a default value, a
 * description and one of the three type constants.
 */
package de.gallanix.tools.configure;

public interface Configurable {
  public static final int PROP_TYPE_STRING              = 0;

  public static final int PROP_TYPE_NUMBER              = 1;

  public static final int PROP_TYPE_SEMICOLON_SEPERATED_LIST = 2;

String[] getPropertyNames();
String getPropertyDefaultValue(String propertyName);
String getPropertyDescription(String property);
int getPropertyType(String property);

String getName();

}
