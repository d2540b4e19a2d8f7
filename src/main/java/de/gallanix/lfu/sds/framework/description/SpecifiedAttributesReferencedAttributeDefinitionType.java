/*
 * Referenced attribute definition type built from an object type name; accept calls the visitor
 * overload for this exact class, as getCadenzaObjectType relies on.
 */
package de.gallanix.lfu.sds.framework.description;

public class SpecifiedAttributesReferencedAttributeDefinitionType extends ReferencedAttributeDefinitionType {

  public SpecifiedAttributesReferencedAttributeDefinitionType(final String objectTypeName) {
    super(objectTypeName);
  }

  @Override
  public void accept(final IAttributeDefinitionTypeVisitor visitor) {
    visitor.visit(this);
  }


}
