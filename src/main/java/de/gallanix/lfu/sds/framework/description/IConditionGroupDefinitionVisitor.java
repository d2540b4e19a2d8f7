/*
 * Callback interface with one method per kind of condition group definition, ungrouped or list, so
 * each kind is handled in its own method.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.lfu.sds.framework.description.condition.group.ConditionGroupList;
import de.gallanix.lfu.sds.framework.description.condition.group.UngroupedConditionGroupDefinition;

public interface IConditionGroupDefinitionVisitor {

  public void visitUngroupedConditionGroupDefinition(UngroupedConditionGroupDefinition ungrouped);

  public void visitConditionGroupList(ConditionGroupList list);

}
