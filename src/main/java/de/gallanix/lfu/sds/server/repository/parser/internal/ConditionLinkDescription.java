/*
 * Ties one condition element to the selector table. The link attribute, or when it is absent the
 * logical name of the condition's first attribute, is split on commas into one mapping source per
 * selector-table column. Every per-column getter returns an array of that same length, filling it
 * with a single value read from the element, so all link columns share one value type, one link
 * function and one condition function. The enables attribute names the conditions this one
 * switches on, and the connect members report nothing.
 */
package de.gallanix.lfu.sds.server.repository.parser.internal;

import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.IConditionLinkDescription;
import de.gallanix.lfu.sds.framework.description.IConnectDescription;
import de.gallanix.lfu.sds.framework.description.IContainsDescription;
import de.gallanix.lib.sqlgenerator.ConditionValueType;
import de.gallanix.lib.sqlgenerator.ConstraintSpecification;
import de.gallanix.lib.sqlgenerator.TableDescription;
import de.gallanix.lib.sqlgenerator.attribute.IDatabaseAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.SimpleDatabaseAttributeMappingSource;

import java.util.Arrays;

import javax.swing.table.TableModel;

import org.dom4j.Element;

/**
 * How a selector contains a condition: the selector table's columns (link, a comma list, default
 * the condition's first attribute's column) that the condition's values restrict, and which conditions it enables.
 */
public class ConditionLinkDescription implements IConditionLinkDescription, IContainsDescription {

  /**
   * The condition whose values restrict the columns in mapping; it is handed back unchanged by
   * getConditionDescription.
   */
  private final IConditionDescription condition;
  private final IDatabaseAttributeMappingSource[] mapping;
  private final Element element;

  public ConditionLinkDescription(IConditionDescription condition, Element element, TableDescription selectorTable) {
    this.condition = condition;
    this.element = element;
    String link = element.attributeValue("link");
    // The regex also drops blanks around the commas, so "X , Y" gives X and Y. Without a link
    // attribute, the condition must have at least one attribute, because index 0 is read.
    String[] columns = (link != null ? link : condition.getAttribute(0).getAttribute().getLogicalName()).split("\\s*,\\s*");
    this.mapping = new IDatabaseAttributeMappingSource[columns.length];
    for (int i = 0; i < columns.length; i++) {
      // Each column is taken on the selector table, not on the condition's own table: the
      // condition's values restrict the selector's query.
      mapping[i] = new SimpleDatabaseAttributeMappingSource(selectorTable, columns[i]);
    }
  }

  public IDatabaseAttributeMappingSource[] getMapping() {
    return mapping;
  }

  public String[] getMappingFunctions() {
    String[] functions = new String[mapping.length];
    // One linkFunction serves every link column; it is null when the attribute is absent.
    Arrays.fill(functions, element.attributeValue("linkFunction"));
    return functions;
  }

  public ConstraintSpecification getConstraints() {
    return null;
  }

  /** One value type per link column. */
  public ConditionValueType[] getConditionValueTypes() {
    ConditionValueType[] types = new ConditionValueType[mapping.length];
    // valueType defaults to "String". For example, link="X,Y" with valueType="Number" gives two
    // Number entries.
    Arrays.fill(types, ConditionValueType.getByName(ElementDescription.text(element, "valueType", "String")));
    return types;
  }

  public String[] getConditionFunctions() {
    String[] functions = new String[mapping.length];
    Arrays.fill(functions, element.attributeValue("conditionFunction"));
    return functions;
  }

  public IConditionDescription getConditionDescription() {
    return condition;
  }

  public IConditionLinkDescription getConditionLink() {
    // This object serves as both the contains description and the link, so it returns itself.
    return this;
  }

  public String[] getEnabledConditionNames() {
    String enables = element.attributeValue("enables");
    // No enables attribute gives an empty array, and "height, depth" gives height and depth.
    return enables == null ? new String[0] : enables.split("\\s*,\\s*");
  }

  // Connected conditions are not part of the file form.
  public IConnectDescription[] getConnectDescriptions() {
    return new IConnectDescription[0];
  }

  public String[] getToBeConnectedConditionNames() {
    return new String[0];
  }

  public TableModel[] getToBeConnectedConditionValues() {
    return new TableModel[0];
  }

  public boolean[] getToBeConnectedConditionFlags(TableModel values) {
    return new boolean[0];
  }

  public String getGroupName() {
    return element.attributeValue("group");
  }

  public String getObjectType() {
    return element.attributeValue("objectType");
  }

  public boolean isParameterCondition() {
    // Only "true" in any letter case makes this a parameter condition; an absent attribute gives
    // false.
    return Boolean.parseBoolean(element.attributeValue("parameter"));
  }
}
