/*
 * Base for the selector and condition descriptions, each read from one dom4j element. The
 * constructor reads the attribute, join and require children once, in document order, into arrays.
 * It resolves each child's table through the alias table shared by the whole file, so an alias
 * declared by an earlier mention is reused. The array getters return clones of these arrays.
 * Scalar properties and property children are read from the element again on each call, and
 * subclasses read their own attributes through the text, flag and number helpers. The order in
 * which descriptions are built matters: the first mention of an alias declares it.
 */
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
import de.gallanix.lib.sqlgenerator.Join;
import de.gallanix.lib.sqlgenerator.TableAliasTable;
import de.gallanix.lib.sqlgenerator.TableDescription;
import de.gallanix.lib.sqlgenerator.attribute.IDatabaseAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.SimpleDatabaseAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.projection.ProjectionGroupSet;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;

import org.dom4j.Element;

/**
 * Selectable description read from one element of a selector file: properties are the element's
 * XML attributes, the result columns its attribute children, properties its property children.
 */
public abstract class ElementDescription extends AbstractDescription implements ISelectableDescription {

  protected final Element element;
  private final TableAliasTable aliasTable;
  private final TableDescription table;
  /**
   * Result columns in file order; condition links use index 0 as their default column.
   */
  private final IAttributeWithMapping[] attributes;
  /**
   * The attributes marked groupBy; these are the same objects that are held in attributes.
   */
  private final IAttributeWithMapping[] groupByAttributes;
  private final IJoin[] joins;
  private final IRestrictionDescription[] requires;

  /** A fixed restriction of the element's query: attribute (with function), operator, value. */
  private static class Restriction implements IRestrictionDescription {
    private final IDatabaseAttributeMappingSource attribute;
    private final String function;
    private final String operator;
    /**
     * The value is kept as the raw string from the file, for example a number or an SQL literal.
     */
    private final String value;
    private final boolean outer;

    Restriction(IDatabaseAttributeMappingSource attribute, String function, String operator, String value, boolean outer) {
      this.attribute = attribute;
      this.function = function;
      this.operator = operator;
      this.value = value;
      this.outer = outer;
    }

    public IDatabaseAttributeMappingSource getAttribute() {
      return attribute;
    }

    public String getFunction() {
      return function;
    }

    public String getOperator() {
      return operator;
    }

    public String getValue() {
      return value;
    }

    public boolean isOuter() {
      return outer;
    }
  }

  /**
   * The table is the element's own table, used by any child that names neither a table nor an
   * alias.
   */
  protected ElementDescription(Element element, TableAliasTable aliasTable, TableDescription table) {
    this.element = element;
    this.aliasTable = aliasTable;
    this.table = table;
    List<IAttributeWithMapping> all = new ArrayList<IAttributeWithMapping>();
    List<IAttributeWithMapping> groupBy = new ArrayList<IAttributeWithMapping>();
    for (Element child : children(element, "attribute")) {
      String column = child.attributeValue("column");
      // key and groupBy use parseBoolean, but visible is true unless it is exactly "false", so
      // visible="FALSE" still shows the column. printName defaults to the column name. type must
      // match an AttributeType name exactly; an unknown name throws IllegalArgumentException.
      IAttributeWithMapping attribute = new AttributeWithMapping(column, new SimpleDatabaseAttributeMappingSource(table(child, "table", "alias"), column),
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
    List<Element> joinElements = children(element, "join");
    joins = new IJoin[joinElements.size()];
    for (int i = 0; i < joins.length; i++) {
      Element join = joinElements.get(i);
      // Each side resolves its own table from its own attributes, and relation defaults to "?1 =
      // ?2". Every join gets a fresh ProjectionGroupSet.
      joins[i] = new Join(new SimpleDatabaseAttributeMappingSource(table(join, "leftTable", "leftAlias"), join.attributeValue("left")),
          join.attributeValue("leftFunction"), Boolean.parseBoolean(join.attributeValue("leftOuter")),
          new SimpleDatabaseAttributeMappingSource(table(join, "rightTable", "rightAlias"), join.attributeValue("right")),
          join.attributeValue("rightFunction"), Boolean.parseBoolean(join.attributeValue("rightOuter")),
          text(join, "relation", "?1 = ?2"), new ProjectionGroupSet());
    }
    List<Element> requireElements = children(element, "require");
    requires = new IRestrictionDescription[requireElements.size()];
    for (int i = 0; i < requires.length; i++) {
      Element require = requireElements.get(i);
      // The operator defaults to "=". A require without a value holds null.
      requires[i] = new Restriction(new SimpleDatabaseAttributeMappingSource(table(require, "table", "alias"), require.attributeValue("column")),
          require.attributeValue("function"), text(require, "operator", "="), require.attributeValue("value"),
          Boolean.parseBoolean(require.attributeValue("outer")));
    }
  }

  /**
   * The table a child names: the table declared under its alias, else a new table of its name
   * (with the alias, if given), else the element's own table.
   */
  private TableDescription table(Element child, String nameAttribute, String aliasAttribute) {
    String name = child.attributeValue(nameAttribute);
    String alias = child.attributeValue(aliasAttribute);
    // The lookup trims and upper-cases the alias, so "r " finds the table declared as R.
    TableDescription declared = alias == null ? null : aliasTable.getTable(alias.trim().toUpperCase());
    // An alias already declared wins, and any table name given with it is ignored. A child with
    // neither a name nor an alias falls back to the element's table.
    if (declared != null || name == null && alias == null) {
      return declared != null ? declared : table;
    }
    // An alias that is not yet declared must come with its table, or Ensure rejects it.
    Ensure.ensureNotNull("table of alias " + alias, name);
    return alias == null ? TableDescription.createTableDescription(name, aliasTable)
        : TableDescription.createTableDescription(name, alias, aliasTable);
  }

  @SuppressWarnings("unchecked")
  public static List<Element> children(Element element, String name) {
    // dom4j returns the direct children with this name in document order, as a raw list, hence the
    // unchecked cast.
    return element.elements(name);
  }

  public static String text(Element element, String name, String defaultValue) {
    // Only an absent attribute takes the default; an empty attribute value returns "" unchanged.
    String value = element.attributeValue(name);
    return value == null ? defaultValue : value;
  }

  protected String text(String name) {
    return element.attributeValue(name);
  }

  protected boolean flag(String name, boolean defaultValue) {
    // parseBoolean makes anything except "true" in any case false, even when the default is true:
    // "yes" gives false.
    return Boolean.parseBoolean(text(element, name, String.valueOf(defaultValue)));
  }

  protected int number(String name, int defaultValue) {
    // A value that is not an integer throws NumberFormatException.
    return Integer.parseInt(text(element, name, String.valueOf(defaultValue)));
  }

  public String getInternalName() {
    return text("name");
  }

  public String getPrintName() {
    // The print name falls back to the internal name.
    return text(element, "printName", getInternalName());
  }

  public IMetaDescription getMetaDescription() {
    // The meta description comes from version, author, description and comment, with null for the
    // two other parts.
    return new MetaDesc(text("version"), text("author"), null, text("description"), text("comment"), null);
  }

  public IRepositoryItemKey getItemKey() {
    // The key depends only on the internal name, so two files with the same name get the same key.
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
    // The clone keeps callers from changing the held array; the attribute objects themselves are
    // shared.
    return attributes.clone();
  }

  public int getGroupByAttributeCount() {
    return groupByAttributes.length;
  }

  public IAttributeWithMapping getGroupByAttributeDescription(int position) {
    // position counts within the groupBy subset, not within all attributes.
    return groupByAttributes[position];
  }

  // The file form has no ANSI joins, having restrictions or projection/condition properties.
  public IJoin[] getJoin() {
    return joins.clone();
  }

  public IAnsiTableDescription getAnsiJoin() {
    return null;
  }

  public IRestrictionDescription[] getRequire() {
    return requires.clone();
  }

  public IRestrictionDescription[] getHaving() {
    // These return empty arrays or null rather than failing.
    return new IRestrictionDescription[0];
  }

  public boolean getDistinctByJava() {
    return flag("distinctByJava", false);
  }

  public IAttributeDefinitionType getAttributeDefinitionType() {
    // A new instance is made on each call.
    return new InlinedAttributeDefinitionType();
  }

  public String[] getStringPropertyNames() {
    List<String> names = new ArrayList<String>();
    for (Element property : children(element, "property")) {
      // Names are kept in first-seen order without duplicates; a property with no name adds one
      // null.
      if (!names.contains(property.attributeValue("name"))) {
        names.add(property.attributeValue("name"));
      }
    }
    return names.toArray(new String[names.size()]);
  }

  public String getStringProperty(String name) {
    String[] values = getStringProperties(name);
    // When a name repeats, the first value in document order is returned; an unknown name gives
    // null.
    return values.length == 0 ? null : values[0];
  }

  public String[] getStringProperties(String name) {
    List<String> values = new ArrayList<String>();
    for (Element property : children(element, "property")) {
      // name must not be null. A property with no value contributes a null.
      if (name.equals(property.attributeValue("name"))) {
        values.add(property.attributeValue("value"));
      }
    }
    return values.toArray(new String[values.size()]);
  }

  public String[] getProjectionColumnPropertyNames() {
    // Projection and condition properties always come back empty or null.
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
