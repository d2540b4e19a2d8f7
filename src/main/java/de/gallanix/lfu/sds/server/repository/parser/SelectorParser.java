package de.gallanix.lfu.sds.server.repository.parser;

import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.server.repository.parser.internal.ConditionLinkDescription;
import de.gallanix.lfu.sds.server.repository.parser.internal.ElementDescription;
import de.gallanix.lfu.sds.server.repository.parser.internal.SelectorDescription;
import de.gallanix.lfu.sds.server.repository.parser.internal.condition.ConditionDescription;
import de.gallanix.lib.sqlgenerator.TableAliasTable;
import de.gallanix.lib.sqlgenerator.TableDescription;

import net.gallanix.commons.core.util.Ensure;

import java.io.File;
import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * Reads a selector file (one selector per file) into a selector description. The form:
 *
 * <pre>
 * &lt;selector name="stations" printName="Messstellen" path="Wasser/Messnetz" dataSource="db"
 *     table="STATION" alias="S" objectType="Station" id="1" readable="true" writable="false"
 *     logging="false" start="false" conditionOrder="specified|alphabetical" returnType="district"
 *     chainingOnly="false" distinctByJava="false" resultTableVisible="true"
 *     showEmptySelectionDialog="false" version=".." author=".." description=".."&gt;
 *   &lt;attribute column="ID" type="INT" key="true" printName="Nr." format="#0" visible="true" groupBy="false"/&gt;
 *   &lt;attribute column="RNAME" type="STRING" printName="Kreis" table="REGION" alias="R"/&gt;
 *   &lt;join left="RID" leftTable=".." leftAlias=".." leftFunction=".." leftOuter="false"
 *       right="RID" rightTable="REGION" rightAlias="R" rightFunction=".." rightOuter="false" relation="?1 = ?2"/&gt;
 *   &lt;require column="ACTIVE" table=".." alias=".." function=".." operator="=" value="1" outer="false"/&gt;
 *   &lt;property name="..." value="..."/&gt;
 *   &lt;condition name="district" printName="Bezirk" type="Table|Choice|ValueInterval|..."
 *       required="true" table="DISTRICTS" alias="D" link="DISTRICT" valueType="String|Number|Auto"
 *       linkFunction=".." conditionFunction=".." enables="height,..." group=".." objectType=".."
 *       parameter="false" format="#0" view="Default|Combo" maxSelection="0" hidden="false" local="false"
 *       virtual="false" hierarchyMode="0" intervalOperator="0" layer=".." mml=".." relation=".."
 *       boundingBoxRelation=".." polygonType="Polygon|BoundingBox" objectTypeGenerator=".."
 *       gisInteract="false" contextSensitive="false" relationalOperatorSelectable="false"
 *       logicOperatorSelectable="false" excelImport="false"&gt;
 *     &lt;attribute column="DISTRICT" type="STRING" key="true"/&gt;
 *     &lt;choice DISTRICT="Nord"/&gt;
 *     &lt;level name="Land" keyLength="2" value=".."/&gt;
 *     &lt;join .../&gt; &lt;require .../&gt;
 *     &lt;property name="..." value="..."/&gt;
 *     &lt;mapSelection column="DISTRICT" layerAttribute="NAME"/&gt;
 *     &lt;geoRelation printName="liegt in" relation=".."/&gt;
 *     &lt;field mode="0" operators="=,&lt;,&gt;"&gt;&lt;value value="1" label="eins"/&gt;&lt;/field&gt;
 *     &lt;flowingWater section="SECTION" receivingWater="PARENT" hasReceivingWater="HAS_PARENT"
 *         estuaryPosition="ESTUARY_KM" interval="SECTION_KM" layerAttribute=".."/&gt;
 *   &lt;/condition&gt;
 * &lt;/selector&gt;
 * </pre>
 *
 * Types of attribute are the names of AttributeType. A condition reads its values from its
 * attribute columns of its table (default the selector's table), a choice condition from its choice
 * rows; it restricts the selector table's column link (default its first attribute's column; a
 * comma list of columns, e.g. x and y for a BoundingBox condition, whose values are then numbers:
 * valueType="Number").
 * <p>
 * An attribute, join side or restriction names a table other than its element's by table and
 * alias; the first mention of an alias declares it (with its table), later ones may give the alias
 * alone. Aliases are unique within a file, so a condition table gets an alias of its own. A join
 * ties the left column (default table: the element's) to the right one with the relation
 * (?1 and ?2 stand for the two sides); a require restricts the element's query by a fixed value
 * (a number or SQL literal). Joins and requires of the selector apply to its query, those of a
 * condition to the query of its values. The levels of a hierarchy (or area) condition are given in
 * order, each with the length of its keys (e.g. "08" above "08111"); a level's rows are the keys
 * of that length that start with the key chosen on the level above. A chosen key restricts the
 * link column by hierarchyMode: 0 the key alone, 1 (default) the key and the keys below it, 2 the
 * keys of the lowest level below it.
 * <p>
 * A Value condition offers the operators of its field (a comma list, default =, &lt;, &gt;, &lt;=,
 * &gt;=, &lt;&gt;) where relationalOperatorSelectable is set, and the field's values (value, label)
 * for choice. A Tree condition's first key attribute is the node, its second the parent node. A
 * FlowingWater condition is a tree of sections whose flowingWater child names the section number
 * attribute (section, default the first attribute); a MeasuredFlowingWater condition is a tree of
 * rivers whose flowingWater child names the receiving water (the parent), whether there is one
 * ("true"/"false"), the position of the estuary on it and the interval attribute (not a column:
 * it shows the chosen stretch); its link is the river column and the position column of the
 * selector table (valueType="Number"). With a map file (mml, layer) both show their map, where the
 * layer attribute (layerAttribute, default the section/first column) gives the sections.
 * The three attributes of a Distance condition name east, north and distance; its relation (?1 the
 * link columns, ?2 east, north and distance) is a spatial function of the database.
 * <p>
 * A map file (mml) is a URL; a relative one is taken relative to the selector file (e.g.
 * "../Map/districts.mml"). A Map condition picks its rows also on the feature layer named by layer
 * in its map file: each mapSelection pairs one of its attribute columns with the layer attribute
 * (default: the same name) whose values a selected feature gives; its rows restrict the link
 * column like a Table condition's. A Geo condition adds the relations offered in its view
 * (geoRelation, at least one).
 * <p>
 * Not part of the form: ANSI joins, having restrictions, connected conditions, presets, operator
 * defaults, settings and entries, query limits, projections and condition groups (nothing reads
 * them from a selector), result processors (nothing runs their scripts), the sort of a condition's
 * table (the views sort by the first column) and the geo attribute and link of a Geo condition
 * (nothing reads them).
 */
public class SelectorParser {

  /**
   * Parses the whole file with dom4j and returns its root element. The element stays attached to
   * its document, whose name getMMLURL uses as the base for a relative map URL.
   */
  public Element read(File file) throws DocumentException {
    return new SAXReader().read(file).getRootElement();
  }

  /**
   * Builds the selector and its conditions from a root element read above. Fails through Ensure
   * when the selector has no name or no table, or when a condition has no name.
   */
  public SelectorDescription createSelectorDescription(Element selector) {
    Ensure.ensureNotNull("selector name", selector.attributeValue("name"));
    Ensure.ensureNotNull("table of selector " + selector.attributeValue("name"), selector.attributeValue("table"));
    // One alias table serves the whole file, shared by the selector and all conditions, which
    // keeps aliases unique within it. Tables are declared in this order: the selector table, then
    // for each condition its table and its children, and last, inside SelectorDescription, the
    // selector's own attribute, join and require children. An alias given alone resolves only to a
    // declaration made earlier in this order.
    TableAliasTable aliases = new TableAliasTable();
    TableDescription table = table(selector, aliases);
    List<Element> conditionElements = ElementDescription.children(selector, "condition");
    IConditionDescription[] conditions = new IConditionDescription[conditionElements.size()];
    ConditionLinkDescription[] links = new ConditionLinkDescription[conditions.length];
    for (int i = 0; i < conditions.length; i++) {
      Element element = conditionElements.get(i);
      Ensure.ensureNotNull("condition name in selector " + selector.attributeValue("name"), element.attributeValue("name"));
      // A condition without a table attribute shares the selector's TableDescription, alias
      // included, so its values are read from the selector table. A condition with a table gets a
      // description of its own, registered under its alias.
      conditions[i] = new ConditionDescription(element, aliases, element.attributeValue("table") == null ? table : table(element, aliases));
      // The link is built on the selector table, not the condition's, because its columns are the
      // ones the condition's values restrict in the selector query.
      links[i] = new ConditionLinkDescription(conditions[i], element, table);
    }
    // conditions and links are parallel: links[i] belongs to conditions[i]. SelectorDescription
    // relies on this when it looks a link up by index.
    return new SelectorDescription(selector, aliases, table, conditions, links);
  }

  /**
   * Always creates a new description from the table and alias attributes. Unlike
   * ElementDescription.table, it does not look up an alias declared before.
   */
  private static TableDescription table(Element element, TableAliasTable aliases) {
    String name = element.attributeValue("table");
    String alias = element.attributeValue("alias");
    return alias == null ? TableDescription.createTableDescription(name, aliases) : TableDescription.createTableDescription(name, alias, aliases);
  }
}
