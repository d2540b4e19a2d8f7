/*
 * Serializable description of a contained condition. It exposes the condition description and its
 * link, a group name, an object type, and a parameter flag. It also names the conditions it
 * enables and lists connect descriptions, and it gives the names, value tables and flags for
 * conditions still to be connected.
 */
package de.gallanix.lfu.sds.framework.description;

import java.io.Serializable;

import javax.swing.table.TableModel;

public interface IContainsDescription extends Serializable {
  public IConditionDescription getConditionDescription();

  public IConditionLinkDescription getConditionLink();

  public String[] getEnabledConditionNames();

  public IConnectDescription[] getConnectDescriptions();

  public String[] getToBeConnectedConditionNames();

  public TableModel[] getToBeConnectedConditionValues();

  public boolean[] getToBeConnectedConditionFlags(
      TableModel values);

  public String getGroupName();

  public String getObjectType();

  public boolean isParameterCondition();
}
