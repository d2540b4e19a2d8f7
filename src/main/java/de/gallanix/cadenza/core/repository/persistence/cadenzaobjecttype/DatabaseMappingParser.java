/*
 * Builds a DatabaseAttributeMappingList from an unmarshalled DatabaseMappingType for one object
 * type's table attributes. createParser unmarshals the dbMapping element taken from a DOM element
 * iterator and requests validation. readDatabaseMapping first reads any declared table aliases
 * into the list's alias table, and only then reads the attribute mappings, whose sources resolve
 * tables through that same table. Each mapping is checked before it is added: its destination must
 * be the logical name of a given attribute, and that destination must not already be mapped. Both
 * violations, and unmarshalling errors, are reported as XmlParseException.
 */
package de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTableAttribute;
import de.gallanix.cadenza.core.businessobject.mapping.AttributeMapping;
import de.gallanix.cadenza.core.businessobject.mapping.DatabaseAttributeMappingList;
import de.gallanix.cadenza.core.businessobject.mapping.IAttributeMapping;
import de.gallanix.cadenza.core.businessobject.mapping.IAttributeMappingList;
import de.gallanix.cadenza.core.repository.persistence.IRepositoryConstants;
import de.gallanix.cadenza.core.repository.persistence.RepositoryPersistenceUtilities;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.sqlgenerator.SchemaDescription;
import de.gallanix.lib.sqlgenerator.TableAliasTable;
import de.gallanix.lib.sqlgenerator.TableDescription;
import de.gallanix.lib.sqlgenerator.attribute.FunctionDatabaseAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.IDatabaseAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.SimpleDatabaseAttributeMappingSource;
import de.gallanix.lib.tools.ArrayUtilities;
import de.gallanix.lib.xml.dom.ElementIterator;

import java.util.List;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import net.gallanix.cadenza.objecttypes.schema.DatabaseAttributeMappingListType;
import net.gallanix.cadenza.objecttypes.schema.DatabaseAttributeMappingType;
import net.gallanix.cadenza.objecttypes.schema.DatabaseAttributeType;
import net.gallanix.cadenza.objecttypes.schema.DatabaseFunctionSourceType;
import net.gallanix.cadenza.objecttypes.schema.DatabaseMappingType;
import net.gallanix.cadenza.objecttypes.schema.SourceDatabaseAttributeListType;
import net.gallanix.cadenza.objecttypes.schema.SourceDatabaseAttributeType;
import net.gallanix.cadenza.objecttypes.schema.TableAliasListType;
import net.gallanix.cadenza.objecttypes.schema.TableAliasType;
import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

import org.apache.commons.collections.Predicate;
import org.w3c.dom.Element;

public class DatabaseMappingParser {

  /**
   * Only read by the parser; each readDatabaseMapping call builds a new list from it.
   */
  private final DatabaseMappingType dbMapping;

  public DatabaseMappingParser(DatabaseMappingType dbMapping) {
    this.dbMapping = dbMapping;
  }

  public DatabaseAttributeMappingList readDatabaseMapping(ICadenzaObjectTableAttribute[] attributes)
      throws XmlParseException {
    // Starts from a new alias table, so only aliases declared in this element are known.
    return readDatabaseMapping(attributes, new TableAliasTable());
  }

  public DatabaseAttributeMappingList readDatabaseMapping(ICadenzaObjectTableAttribute[] attributes,
      TableAliasTable tableAliases) throws XmlParseException {
    DatabaseAttributeMappingList mappingList = new DatabaseAttributeMappingList(tableAliases);
    // Aliases are read before the attribute mappings so that the sources, which resolve tables
    // through the same alias table, can see them.
    if (dbMapping.isSetTableAliasList()) {
      TableAliasListType tableAliasList = dbMapping.getTableAliasList();
      readTableAliases(tableAliasList, mappingList.getTableAliasTable());
    }
    // Unlike the alias list, this is read without an isSet check.
    DatabaseAttributeMappingListType dbAttributeMappingList = dbMapping.getDbAttributeMappingList();
    readDatabaseAttributeMappings(dbAttributeMappingList, attributes, mappingList);
    return mappingList;
  }

  private void readTableAliases(TableAliasListType tableAliasList, TableAliasTable tableAliasTable) {
    // The raw List returned by the generated getter is copied into a typed array, which is why the
    // cast is needed.
    List aliasList = tableAliasList.getTableAlias();
    TableAliasType[] tableAliases = (TableAliasType[])aliasList.toArray(
        new TableAliasType[aliasList.size()]);
    for (TableAliasType element : tableAliases) {
      SchemaDescription schema;
      // The schema is optional and stays null when the alias element names none.
      if (element.isSetSchema()) {
        schema = new SchemaDescription(element.getSchema());
      }
      else {
        schema = null;
      }
      // The returned description is discarded, so this call matters only for its effect on
      // tableAliasTable.
      TableDescription.createTableDescription(
          schema, element.getTable(), element.getAlias(), tableAliasTable);
    }
  }

  private void readDatabaseAttributeMappings(
      DatabaseAttributeMappingListType dbAttributeMappingList, ICadenzaObjectTableAttribute[] attributes,
      DatabaseAttributeMappingList mappingList) throws XmlParseException {
    List attributeMappingList = dbAttributeMappingList.getDbAttributeMapping();
    DatabaseAttributeMappingType[] attributeMappings =
        (DatabaseAttributeMappingType[])attributeMappingList.toArray(
            new DatabaseAttributeMappingType[attributeMappingList.size()]);
    // Mappings are validated before they are added, so duplicates are caught in order: with two
    // entries for "name", the first is added and the second throws. A failure aborts the read, and
    // the partly filled list is not returned.
    for (DatabaseAttributeMappingType element : attributeMappings) {
      IAttributeMapping attributeMapping = readDatabaseAttributeMapping(
          element, mappingList.getTableAliasTable());
      String destinationAttribute = attributeMapping.getDestinationAttributeName();
      ensureDestinationAttributeValid(mappingList, attributes, destinationAttribute);
      mappingList.addAttributeMapping(attributeMapping);
    }
  }

  private IAttributeMapping readDatabaseAttributeMapping(
      DatabaseAttributeMappingType attributeMapping, TableAliasTable tableAliasTable) {
    String destination = attributeMapping.getDestinationAttribute();
    IDatabaseAttributeMappingSource mappingSource;
    // dbSource wins if both sources are set; if neither is set, an unchecked
    // UnreachableCodeReachedException is thrown instead of XmlParseException, relying on the
    // schema to forbid that case.
    if (attributeMapping.isSetDbSource()) {
      mappingSource = readDatabaseAttribute(attributeMapping.getDbSource(), tableAliasTable);
    }
    else if (attributeMapping.isSetDbFunctionSource()) {
      mappingSource = readFunctionMapping(attributeMapping.getDbFunctionSource(), tableAliasTable);
    }
    else {
      throw new UnreachableCodeReachedException(
          "according to schema either dbSource or dbFunctionSource must be set");
    }
    return new AttributeMapping(destination, mappingSource);
  }

  private FunctionDatabaseAttributeMappingSource readFunctionMapping(DatabaseFunctionSourceType functionMapping,
      TableAliasTable tableAliasTable) {
    String function = functionMapping.getFunction();
    FunctionDatabaseAttributeMappingSource attributeExpressionDescription =
        new FunctionDatabaseAttributeMappingSource(function);

    // Parameters are added only when a source attribute list is present; each is resolved as a
    // simple database attribute against the same alias table, in list order.
    if (functionMapping.isSetSourceDbAttributeList()) {
      SourceDatabaseAttributeListType sourceAttributeList = functionMapping.getSourceDbAttributeList();
      SourceDatabaseAttributeType[] sourceAttributes = (SourceDatabaseAttributeType[])sourceAttributeList
          .getSourceDbAttribute().toArray(new SourceDatabaseAttributeType[sourceAttributeList
          .getSourceDbAttribute().size()]);
      for (SourceDatabaseAttributeType element : sourceAttributes) {
        String parameterName = element.getParameter();
        SimpleDatabaseAttributeMappingSource attributeDescription = readDatabaseAttribute(
            element, tableAliasTable);
        attributeExpressionDescription.addParameter(parameterName, attributeDescription);
      }
    }
    return attributeExpressionDescription;
  }

  private SimpleDatabaseAttributeMappingSource readDatabaseAttribute(
      DatabaseAttributeType databaseAttribute,
      TableAliasTable tableAliasTable) {
    TableDescription table = null;
    // The table is optional, and the schema is looked at only when a table is given; without a
    // table, null is passed on together with the alias table.
    if (databaseAttribute.isSetTable()) {
      SchemaDescription schema = null;
      if (databaseAttribute.isSetSchema()) {
        schema = new SchemaDescription(databaseAttribute.getSchema());
      }
      table = TableDescription.createTableDescription(
          schema, databaseAttribute.getTable(), tableAliasTable);
    }
    String attributeName = databaseAttribute.getAttribute();
    return SimpleDatabaseAttributeMappingSource.createAttributeDescription(
        table, attributeName, tableAliasTable);
  }

  /**
   * The duplicate check runs first, so a destination that is both already mapped and unknown is
   * reported as a duplicate.
   */
  public static void ensureDestinationAttributeValid(IAttributeMappingList mappingList,
      ICadenzaObjectTableAttribute[] attributes, final String destinationAttribute)
      throws XmlParseException {
    if (mappingList.containsDestinationAttribute(destinationAttribute)) {
      throw new XmlParseException(
          "duplicate mapping for destination attribute \"" + destinationAttribute + "\"");
    }

    if (!containsLogicalName(attributes, destinationAttribute)) {
      throw new XmlParseException("mapping defined for attribute \""
          + destinationAttribute + "\", but cadenzaObjectType has no such attribute");
    }
  }

  private static boolean containsLogicalName(ICadenzaObjectTableAttribute[] attributes,
      final String destinationAttribute) {
    return ArrayUtilities.exists(attributes, new Predicate() {
      @Override
      public boolean evaluate(Object object) {
        // Matches on the logical name with String.equals, so the comparison is case-sensitive.
        return ((ICadenzaObjectTableAttribute)object).getLogicalName().equals(destinationAttribute);
      }
    });
  }

  public static DatabaseMappingParser createParser(ElementIterator elementIterator)
      throws XmlParseException {
    // Takes the dbMapping element from the iterator before unmarshalling it with the shared object
    // type context.
    Element databaseMappingElement = elementIterator.nextElement(IRepositoryConstants.TAG_DB_MAPPING, true);
    try {
      Unmarshaller unmarshaller = RepositoryPersistenceUtilities.getCadenzaObjectTypeContext()
          .createUnmarshaller();
      unmarshaller.setValidating(true);
      DatabaseMappingType databaseMapping =
          (DatabaseMappingType)unmarshaller.unmarshal(databaseMappingElement);
      return new DatabaseMappingParser(databaseMapping);
    }
    catch (JAXBException e) {
      // Unlike the writer, JAXB failures here become the checked XmlParseException.
      throw new XmlParseException(e);
    }
  }

}
