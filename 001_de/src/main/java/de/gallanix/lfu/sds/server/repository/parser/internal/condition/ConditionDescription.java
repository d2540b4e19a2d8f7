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
import de.gallanix.lfu.sds.server.repository.parser.internal.condition.specialized.MapConditionDescription;
import de.gallanix.lib.sqlgenerator.TableAliasTable;
import de.gallanix.lib.sqlgenerator.TableDescription;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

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

  private final List<IHierarchyLevelDescription> levels = new ArrayList<IHierarchyLevelDescription>();
  private final ISpecializedConditionDescription specialized;

  public ConditionDescription(Element element, TableAliasTable aliasTable, TableDescription table) {
    super(element, aliasTable, table);
    for (Element level : children(element, "level")) {
      levels.add(new HierarchyLevel(level.attributeValue("name"), level.attributeValue("value"),
          Integer.parseInt(level.attributeValue("keyLength"))));
    }
    specialized = MAP_CONDITION.equals(getType()) ? new MapConditionDescription(this, element)
        : GEO_CONDITION.equals(getType()) ? new GeoConditionDescription(this, element) : null;
  }

  @Deprecated
  public String getType() {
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
    return number("hierarchyMode", LEVEL_SELECTED);
  }

  public boolean isGisInteract() {
    return flag("gisInteract", false);
  }

  public int getHierarchyLevelCount() {
    return levels.size();
  }

  public IHierarchyLevelDescription getHierarchyLevel(int index) {
    return levels.get(index);
  }

  public IFilterType getFilterType(int index) {
    throw new IndexOutOfBoundsException("no filter types: " + index);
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
    return 0;
  }

  public IFieldDescription getFieldDescription(int index) {
    throw new IndexOutOfBoundsException("no fields: " + index);
  }

  public String getDateFormat() {
    return text("format");
  }

  public boolean isChoice() {
    return CHOICE_CONDITION.equals(getType()) || !children(element, "choice").isEmpty();
  }

  /** One row per choice element, one column per attribute child, named by its column. */
  public TableModel getChoiceTableModel() {
    IAttributeWithMapping[] attributes = getAttributes();
    String[] columns = new String[attributes.length];
    for (int i = 0; i < columns.length; i++) {
      columns[i] = attributes[i].getAttribute().getLogicalName();
    }
    List<Element> choices = children(element, "choice");
    DefaultTableModel model = new DefaultTableModel(columns, 0);
    for (Element choice : choices) {
      Object[] row = new Object[columns.length];
      for (int i = 0; i < columns.length; i++) {
        row[i] = choice.attributeValue(columns[i]);
      }
      model.addRow(row);
    }
    return model;
  }

  /** The map file's URL; a relative one is taken relative to the selector file. */
  public String getMMLURL() {
    String mml = text("mml");
    String file = element.getDocument() == null ? null : element.getDocument().getName();
    try {
      return mml == null || file == null ? mml : new URL(new URL(file), mml).toExternalForm();
    }
    catch (MalformedURLException e) {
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
