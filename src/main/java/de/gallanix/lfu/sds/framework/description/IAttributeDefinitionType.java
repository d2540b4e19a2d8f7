/*
 * Serializable attribute definition type that dispatches itself to a visitor.
 */
package de.gallanix.lfu.sds.framework.description;

import java.io.Serializable;

public interface IAttributeDefinitionType extends Serializable
{
  void accept(IAttributeDefinitionTypeVisitor visitor);
}
