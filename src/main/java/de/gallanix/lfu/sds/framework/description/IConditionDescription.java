/*
 * Declares what a selector condition exposes: its kind, how it is shown, its preset and operator
 * values, hierarchy levels, input fields, choice data and map and polygon settings. It builds on
 * ISelectableDescription, so a condition also carries the table, join and result parts of a
 * selectable description.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.lfu.sds.framework.description.specialized.ISpecializedConditionDescription;

import javax.swing.table.TableModel;

public interface IConditionDescription extends ISelectableDescription {

  /**
   * Each type-name constant is read from the matching ConditionType value. A few constant names
   * differ from their enum names: VALUE_CONDITION takes FORM_CONDITION, and the TIME constants
   * take the DATE values.
   */
  String TABLE_CONDITION = ConditionType.TABLE_CONDITION.getTypeName();
  String HIERARCHY_CONDITION = ConditionType.HIERARCHY_CONDITION.getTypeName();
  String AREA_CONDITION = ConditionType.AREA_CONDITION.getTypeName();
  String FILTER_TABLE_CONDITION = ConditionType.FILTER_TABLE_CONDITION.getTypeName();
  String CHOICE_CONDITION = ConditionType.CHOICE_CONDITION.getTypeName();
  String VALUE_CONDITION = ConditionType.FORM_CONDITION.getTypeName();
  String VALUE_INTERVAL_CONDITION = ConditionType.VALUE_INTERVAL_CONDITION.getTypeName();
  String TWO_ATTRIBUTES_VALUE_INTERVAL_CONDITION = ConditionType.TWO_ATTRIBUTES_VALUE_INTERVAL_CONDITION
      .getTypeName();
  String TIME_CONDITION = ConditionType.DATE_CONDITION.getTypeName();
  String TIME_INTERVAL_CONDITION = ConditionType.DATE_INTERVAL_CONDITION.getTypeName();
  String BOUNDING_BOX_CONDITION = ConditionType.BOUNDING_BOX_CONDITION.getTypeName();
  String POLYGON_CONDITION = ConditionType.POLYGON_CONDITION.getTypeName();
  String TREE_CONDITION = ConditionType.TREE_CONDITION.getTypeName();
  String MAP_CONDITION = ConditionType.MAP_CONDITION.getTypeName();
  String GEO_CONDITION = ConditionType.GEO_CONDITION.getTypeName();
  String FLOW_CONDITION = ConditionType.FLOW_CONDITION.getTypeName();
  String VALUE_INTERVAL_HISTOGRAM_CONDITION = ConditionType.VALUE_INTERVAL_HISTOGRAM_CONDITION
      .getTypeName();
  String MEASURED_FLOW_CONDITION = ConditionType.MEASURED_FLOW_CONDITION.getTypeName();
  String DISTANCE_CONDITION = ConditionType.DISTANCE_CONDITION.getTypeName();

  String DEFAULT_VIEW = "Default"; //$NON-NLS-1$
  String COMBO_VIEW = "Combo"; //$NON-NLS-1$

  /**
   * Logic operator codes. They are plain ints starting at 0, like the groups below, so the same
   * number appears in several groups. Only the method that returns a value tells which group it
   * belongs to.
   */
  int OR = 0;
  int AND = 1;
  int AND_NOT = 2;

  int EQUALS = 0;
  int LESS_THAN = 1;
  int GREATER_THAN = 2;
  int NOT_EQUALS = 3;

  int LEVEL_SELECTED = 0;
  int LEVEL_ALL = 1;
  int LEVEL_DEEPEST = 2;

  int INTERVAL_INTERSECTS = 0;
  int INTERVAL_CONTAINS = 1;
  int INTERVAL_INSIDE = 2;

  /**
   * Returns a string form of the condition type. getConditionType returns the same kind as a
   * ConditionType value.
   */
  @Deprecated
  String getType();

  ConditionType getConditionType();

  boolean isVirtual();

  boolean isLocal();

  String getViewType();

  TableModel getOperatorDefaultValues();

  TableModel getPresetValues();

  TableModel getOperatorPresetValues();

  TableModel getSettings();

  boolean isRequired();

  int getMaxSelectionCount();

  boolean getAllowContextSensitivity();

  int getHierarchyMode();

  boolean isGisInteract();

  int getHierarchyLevelCount();

  /**
   * Indexed access paired with getHierarchyLevelCount, which gives the number of levels to walk.
   */
  IHierarchyLevelDescription getHierarchyLevel(int index);

  IFilterType getFilterType(int index);

  boolean isHidden();

  int getGroupAttributeCount();

  /**
   * Paired with getGroupAttributeCount for indexed access.
   */
  IAttributeWithMapping getGroupAttributeDescription(int index);

  ISpecializedConditionDescription getSpecializedConditionDescription();

  boolean isRelationalOperatorSelectable();

  boolean isLogicOperatorSelectable();

  int getFieldCount();

  /**
   * Paired with getFieldCount; each field describes one input together with its mode, operators
   * and values.
   */
  IFieldDescription getFieldDescription(int index);

  String getDateFormat();

  boolean isChoice();

  TableModel getChoiceTableModel();

  String getMMLURL();

  String getLayerName();

  int getIntervalOperator();

  String getObjectTypeGenerator();

  String getRelation();

  String getBoundingBoxRelation();

  PolygonType getPolygonType();

  boolean isExcelImportAllowed();

  TableModel getEntries();
}// end of interface
