/*
 * Converts a DatabaseAttributeMappingList into JAXB schema objects that describe table aliases and
 * the database source of each attribute. The result is either marshalled into a DOM element or
 * returned as a DatabaseMappingType. Both public entry points share addDatabaseMappings. It adds
 * an alias list only when aliases exist, then adds one mapping entry per attribute name. Each
 * entry's source is dispatched through a visitor: simple sources become a column reference, and
 * function sources become a function name plus named parameter columns. Non-database sources and
 * single-parameter function sources throw, and the destination attribute name is set only after
 * the source is filled.
 */
package de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype;

import de.gallanix.cadenza.core.businessobject.mapping.DatabaseAttributeMappingList;
import de.gallanix.cadenza.core.businessobject.mapping.IAttributeMapping;
import de.gallanix.cadenza.core.repository.persistence.RepositoryPersistenceUtilities;
import de.gallanix.lib.sqlgenerator.SchemaDescription;
import de.gallanix.lib.sqlgenerator.TableAliasTable;
import de.gallanix.lib.sqlgenerator.TableDescription;
import de.gallanix.lib.sqlgenerator.attribute.FunctionDatabaseAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.IAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.IDatabaseAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.IDatabaseAttributeMappingSourceVisitor;
import de.gallanix.lib.sqlgenerator.attribute.SimpleDatabaseAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.SingleParameterFunctionDatabaseAttributeMappingSource;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import net.gallanix.cadenza.objecttypes.schema.AbstractAttributeMappingType;
import net.gallanix.cadenza.objecttypes.schema.DatabaseAttributeMappingListType;
import net.gallanix.cadenza.objecttypes.schema.DatabaseAttributeMappingType;
import net.gallanix.cadenza.objecttypes.schema.DatabaseAttributeType;
import net.gallanix.cadenza.objecttypes.schema.DatabaseFunctionSourceType;
import net.gallanix.cadenza.objecttypes.schema.DatabaseMappingType;
import net.gallanix.cadenza.objecttypes.schema.DbMapping;
import net.gallanix.cadenza.objecttypes.schema.ObjectFactory;
import net.gallanix.cadenza.objecttypes.schema.SourceDatabaseAttributeListType;
import net.gallanix.cadenza.objecttypes.schema.SourceDatabaseAttributeType;
import net.gallanix.cadenza.objecttypes.schema.TableAliasListType;
import net.gallanix.cadenza.objecttypes.schema.TableAliasType;

import org.w3c.dom.Element;

public class DatabaseMappingWriter {

  /**
   * The objectFactory is shared by every helper, and the mapping list is read afresh on each write
   * rather than snapshotted at construction.
   */
  private final ObjectFactory objectFactory;
  private final DatabaseAttributeMappingList attributeMappingList;

  public DatabaseMappingWriter(final DatabaseAttributeMappingList attributeMappingList) {
    this.attributeMappingList = attributeMappingList;
    this.objectFactory = new ObjectFactory();
  }

  /**
   * Marshals into the given DOM node, so the generated mapping element becomes a child of parent.
   * Any JAXBException is rethrown unchecked.
   */
  public void writeDatabaseMappings(final Element parent) {
    DbMapping databaseMapping;
    try {
      // The DbMapping is passed where a DatabaseMappingType is expected, so it is filled exactly
      // as in createDatabaseMappings.
      databaseMapping = objectFactory.createDbMapping();
      addDatabaseMappings(databaseMapping);
      final Marshaller marshaller = RepositoryPersistenceUtilities.getCadenzaObjectTypeContext()
          .createMarshaller();
      marshaller.marshal(databaseMapping, parent);
    }
    catch (final JAXBException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Unlike writeDatabaseMappings, this returns the unmarshalled object and lets JAXBException
   * propagate to the caller.
   */
  public DatabaseMappingType createDatabaseMappings() throws JAXBException {
    final DatabaseMappingType databaseMapping = objectFactory.createDatabaseMappingType();
    addDatabaseMappings(databaseMapping);
    return databaseMapping;
  }

  private void addDatabaseMappings(final DatabaseMappingType databaseMapping) throws JAXBException {
    final TableAliasTable tableAliasTable = attributeMappingList.getTableAliasTable();
    // The alias list is left unset when there are no aliases, whereas the attribute mapping list
    // below is always set, even when it is empty.
    if (!tableAliasTable.isEmpty()) {
      final TableAliasListType tableAliasList = objectFactory.createTableAliasListType();
      addTableAliases(tableAliasList, tableAliasTable);
      databaseMapping.setTableAliasList(tableAliasList);
    }
    final DatabaseAttributeMappingListType databaseAttributeMappingList = objectFactory
        .createDatabaseAttributeMappingListType();
    addDatabaseAttributeMappings(databaseAttributeMappingList);
    databaseMapping.setDbAttributeMappingList(databaseAttributeMappingList);
  }

  private void addTableAliases(final TableAliasListType tableAliasList,
      final TableAliasTable tableAliasTable) throws JAXBException {
    final TableDescription[] tables = tableAliasTable.getTables();
    for (final TableDescription element : tables) {
      addTableAlias(tableAliasList, element);
    }
  }

  private void addTableAlias(final TableAliasListType tableAliasList, final TableDescription table)
      throws JAXBException {
    final TableAliasType tableAlias = objectFactory.createTableAliasType();
    // The schema is optional; when absent, the alias entry carries only the table and the alias.
    if (table.getSchema() != null) {
      tableAlias.setSchema(table.getSchema().getName());
    }
    tableAlias.setTable(table.getName());
    tableAlias.setAlias(table.getAlias());
    tableAliasList.getTableAlias().add(tableAlias);
  }

  private void addDatabaseAttributeMappings(
      final DatabaseAttributeMappingListType databaseAttributeMappingList) throws JAXBException {
    // Entries are written in the order of the returned names, and each name is looked up again to
    // get its mapping.
    final String[] attributeNames = attributeMappingList.getAttributeNames();
    for (final String element : attributeNames) {
      final IAttributeMapping attributeMapping = attributeMappingList.getAttributeMapping(element);
      addDatabaseAttributeMapping(databaseAttributeMappingList, attributeMapping);
    }
  }

  private void addDatabaseAttributeMapping(
      final DatabaseAttributeMappingListType databaseAttributeMappingList,
      final IAttributeMapping attributeMapping) throws JAXBException {
    final IAttributeMappingSource mappingSource = attributeMapping.getMappingSource();
    // Only database-backed sources can be serialized here; any other source stops the whole write
    // with IllegalArgumentException.
    if (!(mappingSource instanceof IDatabaseAttributeMappingSource)) {
      throw new IllegalArgumentException("must be IDatabaseAttributeMappingSource");
    }
    final AbstractAttributeMappingType jaxbAttributeMapping = addDatabaseAttributeMapping(
        databaseAttributeMappingList, (IDatabaseAttributeMappingSource)mappingSource);
    // The destination name is applied to the entry that the overload below has already appended to
    // the list.
    jaxbAttributeMapping.setDestinationAttribute(attributeMapping.getDestinationAttributeName());
  }

  private DatabaseAttributeMappingType addDatabaseAttributeMapping(
      final DatabaseAttributeMappingListType databaseAttributeMappingList,
      final IDatabaseAttributeMappingSource mappingSource) throws JAXBException {
    final DatabaseAttributeMappingType databaseAttributeMapping = objectFactory
        .createDatabaseAttributeMappingType();
    // Whichever visit method accept invokes fills dbSource or dbFunctionSource on the same entry,
    // which is why the entry is created before visiting.
    mappingSource.accept(new IDatabaseAttributeMappingSourceVisitor() {
      @Override
      public void visitSimpleMapping(final SimpleDatabaseAttributeMappingSource mapping) {
        // The visit methods declare no checked exceptions, so a JAXBException is wrapped in
        // RuntimeException.
        try {
          final DatabaseAttributeType attributeMapping = objectFactory
              .createDatabaseAttributeType();
          writeDatabaseAttribute(attributeMapping, mapping);
          databaseAttributeMapping.setDbSource(attributeMapping);
        }
        catch (final JAXBException e) {
          throw new RuntimeException(e);
        }
      }

      @Override
      public void visitFunctionMapping(final FunctionDatabaseAttributeMappingSource mapping) {
        try {
          final DatabaseFunctionSourceType attributeMapping = objectFactory
              .createDatabaseFunctionSourceType();
          writeDatabaseFunctionMapping(attributeMapping, mapping);
          databaseAttributeMapping.setDbFunctionSource(attributeMapping);
        }
        catch (final JAXBException e) {
          throw new RuntimeException(e);
        }
      }

      // Single-parameter function sources are not written; reaching this throws
      // UnsupportedOperationException and aborts the write.
      @Override
      public void visitSingleParameterFunctionMapping(
          final SingleParameterFunctionDatabaseAttributeMappingSource expressionDescription) {
        throw new UnsupportedOperationException();
      }
    });
    // The entry is appended only after visiting succeeds, so a failing source leaves nothing
    // half-filled in the list.
    databaseAttributeMappingList.getDbAttributeMapping().add(databaseAttributeMapping);
    return databaseAttributeMapping;
  }

  private void writeDatabaseFunctionMapping(final DatabaseFunctionSourceType functionMapping,
      final FunctionDatabaseAttributeMappingSource expressionDescription) throws JAXBException {
    final SourceDatabaseAttributeListType sourceAttributeList = objectFactory
        .createSourceDatabaseAttributeListType();
    // Each parameter name becomes one source attribute, tagged with that name and pointing at the
    // column returned by getParameter for it.
    final String[] parameterNames = expressionDescription.getParameterNames();
    for (final String element : parameterNames) {
      final SourceDatabaseAttributeType sourceAttribute = objectFactory
          .createSourceDatabaseAttributeType();
      sourceAttribute.setParameter(element);
      writeDatabaseAttribute(sourceAttribute, expressionDescription.getParameter(element));
      sourceAttributeList.getSourceDbAttribute().add(sourceAttribute);
    }
    functionMapping.setSourceDbAttributeList(sourceAttributeList);
    functionMapping.setFunction(expressionDescription.getFunction());
  }

  private void writeDatabaseAttribute(final DatabaseAttributeType attribute,
      final SimpleDatabaseAttributeMappingSource mapping) {
    final TableDescription table = mapping.getTable();
    if (table != null) {
      final SchemaDescription schema = table.getSchema();
      if (schema != null) {
        attribute.setSchema(schema.getName());
      }
      // The alias is preferred so that column references match the alias list. For example, table
      // ORDERS with alias o is written as table o, and without an alias as ORDERS.
      attribute.setTable(table.getAlias() != null ? table.getAlias() : table.getName());
    }
    attribute.setAttribute(mapping.getName());
  }
}
