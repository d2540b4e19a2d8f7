/*
 * Wraps an IConditionDescription and passes each condition query through unchanged. The
 * selectable-description queries go through the superclass, which receives the same object. A
 * subclass can override one method to change a single answer and inherit every other answer from
 * the wrapped description.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.lfu.sds.framework.description.specialized.ISpecializedConditionDescription;

import javax.swing.table.TableModel;

public class DelegatingConditionDescription extends DelegatingSelectableDescription implements IConditionDescription {

  /**
   * The same object the superclass holds as selectableDesc, typed as IConditionDescription so the
   * condition methods need no cast. If a subclass reassigns only one of the two fields, condition
   * answers and selectable answers come from different objects.
   */
  protected IConditionDescription conDesc;

  /**
   * The reference is stored as given. A null argument is accepted here, and each forwarded call
   * then throws NullPointerException.
   */
  public DelegatingConditionDescription(IConditionDescription conDesc) {
    super(conDesc);
    this.conDesc = conDesc;
  }

  public String getType() {
    return conDesc.getType();
  }

  public ConditionType getConditionType() {
    return conDesc.getConditionType();
  }

  public boolean isLocal() {
    return conDesc.isLocal();
  }

  public boolean isVirtual() {
    return conDesc.isVirtual();
  }

  public String getViewType() {
    return conDesc.getViewType();
  }

  public TableModel getOperatorDefaultValues() {
    return conDesc.getOperatorDefaultValues();
  }

  public TableModel getPresetValues() {
    return conDesc.getPresetValues();
  }

  public TableModel getOperatorPresetValues() {
    return conDesc.getOperatorPresetValues();
  }

  public TableModel getSettings() {
    return conDesc.getSettings();
  }

  public boolean isRequired() {
    return conDesc.isRequired();
  }

  public int getMaxSelectionCount() {
    return conDesc.getMaxSelectionCount();
  }

  public boolean getAllowContextSensitivity() {
    return conDesc.getAllowContextSensitivity();
  }

  public int getHierarchyMode() {
    return conDesc.getHierarchyMode();
  }

  public boolean isGisInteract() {
    return conDesc.isGisInteract();
  }

  public int getHierarchyLevelCount() {
    return conDesc.getHierarchyLevelCount();
  }

  /**
   * Valid indices are whatever the wrapped description accepts, normally 0 up to
   * getHierarchyLevelCount() minus one.
   */
  public IHierarchyLevelDescription getHierarchyLevel(int index) {
    return conDesc.getHierarchyLevel(index);
  }

  /**
   * The column index is passed through untouched, and range checks are left to the wrapped
   * description.
   */
  public IFilterType getFilterType(int column) {
    return conDesc.getFilterType(column);
  }

  public boolean isHidden() {
    return conDesc.isHidden();
  }

  public int getGroupAttributeCount() {
    return conDesc.getGroupAttributeCount();
  }

  /**
   * Pairs with getGroupAttributeCount(); indices are not checked here.
   */
  public IAttributeWithMapping getGroupAttributeDescription(int index) {
    return conDesc.getGroupAttributeDescription(index);
  }

  public boolean isRelationalOperatorSelectable() {
    return conDesc.isRelationalOperatorSelectable();
  }

  public boolean isLogicOperatorSelectable() {
    return conDesc.isLogicOperatorSelectable();
  }

  public int getFieldCount() {
    return conDesc.getFieldCount();
  }

  /**
   * Pairs with getFieldCount(); indices are not checked here.
   */
  public IFieldDescription getFieldDescription(int index) {
    return conDesc.getFieldDescription(index);
  }

  public String getDateFormat() {
    return conDesc.getDateFormat();
  }

  public boolean isChoice() {
    return conDesc.isChoice();
  }

  public TableModel getChoiceTableModel() {
    return conDesc.getChoiceTableModel();
  }

  public String getMMLURL() {
    return conDesc.getMMLURL();
  }

  public String getLayerName() {
    return conDesc.getLayerName();
  }

  public int getIntervalOperator() {
    return conDesc.getIntervalOperator();
  }

  public String getObjectTypeGenerator() {
    return conDesc.getObjectTypeGenerator();
  }

  public String getRelation() {
    return conDesc.getRelation();
  }

  public PolygonType getPolygonType() {
    return conDesc.getPolygonType();
  }

  /**
   * Returns the wrapped description's own specialized object, not a delegating wrapper around it.
   */
  @Override
  public ISpecializedConditionDescription getSpecializedConditionDescription() {
    return conDesc.getSpecializedConditionDescription();
  }

  @Override
  public String getBoundingBoxRelation() {
    return conDesc.getBoundingBoxRelation();
  }

  @Override
  public boolean isExcelImportAllowed() {
    return conDesc.isExcelImportAllowed();
  }

  /**
   * Passes through whatever table model the wrapped description returns, with no copy made here.
   */
  @Override
  public TableModel getEntries() {
    return conDesc.getEntries();
  }
}
