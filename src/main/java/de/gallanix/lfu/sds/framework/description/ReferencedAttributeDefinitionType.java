/*
 * Abstract attribute definition type that refers to another object type by name. The name is fixed
 * at construction, and subclasses supply the rest of the type.
 */
package de.gallanix.lfu.sds.framework.description;

public abstract class ReferencedAttributeDefinitionType implements
    IAttributeDefinitionType {

  private final String objectTypeName;

  public ReferencedAttributeDefinitionType(final String objectTypeName) {
    this.objectTypeName = objectTypeName;
  }

  public String getObjectTypeName() {
    return objectTypeName;
  }
}
