/*
 * Collects condition groups by name and hands itself to a visitor as the grouped form of a
 * condition group definition.
 */
package de.gallanix.lfu.sds.framework.description.condition.group;

import de.gallanix.lfu.sds.framework.description.IConditionGroup;
import de.gallanix.lfu.sds.framework.description.IConditionGroupDefinitionVisitor;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ConditionGroupList implements IConditionGroupDefinition {

  private final Map<String, IConditionGroup> conditionGroups;

  public ConditionGroupList() {
    // LinkedHashMap keeps insertion order, so getConditionGroupNames lists groups in the order
    // they were added. Adding a second group with an existing name replaces the first but keeps
    // its original position.
    conditionGroups = new LinkedHashMap<String, IConditionGroup>();
  }

  public void addConditionGroup(IConditionGroup conditionGroup) {
    conditionGroups.put(conditionGroup.getName(), conditionGroup);
  }

  public String[] getConditionGroupNames() {
    Set<String> keys = conditionGroups.keySet();
    return keys.toArray(new String[keys.size()]);
  }

  public IConditionGroup getConditionGroup(String groupName) {
    // Returns null for a name that was never added.
    return conditionGroups.get(groupName);
  }

  public void accept(IConditionGroupDefinitionVisitor visitor) {
    visitor.visitConditionGroupList(this);
  }
}
