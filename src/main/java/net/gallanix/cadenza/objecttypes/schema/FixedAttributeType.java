/*
 * Declares three string properties, name, value and type. Each has a getter, a setter, an isSet
 * test and an unset call, so a property can be queried and cleared apart from its value.
 */
package net.gallanix.cadenza.objecttypes.schema;

public interface FixedAttributeType {

  public abstract String getName();

  public abstract void setName(String name);

  public abstract boolean isSetName();

  public abstract void unsetName();

  public abstract String getValue();

  public abstract void setValue(String value);

  public abstract boolean isSetValue();

  public abstract void unsetValue();

  public abstract String getType();

  public abstract void setType(String type);

  public abstract boolean isSetType();

  public abstract void unsetType();

}
