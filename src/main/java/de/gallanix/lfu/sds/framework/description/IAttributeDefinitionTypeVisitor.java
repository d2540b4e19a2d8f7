/*
 * Visitor over three attribute definition types: inlined, referencing all attributes, or
 * referencing only specified attributes.
 */
package de.gallanix.lfu.sds.framework.description;

public interface IAttributeDefinitionTypeVisitor
{
  void visit( InlinedAttributeDefinitionType inlinedAttDefType );

  void visit( AllAttributesReferencedAttributeDefinitionType referencedAttDefType);

  void visit( SpecifiedAttributesReferencedAttributeDefinitionType referencedAttDefType );
}
