package de.gallanix.lfu.sds.framework.description;

/**
 * A definition in which the attributes are inlined in the description.
 */
public class InlinedAttributeDefinitionType implements IAttributeDefinitionType {

  @Override
  public void accept(IAttributeDefinitionTypeVisitor visitor) {
    visitor.visit(this);
  }
}// end of class
