/*
 * Full description of a selector. It combines the selectable query parts with an ordered set of
 * conditions and the rules linking them: which conditions enable or connect others, and with which
 * values and flags. It also covers the result, its processor, query limits, projection groups and
 * condition groups.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.lfu.sds.framework.description.condition.group.IConditionGroupDefinition;
import de.gallanix.lfu.sds.framework.description.projection.IProjectionGroupList;

import java.io.Serializable;

import javax.swing.table.TableModel;

public interface ISelectorDescription extends ISelectableDescription, IBasicSelectorDescription,
    Serializable {

  IContainsDescription getContainsDescription(String attributeName);

  IConditionDescription[] getConditionDescriptions();

  ConditionOrder getConditionOrder();

  IConditionDescription[] getEnabledConditionDescriptions();

  /**
   * Returns the conditions that the given condition enables. isEnabledByOtherCondition answers the
   * reverse question for one condition.
   */
  IConditionDescription[] getToBeEnabledConditionDescriptions(IConditionDescription enabling);

  IConditionDescription[] getConnectedConditionDescriptions();

  IConditionDescription[] getToBeConnectedConditionDescriptions(IConditionDescription connecting);

  /**
   * For a connecting condition, returns the values and flags of the conditions it connects.
   * getToBeConnectedConditionFlags takes one of these value tables and returns a flag array for
   * it.
   */
  TableModel[] getToBeConnectedConditionValues(IConditionDescription connecting);

  boolean[] getToBeConnectedConditionFlags(
      IConditionDescription connecting,
      TableModel values);

  IConditionDescription getReturnType();

  boolean contains(IConditionDescription conditionDescription);

  boolean isEnabledByOtherCondition(IConditionDescription conditionDescription);

  boolean isConnectedWithOtherCondition(IConditionDescription conditionDescription);

  int getConditionCount();

  /**
   * Conditions can be looked up by position, bounded by getConditionCount, or by a description
   * string.
   */
  IConditionDescription getConditionDescription(int position);

  IConditionDescription getConditionDescription(String description);

  IConditionLinkDescription getConditionLink(IConditionDescription linkingDescription);

  IResultProcessorDescription getResultProcessorDescription();

  IScriptDescription getChainingFilterScriptDescription();

  IResultDescription getResult();

  boolean getShowEmptySelectionDialog();

  IQueryLimitDescription getQueryLimitDescription();

  boolean isResultTableVisible();

  IProjectionGroupList getProjectionGroupList();

  IConditionGroupDefinition getConditionGroupDefinition();

  String[] getLocalConditionNames();
}// end of interface
