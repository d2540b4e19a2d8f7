/*
 * Referenced attribute definition type for one object type name that dispatches a visitor to the
 * visit overload for its own class.
 */
package de.gallanix.lfu.sds.framework.description;

public class AllAttributesReferencedAttributeDefinitionType extends ReferencedAttributeDefinitionType {

  public AllAttributesReferencedAttributeDefinitionType(String objectTypeName) {
    super(objectTypeName);
  }
  
  @Override
  public void accept(IAttributeDefinitionTypeVisitor visitor) {
    visitor.visit(this);
  }
}
