/*
 * Wraps an IContainsDescription and forwards each query to it unchanged. A subclass can override a
 * single method and inherit the rest.
 */
package de.gallanix.lfu.sds.framework.description;

import javax.swing.table.TableModel;

public class DelegatingContainsDescription implements IContainsDescription {

  /**
   * Protected so that subclasses can read or replace the target. Calls made after a replacement go
   * to the new object.
   */
  protected IContainsDescription containsDesc;

  public DelegatingContainsDescription(IContainsDescription containsDesc) {
    this.containsDesc = containsDesc;
  }

  public IConditionDescription getConditionDescription() {
    return containsDesc.getConditionDescription();
  }

  public IConditionLinkDescription getConditionLink() {
    return containsDesc.getConditionLink();
  }

  public String[] getEnabledConditionNames() {
    return containsDesc.getEnabledConditionNames();
  }

  public IConnectDescription[] getConnectDescriptions() {
    return containsDesc.getConnectDescriptions();
  }

  public String[] getToBeConnectedConditionNames() {
    return containsDesc.getToBeConnectedConditionNames();
  }

  public TableModel[] getToBeConnectedConditionValues() {
    return containsDesc.getToBeConnectedConditionValues();
  }

  /**
   * The model argument is handed on as given. The meaning and length of the returned flags are set
   * by the wrapped description.
   */
  public boolean[] getToBeConnectedConditionFlags(TableModel model) {
    return containsDesc.getToBeConnectedConditionFlags(model);
  }

  public String getGroupName() {
    return containsDesc.getGroupName();
  }

  public String getObjectType() {
    return containsDesc.getObjectType();
  }

  public boolean isParameterCondition() {
    return containsDesc.isParameterCondition();
  }
}
