/*
 * Wraps an ISelectorDescription and forwards each selector query to it unchanged. The inherited
 * selectable queries go to the same object through the superclass. Queries about enabled or
 * connected conditions take the asking condition's description, and the list of conditions is
 * exposed both as an array and as a count with index and name lookups, all answered by the wrapped
 * selector.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.lfu.sds.framework.description.condition.group.IConditionGroupDefinition;
import de.gallanix.lfu.sds.framework.description.projection.IProjectionGroupList;

import javax.swing.table.TableModel;

public class DelegatingSelectorDescription extends DelegatingSelectableDescription implements ISelectorDescription {

  /**
   * The same object the superclass holds, typed as ISelectorDescription so selector methods need
   * no cast. The two references must stay in step.
   */
  protected ISelectorDescription selectorDescription;

  /**
   * Protected, so only subclasses and classes in this package can create the wrapper.
   */
  protected DelegatingSelectorDescription(ISelectorDescription selectorDescription) {
    super(selectorDescription);
    this.selectorDescription = selectorDescription;
  }

  public IRepositoryItemKey getBaseSelectorKey() {
    return selectorDescription.getBaseSelectorKey();
  }

  /**
   * The int type code is passed through as is and is not mapped to ConditionType.
   */
  public int getType() {
    return selectorDescription.getType();
  }

  public IContainsDescription getContainsDescription(String conditionName) {
    return selectorDescription.getContainsDescription(conditionName);
  }

  public IConditionDescription[] getConditionDescriptions() {
    return selectorDescription.getConditionDescriptions();
  }

  public IConditionDescription[] getEnabledConditionDescriptions() {
    return selectorDescription.getEnabledConditionDescriptions();
  }

  /**
   * The description argument is forwarded as given. The conditions returned are the ones the
   * wrapped selector links to it.
   */
  public IConditionDescription[] getToBeEnabledConditionDescriptions(IConditionDescription desc) {
    return selectorDescription.getToBeEnabledConditionDescriptions(desc);
  }

  public IConditionDescription[] getConnectedConditionDescriptions() {
    return selectorDescription.getConnectedConditionDescriptions();
  }

  public IConditionDescription[] getToBeConnectedConditionDescriptions(IConditionDescription desc) {
    return selectorDescription.getToBeConnectedConditionDescriptions(desc);
  }

  /**
   * Values and flags are answered per condition description. The flags also depend on the table
   * model passed in, which is handed on unchanged.
   */
  public TableModel[] getToBeConnectedConditionValues(IConditionDescription desc) {
    return selectorDescription.getToBeConnectedConditionValues(desc);
  }

  public boolean[] getToBeConnectedConditionFlags(IConditionDescription desc, TableModel model) {
    return selectorDescription.getToBeConnectedConditionFlags(desc, model);
  }

  public boolean isChainingOnlySelector() {
    return selectorDescription.isChainingOnlySelector();
  }

  /**
   * Returns the return type from the wrapped selector. It does not consult
   * getResultProcessorDescription(), which has its own getReturnType().
   */
  public IConditionDescription getReturnType() {
    return selectorDescription.getReturnType();
  }

  public boolean contains(IConditionDescription desc) {
    return selectorDescription.contains(desc);
  }

  public boolean isEnabledByOtherCondition(IConditionDescription desc) {
    return selectorDescription.isEnabledByOtherCondition(desc);
  }

  public boolean isConnectedWithOtherCondition(IConditionDescription desc) {
    return selectorDescription.isConnectedWithOtherCondition(desc);
  }

  public String getDataSourceName() {
    return selectorDescription.getDataSourceName();
  }

  /**
   * Pairs with the index-based getConditionDescription(int), whose valid indices run from 0 below
   * this count. The name-based overload looks a condition up by name.
   */
  public int getConditionCount() {
    return selectorDescription.getConditionCount();
  }

  public IConditionDescription getConditionDescription(int index) {
    return selectorDescription.getConditionDescription(index);
  }

  public IConditionDescription getConditionDescription(String name) {
    return selectorDescription.getConditionDescription(name);
  }

  public ConditionOrder getConditionOrder() {
    return selectorDescription.getConditionOrder();
  }

  /**
   * The description argument is forwarded as given, so its link is whatever the wrapped selector
   * returns for it.
   */
  public IConditionLinkDescription getConditionLink(IConditionDescription desc) {
    return selectorDescription.getConditionLink(desc);
  }

  public String[] getLatexReportNames() {
    return selectorDescription.getLatexReportNames();
  }

  public IResultProcessorDescription getResultProcessorDescription() {
    return selectorDescription.getResultProcessorDescription();
  }

  public IScriptDescription getChainingFilterScriptDescription() {
    return selectorDescription.getChainingFilterScriptDescription();
  }

  public IResultDescription getResult() {
    return selectorDescription.getResult();
  }

  public boolean getShowEmptySelectionDialog() {
    return selectorDescription.getShowEmptySelectionDialog();
  }

  public IWebSelectorProperties getWebProperties() {
    return selectorDescription.getWebProperties();
  }

  public IQueryLimitDescription getQueryLimitDescription() {
    return selectorDescription.getQueryLimitDescription();
  }

  public String getCadenzaObjectTypeName() {
    return selectorDescription.getCadenzaObjectTypeName();
  }

  public boolean isResultTableVisible() {
    return selectorDescription.isResultTableVisible();
  }

  @Override
  public IProjectionGroupList getProjectionGroupList() {
    return selectorDescription.getProjectionGroupList();
  }

  @Override
  public IConditionGroupDefinition getConditionGroupDefinition() {
    return selectorDescription.getConditionGroupDefinition();
  }

  /**
   * Names of the selector's local conditions, as reported by the wrapped selector.
   */
  @Override
  public String[] getLocalConditionNames() {
    return selectorDescription.getLocalConditionNames();
  }
}
