/*
 * Is given a condition description and maps a list of selected conditions to object type names.
 */
package de.gallanix.lfu.sds.framework.interfaces;

import de.gallanix.lfu.sds.framework.description.IConditionDescription;

import java.util.List;

public interface IObjectTypeGenerator {

  public void setConditionDescription(IConditionDescription conditionDescription);

  public String[] getObjectTypes(List<Object> selectedConditions);
}
