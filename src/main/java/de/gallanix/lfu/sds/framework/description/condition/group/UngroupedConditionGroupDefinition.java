/*
 * Definition that names no groups and holds no state; visiting it calls
 * visitUngroupedConditionGroupDefinition, so visitors can tell it apart from ConditionGroupList.
 */
package de.gallanix.lfu.sds.framework.description.condition.group;

import de.gallanix.lfu.sds.framework.description.IConditionGroupDefinitionVisitor;

public class UngroupedConditionGroupDefinition implements IConditionGroupDefinition {

  public UngroupedConditionGroupDefinition() {
    super();
  }

  public void accept(IConditionGroupDefinitionVisitor visitor) {
    visitor.visitUngroupedConditionGroupDefinition(this);
  }

}
