/*
 * Enumerates the kinds of condition, each paired with the type name string it is looked up by.
 */
package de.gallanix.lfu.sds.framework.description;

import net.gallanix.commons.core.predicate.IPredicate;
import net.gallanix.commons.core.util.ArrayUtilities;

public enum ConditionType {

  TABLE_CONDITION("Table"),
  HIERARCHY_CONDITION("Hierarchy"),
  AREA_CONDITION("Area"),
  FILTER_TABLE_CONDITION("FilterTable"),
  CHOICE_CONDITION("Choice"),
  /**
   * The type name is not derived from the constant name, so lookups must pass "Value" here and
   * "Time" for DATE_CONDITION.
   */
  FORM_CONDITION("Value"),
  VALUE_INTERVAL_CONDITION("ValueInterval"),
  TWO_ATTRIBUTES_VALUE_INTERVAL_CONDITION("TwoAttributesValueInterval"),
  DATE_CONDITION("Time"),
  DATE_INTERVAL_CONDITION("TimeInterval"),
  BOUNDING_BOX_CONDITION("BoundingBox"),
  POLYGON_CONDITION("Polygon"),
  TREE_CONDITION("Tree"),
  MAP_CONDITION("Map"),
  GEO_CONDITION("Geo"),
  FLOW_CONDITION("FlowingWater"),
  VALUE_INTERVAL_HISTOGRAM_CONDITION("ValueIntervalHistogram"),
  MEASURED_FLOW_CONDITION("MeasuredFlowingWater"),
  DISTANCE_CONDITION("Distance");

  private final String typeName;

  private ConditionType(String typeName) {
    this.typeName = typeName;
  }

  public String getTypeName() {
    return typeName;
  }

  /**
   * Scans values() in declaration order and takes the first constant whose type name equals the
   * argument exactly and case-sensitively, so "TimeInterval" yields DATE_INTERVAL_CONDITION. A
   * null argument matches no constant, because equals(null) is false.
   */
  public static ConditionType getByTypeName(final String typeName) {
    return ArrayUtilities.getFirst(values(), new IPredicate<ConditionType>() {
      @Override
      public boolean evaluate(ConditionType value) {
        return value.getTypeName().equals(typeName);
      }
    });
  }

}
