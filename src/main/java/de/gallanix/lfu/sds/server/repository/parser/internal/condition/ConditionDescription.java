/*
 * Reads one condition element into the description the selector works with. The constructor runs
 * once: after the superclass has read the element, it turns level children into hierarchy levels
 * and field children into input fields. It adds a default single-value field for a value condition
 * that has none. Last, it builds the specialized description chosen by the type. The specialized
 * builders call back into this object for its attributes, layer and map file URL, so they run
 * after everything else. Apart from levels, fields and the specialized part, nothing is cached in
 * this class, and getters call the inherited readers on each call.
 */
package de.gallanix.lfu.sds.server.repository.parser.internal.condition;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.lfu.sds.framework.description.ConditionType;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.IFieldDescription;
import de.gallanix.lfu.sds.framework.description.IFilterType;
import de.gallanix.lfu.sds.framework.description.IHierarchyLevelDescription;
import de.gallanix.lfu.sds.framework.description.PolygonType;
import de.gallanix.lfu.sds.framework.description.specialized.ISpecializedConditionDescription;
import de.gallanix.lfu.sds.server.repository.parser.internal.ElementDescription;
import de.gallanix.lfu.sds.server.repository.parser.internal.condition.specialized.GeoConditionDescription;
import de.gallanix.lfu.sds.server.repository.parser.internal.condition.specialized.FlowingWaterConditionDescription;
import de.gallanix.lfu.sds.server.repository.parser.internal.condition.specialized.MapConditionDescription;
import de.gallanix.lfu.sds.server.repository.parser.internal.condition.specialized.MeasuredFlowingWaterConditionDescription;
import de.gallanix.lfu.sds.server.repository.parser.internal.condition.specialized.MeasuredFlowingWaterConditionMapDescription;
import de.gallanix.lfu.sds.server.repository.parser.internal.condition.specialized.TreeConditionDescription;
import de.gallanix.lib.sqlgenerator.Builder;
import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.TableAliasTable;
import de.gallanix.lib.sqlgenerator.TableDescription;
import de.gallanix.lib.sqlgenerator.attribute.SimpleDatabaseAttributeMappingSource;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

import org.dom4j.Element;

/**
 * Condition read from a condition element: its values come from its own table and attribute
 * children, or for a choice condition from its choice children.
 */
public class ConditionDescription extends ElementDescription implements IConditionDescription {

  /** A level of a hierarchy condition: name, value and the length of its keys. */
  private static class HierarchyLevel implements IHierarchyLevelDescription {
    private final String name;
    private final String value;
    private final int keyLength;

    HierarchyLevel(String name, String value, int keyLength) {
      this.name = name;
      this.value = value;
      this.keyLength = keyLength;
    }

    public String getLevelValue() {
      return value;
    }

    public String getLevelName() {
      return name;
    }

    public int getKeyLength() {
      return keyLength;
    }
  }

  /**
   * The input field of a value condition: its operators (a comma list) and, for a choice, its
   * value children (value, label).
   */
  private static class Field implements IFieldDescription {
    private final int mode;
    private final String[] operators;
    /**
     * Choice values in the order of the value children; empty for a field without value children,
     * which makes isChoice false.
     */
    private final Object[] values;
    private final String[] labels;

    Field(int mode, String[] operators, Object[] values, String[] labels) {
      this.mode = mode;
      this.operators = operators;
      this.values = values;
      this.labels = labels;
    }

    public int getMode() {
      return mode;
    }

    public boolean isChoice() {
      return values.length > 0;
    }

    /**
     * Returns a copy because every field without an operators attribute shares the one OPERATORS
     * array, so a caller's change would otherwise reach all of them.
     */
    public String[] getOperators() {
      return operators.clone();
    }

    public Object[] getValues() {
      return values.clone();
    }

    public String[] getLabels() {
      return labels.clone();
    }
  }

  /** Filter of a filter table column: any text may be typed ('*' matches any text), the column is compared as it is. */
  private class FilterType implements IFilterType {
    public boolean acceptFilterText(String text) {
      return true;
    }

    /**
     * The column expression is wrapped unchanged as an attribute on the enclosing condition's
     * selection table, which is why FilterType is an inner class and not a static one.
     */
    public Node getFilterExpression(String columnExpression) {
      return Builder.createAttribute(new SimpleDatabaseAttributeMappingSource(getSelectionTable(), columnExpression));
    }
  }

  /** The relational operators a value condition offers when its field names none. */
  private static final String[] OPERATORS = { IFieldDescription.VALUE_EQUALS, IFieldDescription.VALUE_LESS_THAN,
      IFieldDescription.VALUE_GREATER_THAN, IFieldDescription.VALUE_LESS_EQUALS, IFieldDescription.VALUE_GREATER_EQUALS,
      IFieldDescription.VALUE_NOT_EQUALS };

  private final List<IHierarchyLevelDescription> levels = new ArrayList<IHierarchyLevelDescription>();
  private final List<IFieldDescription> fields = new ArrayList<IFieldDescription>();
  /**
   * Null for every type the constructor's chain does not name, for example a table or choice
   * condition.
   */
  private final ISpecializedConditionDescription specialized;

  public ConditionDescription(Element element, TableAliasTable aliasTable, TableDescription table) {
    super(element, aliasTable, table);
    // Each level child needs a numeric keyLength attribute: Integer.parseInt throws
    // NumberFormatException for a missing or non-numeric one, and the condition cannot be built.
    for (Element level : children(element, "level")) {
      levels.add(new HierarchyLevel(level.attributeValue("name"), level.attributeValue("value"),
          Integer.parseInt(level.attributeValue("keyLength"))));
    }
    for (Element field : children(element, "field")) {
      // Without an operators attribute the field gets the six default operators. With one, the
      // list is split at commas and spaces around each comma are dropped, so "=, <,>=" gives "=",
      // "<" and ">=". Spaces before the first or after the last operator are kept.
      String operators = field.attributeValue("operators");
      List<Element> choices = children(field, "value");
      Object[] values = new Object[choices.size()];
      String[] labels = new String[choices.size()];
      for (int i = 0; i < values.length; i++) {
        // Values stay the strings of the value attribute; a value child without a label uses its
        // value as label, so value="A" alone gives value A and label A.
        values[i] = choices.get(i).attributeValue("value");
        labels[i] = text(choices.get(i), "label", (String) values[i]);
      }
      // The default mode is turned into text and parsed back, so a missing mode gives SINGLE_VALUE
      // and a non-numeric one throws NumberFormatException.
      fields.add(new Field(Integer.parseInt(text(field, "mode", String.valueOf(IFieldDescription.SINGLE_VALUE))),
          operators == null ? OPERATORS : operators.split("\\s*,\\s*"), values, labels));
    }
    // A value condition without field children still gets one single-value field with the default
    // operators and no choice values, so its field count is never zero.
    if (fields.isEmpty() && VALUE_CONDITION.equals(getType())) {
      fields.add(new Field(IFieldDescription.SINGLE_VALUE, OPERATORS, new Object[0], new String[0]));
    }
    // Chooses by the type string, and the geo check comes after the map check. The map and geo
    // descriptions copy the layer name and resolved map file URL once, here.
    specialized = MAP_CONDITION.equals(getType()) ? new MapConditionDescription(this, element)
        : GEO_CONDITION.equals(getType()) ? new GeoConditionDescription(this, element)
        : TREE_CONDITION.equals(getType()) ? new TreeConditionDescription()
        : FLOW_CONDITION.equals(getType()) ? flowingWater(element)
        : MEASURED_FLOW_CONDITION.equals(getType()) ? measuredFlowingWater(element) : null;
  }

  /**
   * The flowingWater child of a flowing water condition names its section number attribute
   * (section, default the first attribute's column) and, where the condition has a map file, the
   * layer attribute of the sections (layerAttribute, default the section column).
   */
  private ISpecializedConditionDescription flowingWater(Element element) {
    Element flowingWater = element.element("flowingWater");
    // Needs at least one condition attribute, whose logical name is the default section column.
    String section = getAttribute(0).getAttribute().getLogicalName();
    if (flowingWater != null && flowingWater.attributeValue("section") != null) {
      section = flowingWater.attributeValue("section");
    }
    // Example: with no flowingWater child and a first attribute named A, section and layer
    // attribute are both A. A child with section="S" and no layerAttribute gives S for both.
    String layerAttribute = flowingWater == null ? section : text(flowingWater, "layerAttribute", section);
    // The section column must name a condition attribute, else Ensure fails with a message naming
    // the condition; a null map file URL gives a result without a map.
    return new FlowingWaterConditionDescription(attribute(section, "section"), getLayerName(), getMMLURL(), layerAttribute);
  }

  /**
   * The flowingWater child of a measured flowing water condition names its receiving water,
   * has-receiving-water ("true"/"false"), estuary position and position interval attributes and,
   * where the condition has a map file, the layer attribute of the rivers (default the first
   * attribute's column).
   */
  private ISpecializedConditionDescription measuredFlowingWater(Element element) {
    Element flowingWater = element.element("flowingWater");
    // Here the flowingWater child is mandatory, unlike for a plain flowing water condition.
    Ensure.ensureNotNull("flowingWater of condition " + getInternalName(), flowingWater);
    String layerAttribute = text(flowingWater, "layerAttribute", getAttribute(0).getAttribute().getLogicalName());
    // Each of the four columns must match a condition attribute by logical name. A missing XML
    // attribute gives null, which never matches, so Ensure fails. The map part is built only when
    // there is a map file.
    return new MeasuredFlowingWaterConditionDescription(attribute(flowingWater.attributeValue("receivingWater"), "receivingWater"),
        attribute(flowingWater.attributeValue("hasReceivingWater"), "hasReceivingWater"),
        attribute(flowingWater.attributeValue("estuaryPosition"), "estuaryPosition"),
        attribute(flowingWater.attributeValue("interval"), "interval"),
        getMMLURL() == null ? null : new MeasuredFlowingWaterConditionMapDescription(getLayerName(), getMMLURL(), layerAttribute));
  }

  /** The condition attribute of the given column, which the flowingWater attribute of the name names. */
  private IAttributeWithMapping attribute(String column, String name) {
    // Exact, case-sensitive match on the logical name; with duplicate names the last matching
    // attribute wins, because the loop does not stop early.
    IAttributeWithMapping found = null;
    for (IAttributeWithMapping attribute : getAttributes()) {
      if (attribute.getAttribute().getLogicalName().equals(column)) {
        found = attribute;
      }
    }
    Ensure.ensureNotNull(name + " of condition " + getInternalName(), found);
    return found;
  }

  @Deprecated
  public String getType() {
    // Read anew on each call; a condition without a type is a table condition. The constructor
    // calls this several times while choosing its fields and specialized part.
    return text(element, "type", TABLE_CONDITION);
  }

  public ConditionType getConditionType() {
    return ConditionType.getByTypeName(getType());
  }

  public boolean isVirtual() {
    return flag("virtual", false);
  }

  public boolean isLocal() {
    return flag("local", false);
  }

  public String getViewType() {
    return text(element, "view", DEFAULT_VIEW);
  }

  // Operator defaults, presets, settings and entries are not part of the file form.
  public TableModel getOperatorDefaultValues() {
    return null;
  }

  public TableModel getPresetValues() {
    return null;
  }

  public TableModel getOperatorPresetValues() {
    return null;
  }

  public TableModel getSettings() {
    return null;
  }

  public TableModel getEntries() {
    return null;
  }

  public boolean isRequired() {
    return flag("required", false);
  }

  public int getMaxSelectionCount() {
    return number("maxSelection", 0);
  }

  public boolean getAllowContextSensitivity() {
    return flag("contextSensitive", false);
  }

  public int getHierarchyMode() {
    return number("hierarchyMode", LEVEL_ALL);
  }

  public boolean isGisInteract() {
    return flag("gisInteract", false);
  }

  public int getHierarchyLevelCount() {
    return levels.size();
  }

  public IHierarchyLevelDescription getHierarchyLevel(int index) {
    // The index must lie from 0 to the level count minus one, else List.get throws
    // IndexOutOfBoundsException.
    return levels.get(index);
  }

  public IFilterType getFilterType(int index) {
    // The index is not used: each call returns a new FilterType that behaves the same for every
    // column.
    return new FilterType();
  }

  public boolean isHidden() {
    return flag("hidden", false);
  }

  public int getGroupAttributeCount() {
    return getGroupByAttributeCount();
  }

  public IAttributeWithMapping getGroupAttributeDescription(int index) {
    return getGroupByAttributeDescription(index);
  }

  public ISpecializedConditionDescription getSpecializedConditionDescription() {
    return specialized;
  }

  public boolean isRelationalOperatorSelectable() {
    return flag("relationalOperatorSelectable", false);
  }

  public boolean isLogicOperatorSelectable() {
    return flag("logicOperatorSelectable", false);
  }

  public int getFieldCount() {
    return fields.size();
  }

  public IFieldDescription getFieldDescription(int index) {
    return fields.get(index);
  }

  public String getDateFormat() {
    return text("format");
  }

  public boolean isChoice() {
    // A condition counts as a choice either by its type or by having at least one choice child,
    // whatever its type says.
    return CHOICE_CONDITION.equals(getType()) || !children(element, "choice").isEmpty();
  }

  /** One row per choice element, one column per attribute child, named by its column. */
  public TableModel getChoiceTableModel() {
    // Column names are the logical names of the condition attributes, in attribute order.
    IAttributeWithMapping[] attributes = getAttributes();
    String[] columns = new String[attributes.length];
    for (int i = 0; i < columns.length; i++) {
      columns[i] = attributes[i].getAttribute().getLogicalName();
    }
    List<Element> choices = children(element, "choice");
    // With no choice children the model still has its columns, but zero rows.
    DefaultTableModel model = new DefaultTableModel(columns, 0);
    for (Element choice : choices) {
      Object[] row = new Object[columns.length];
      for (int i = 0; i < columns.length; i++) {
        // Each cell is the choice element's XML attribute named after the column, or null when the
        // choice lacks it. Example: attributes K and N with <choice K="1" N="one"/> give the row
        // 1, one.
        row[i] = choice.attributeValue(columns[i]);
      }
      model.addRow(row);
    }
    return model;
  }

  /** The map file's URL; a relative one is taken relative to the selector file. */
  public String getMMLURL() {
    String mml = text("mml");
    // The document's name serves as the base URL. For an element outside a document, or a document
    // without a name, the map file text is returned unchanged.
    String file = element.getDocument() == null ? null : element.getDocument().getName();
    try {
      // Example: base file:/conf/sel.xml and mml maps/a.mml resolve to file:/conf/maps/a.mml, and
      // an absolute mml replaces the base. Without an mml the result is null.
      return mml == null || file == null ? mml : new URL(new URL(file), mml).toExternalForm();
    }
    catch (MalformedURLException e) {
      // A base or map file text that is not a valid URL becomes an unchecked exception naming the
      // map file text.
      throw new IllegalArgumentException("mml " + mml, e);
    }
  }

  public String getLayerName() {
    return text("layer");
  }

  public int getIntervalOperator() {
    return number("intervalOperator", INTERVAL_INTERSECTS);
  }

  public String getObjectTypeGenerator() {
    return text("objectTypeGenerator");
  }

  public String getRelation() {
    return text("relation");
  }

  public String getBoundingBoxRelation() {
    return text("boundingBoxRelation");
  }

  public PolygonType getPolygonType() {
    return PolygonType.getByName(text("polygonType"));
  }

  public boolean isExcelImportAllowed() {
    return flag("excelImport", false);
  }
}
