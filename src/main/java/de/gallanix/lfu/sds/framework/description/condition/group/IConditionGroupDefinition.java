/*
 * Defines a serializable condition group that a visitor handles through double dispatch via
 * accept.
 */
package de.gallanix.lfu.sds.framework.description.condition.group;

import de.gallanix.lfu.sds.framework.description.IConditionGroupDefinitionVisitor;

import java.io.Serializable;

public interface IConditionGroupDefinition extends Serializable {
  
  void accept(IConditionGroupDefinitionVisitor visitor);

}
