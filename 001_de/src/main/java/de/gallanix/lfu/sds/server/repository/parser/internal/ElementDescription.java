package de.gallanix.lfu.sds.server.repository.parser.internal;

import de.gallanix.cadenza.core.businessobject.AttributeWithMapping;
import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.cadenza.core.repository.AbstractDescription;
import de.gallanix.cadenza.core.repository.IMetaDescription;
import de.gallanix.cadenza.core.repository.MetaDesc;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;
import de.gallanix.lfu.sds.framework.description.IAnsiTableDescription;
import de.gallanix.lfu.sds.framework.description.IAttributeDefinitionType;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.IRestrictionDescription;
import de.gallanix.lfu.sds.framework.description.ISelectableDescription;
import de.gallanix.lfu.sds.framework.description.InlinedAttributeDefinitionType;
import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.sqlgenerator.IJoin;
import de.gallanix.lib.sqlgenerator.TableAliasTable;
import de.gallanix.lib.sqlgenerator.TableDescription;
import de.gallanix.lib.sqlgenerator.attribute.SimpleDatabaseAttributeMappingSource;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * Selectable description read from one element of a selector file: properties are the element's
 * XML attributes, the result columns its attribute children, properties its property children.
 */
public abstract class ElementDescription extends AbstractDescription implements ISelectableDescription {

  protected final Element element;
  private final TableAliasTable aliasTable;
  private final TableDescription table;
  private final IAttributeWithMapping[] attributes;
  private final IAttributeWithMapping[] groupByAttributes;

  protected ElementDescription(Element element, TableAliasTable aliasTable, TableDescription table) {
    this.element = element;
    this.aliasTable = aliasTable;
    this.table = table;
    List<IAttributeWithMapping> all = new ArrayList<IAttributeWithMapping>();
    List<IAttributeWithMapping> groupBy = new ArrayList<IAttributeWithMapping>();
    for (Element child : children(element, "attribute")) {
      String column = child.attributeValue("column");
      IAttributeWithMapping attribute = new AttributeWithMapping(column, new SimpleDatabaseAttributeMappingSource(table, column),
          Boolean.parseBoolean(child.attributeValue("key")), text(child, "printName", column),
          AttributeType.valueOf(text(child, "type", "STRING")), child.attributeValue("format"),
          !"false".equals(child.attributeValue("visible")));
      all.add(attribute);
      if (Boolean.parseBoolean(child.attributeValue("groupBy"))) {
        groupBy.add(attribute);
      }
    }
    this.attributes = all.toArray(new IAttributeWithMapping[all.size()]);
    this.groupByAttributes = groupBy.toArray(new IAttributeWithMapping[groupBy.size()]);
  }

  @SuppressWarnings("unchecked")
  public static List<Element> children(Element element, String name) {
    return element.elements(name);
  }

  public static String text(Element element, String name, String defaultValue) {
    String value = element.attributeValue(name);
    return value == null ? defaultValue : value;
  }

  protected String text(String name) {
    return element.attributeValue(name);
  }

  protected boolean flag(String name, boolean defaultValue) {
    return Boolean.parseBoolean(text(element, name, String.valueOf(defaultValue)));
  }

  protected int number(String name, int defaultValue) {
    return Integer.parseInt(text(element, name, String.valueOf(defaultValue)));
  }

  public String getInternalName() {
    return text("name");
  }

  public String getPrintName() {
    return text(element, "printName", getInternalName());
  }

  public IMetaDescription getMetaDescription() {
    return new MetaDesc(text("version"), text("author"), null, text("description"), text("comment"), null);
  }

  public IRepositoryItemKey getItemKey() {
    return new RepositoryItemKey(ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME, RepositoryLocation.CENTRAL, getInternalName());
  }

  public TableAliasTable getAliasTable() {
    return aliasTable;
  }

  public TableDescription getSelectionTable() {
    return table;
  }

  public int getAttributeCount() {
    return attributes.length;
  }

  public IAttributeWithMapping getAttribute(int index) {
    return attributes[index];
  }

  public IAttributeWithMapping[] getAttributes() {
    return attributes.clone();
  }

  public int getGroupByAttributeCount() {
    return groupByAttributes.length;
  }

  public IAttributeWithMapping getGroupByAttributeDescription(int position) {
    return groupByAttributes[position];
  }

  // The file form has no joins, restrictions or projection/condition properties.
  public IJoin[] getJoin() {
    return new IJoin[0];
  }

  public IAnsiTableDescription getAnsiJoin() {
    return null;
  }

  public IRestrictionDescription[] getRequire() {
    return new IRestrictionDescription[0];
  }

  public IRestrictionDescription[] getHaving() {
    return new IRestrictionDescription[0];
  }

  public boolean getDistinctByJava() {
    return flag("distinctByJava", false);
  }

  public IAttributeDefinitionType getAttributeDefinitionType() {
    return new InlinedAttributeDefinitionType();
  }

  public String[] getStringPropertyNames() {
    List<String> names = new ArrayList<String>();
    for (Element property : children(element, "property")) {
      if (!names.contains(property.attributeValue("name"))) {
        names.add(property.attributeValue("name"));
      }
    }
    return names.toArray(new String[names.size()]);
  }

  public String getStringProperty(String name) {
    String[] values = getStringProperties(name);
    return values.length == 0 ? null : values[0];
  }

  public String[] getStringProperties(String name) {
    List<String> values = new ArrayList<String>();
    for (Element property : children(element, "property")) {
      if (name.equals(property.attributeValue("name"))) {
        values.add(property.attributeValue("value"));
      }
    }
    return values.toArray(new String[values.size()]);
  }

  public String[] getProjectionColumnPropertyNames() {
    return new String[0];
  }

  public IAttributeWithMapping getProjectionColumnProperty(String name) {
    return null;
  }

  public IAttributeWithMapping[] getProjectionColumnProperties(String name) {
    return new IAttributeWithMapping[0];
  }

  public String[] getConditionPropertyNames() {
    return new String[0];
  }

  public IConditionDescription getConditionProperty(String name) {
    return null;
  }

  public IConditionDescription[] getConditionProperties(String name) {
    return new IConditionDescription[0];
  }
}
