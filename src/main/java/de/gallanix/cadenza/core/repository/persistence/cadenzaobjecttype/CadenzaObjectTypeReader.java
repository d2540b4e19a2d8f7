/*
 * Reads one object type definition from an XML stream and builds a generic object type from it.
 * The stream is unmarshalled through JAXB into schema objects, and those are converted in a fixed
 * order: properties first, then table attributes, then data source mappings. Properties decide
 * which attributes become attributes carrying a value. Table attributes are needed to check
 * mapping destinations. Each data source maps either to a database mapping or to a result mapping.
 * A result mapping takes its value from one source attribute or from a parsed function over named
 * parameters. Schema and parse failures surface as the library's IO and XML parse exceptions.
 */
package de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype;

import de.gallanix.cadenza.core.businessobject.CadenzaObjectAttributeList;
import de.gallanix.cadenza.core.businessobject.CadenzaObjectTypeAttribute;
import de.gallanix.cadenza.core.businessobject.GenericCadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectAttributeList;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTableAttribute;
import de.gallanix.cadenza.core.businessobject.IGenericCadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.PropertyMap;
import de.gallanix.cadenza.core.businessobject.function.TableAttributeExpressionParser;
import de.gallanix.cadenza.core.businessobject.mapping.AttributeMapping;
import de.gallanix.cadenza.core.businessobject.mapping.AutoChainingDescription;
import de.gallanix.cadenza.core.businessobject.mapping.DataSourceMappingMap;
import de.gallanix.cadenza.core.businessobject.mapping.DatabaseAttributeMappingList;
import de.gallanix.cadenza.core.businessobject.mapping.IAttributeMapping;
import de.gallanix.cadenza.core.businessobject.mapping.IAttributeMappingList;
import de.gallanix.cadenza.core.businessobject.mapping.ResultAttributeMappingInfo;
import de.gallanix.cadenza.core.repository.persistence.IRepositoryConstants;
import de.gallanix.cadenza.core.repository.persistence.RepositoryPersistenceUtilities;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.sqlgenerator.attribute.FunctionResultAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.IResultAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.SimpleResultAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.functionparser.ParserException;
import de.gallanix.lib.sqlgenerator.functionparser.node.IFunctionParserNode;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import net.gallanix.cadenza.objecttypes.schema.AttributeListType;
import net.gallanix.cadenza.objecttypes.schema.AutoChainingType;
import net.gallanix.cadenza.objecttypes.schema.CadenzaObjectTypeType;
import net.gallanix.cadenza.objecttypes.schema.DataSourceMappingType;
import net.gallanix.cadenza.objecttypes.schema.DatabaseMappingType;
import net.gallanix.cadenza.objecttypes.schema.MappingsType;
import net.gallanix.cadenza.objecttypes.schema.PropertyListType;
import net.gallanix.cadenza.objecttypes.schema.PropertyType;
import net.gallanix.cadenza.objecttypes.schema.ResultAttributeMappingType;
import net.gallanix.cadenza.objecttypes.schema.ResultFunctionSourceType;
import net.gallanix.cadenza.objecttypes.schema.ResultSourceType;
import net.gallanix.cadenza.objecttypes.schema.SourceResultAttributeType;
import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class CadenzaObjectTypeReader implements IRepositoryConstants {

  /**
   * The repository name and type name come from the caller, not from the XML; only the print name
   * is read from the document.
   */
  public IGenericCadenzaObjectType readCadenzaObjectType(InputStream inputStream, String repositoryName, String name)
      throws DisyIOException {
    try {
      Unmarshaller unmarshaller = RepositoryPersistenceUtilities.getCadenzaObjectTypeContext().createUnmarshaller();
      unmarshaller.setValidating(true);
      CadenzaObjectTypeType objectType = (CadenzaObjectTypeType) unmarshaller.unmarshal(inputStream);
      return readCadenzaObjectType(objectType, repositoryName, name);
    }
    catch (JAXBException e) {
      // JAXB failures, including unmarshalling errors, are wrapped so that callers see only the
      // library's IO exception type.
      throw new DisyIOException(e);
    }

  }

  private IGenericCadenzaObjectType readCadenzaObjectType(
      CadenzaObjectTypeType objectType,
      String repositoryName,
      String name) throws XmlParseException {
    String printName = objectType.getPrintName();
    // The map starts empty and is shared with the attribute list; it is filled only later by
    // readDataSourceAttributeMappings.
    DataSourceMappingMap dataSourceMappingMap = new DataSourceMappingMap();
    // Properties are read first, as a property gives the value of the attribute of its name.
    PropertyMap propertyMap = new PropertyMap();
    if (objectType.isSetPropertyList()) {
      readProperties(objectType.getPropertyList(), propertyMap);
    }
    // Attributes are read before the mappings because mapping destinations are checked against the
    // table attributes. The attribute list holds the same mapping map that is filled afterwards.
    CadenzaObjectAttributeList attributeList = readAttributeList(objectType, dataSourceMappingMap, propertyMap);
    if (objectType.isSetMappings()) {
      readDataSourceAttributeMappings(dataSourceMappingMap, objectType.getMappings(), attributeList);
    }
    return new GenericCadenzaObjectType(
        repositoryName,
        name,
        printName,
        attributeList,
        propertyMap);
  }

  private void readProperties(PropertyListType propertyList, PropertyMap propertyMap) {
    // The schema list is untyped, so each element is cast to PropertyType.
    List properties = propertyList.getProperty();
    for (Iterator iter = properties.iterator(); iter.hasNext();) {
      PropertyType property = (PropertyType) iter.next();
      propertyMap.addProperty(property.getName(), property.getValue());
    }
  }

  private CadenzaObjectAttributeList readAttributeList(CadenzaObjectTypeType objectType, DataSourceMappingMap dataSourceMappingMap,
      PropertyMap propertyMap) throws XmlParseException {
    // The attribute list keeps a reference to the given mapping map rather than a filled one,
    // which is why mappings added afterwards become visible through it.
    CadenzaObjectAttributeList attributeList = new CadenzaObjectAttributeList(dataSourceMappingMap);
    readTableAttributes(attributeList, objectType.getAttributeList(), propertyMap);
    return attributeList;
  }

  /**
   * An attribute named like a property of the object type is an object type attribute with the
   * property's value.
   */
  private void readTableAttributes(CadenzaObjectAttributeList attributeList, AttributeListType tableAttributeList,
      PropertyMap propertyMap) throws XmlParseException {
    // Parsing the schema attribute list is delegated to AttributeListParser; this method only
    // decides how each parsed attribute is wrapped.
    ICadenzaObjectTableAttribute[] attributes = new AttributeListParser(tableAttributeList).readAttributes();
    for (ICadenzaObjectTableAttribute element : attributes) {
      String value = propertyMap.getProperty(element.getLogicalName());
      // Example: with a property region=north, a parsed attribute whose logical name is region is
      // stored as an object type attribute with value north, while attributes without a matching
      // property are stored as parsed.
      attributeList.addTableAttribute(value == null ? element : new CadenzaObjectTypeAttribute(element, value));
    }
  }

  private void readDataSourceAttributeMappings(
      DataSourceMappingMap map,
      MappingsType mappings,
      ICadenzaObjectAttributeList attributeList) throws XmlParseException {
    // A mappings element without data source mappings leaves the map empty.
    if (!mappings.isSetDataSourceMapping()) {
      return;
    }
    final List mappingList = mappings.getDataSourceMapping();
    DataSourceMappingType[] dataSourceMappings = (DataSourceMappingType[]) mappingList.toArray(
        new DataSourceMappingType[mappingList.size()]);
    for (DataSourceMappingType element : dataSourceMappings) {
      final String dataSourceName = element.getDataSource();
      // The check runs before the entry is parsed. Two entries for data source db1 store the first
      // and throw on the second, stopping the whole read.
      if (map.containsDataSource(dataSourceName)) {
        throw new XmlParseException("duplicate mapping for dataSource \"" + dataSourceName + "\"");
      }
      IAttributeMappingList dataSourceMapping = readDataSourceAttributeMapping(element, attributeList);
      map.addDataSourceAttributeMapping(dataSourceName, dataSourceMapping);
    }
  }

  private IAttributeMappingList readDataSourceAttributeMapping(
      DataSourceMappingType dataSourceMapping,
      ICadenzaObjectAttributeList attributeList) throws XmlParseException {
    // A database mapping takes precedence if both kinds were set; the schema is expected to allow
    // only one.
    if (dataSourceMapping.isSetDbMapping()) {
      return readDatabaseMappingList(dataSourceMapping, attributeList);
    }
    if (dataSourceMapping.isSetResultMapping()) {
      return readResultMappingInfo(dataSourceMapping, attributeList);
    }
    // Reached only when neither kind of mapping is set.
    throw new UnreachableCodeReachedException("according to schema either dbMapping or resultMapping must be set");
  }

  private DatabaseAttributeMappingList readDatabaseMappingList(
      DataSourceMappingType dataSourceMapping,
      ICadenzaObjectAttributeList attributeList) throws XmlParseException {
    DatabaseMappingType dbMapping = dataSourceMapping.getDbMapping();
    // Database mapping destinations are checked against the table attributes read earlier.
    return new DatabaseMappingParser(dbMapping).readDatabaseMapping(attributeList.getTableAttributes());
  }

  private ResultAttributeMappingInfo readResultMappingInfo(
      DataSourceMappingType dataSourceMapping,
      ICadenzaObjectAttributeList attributeList) throws XmlParseException {
    final ResultAttributeMappingInfo mappingInfo = new ResultAttributeMappingInfo();
    List attributeMappingList = dataSourceMapping.getResultMapping().getResultAttributeMapping();
    ResultAttributeMappingType[] attributeMappings = (ResultAttributeMappingType[]) attributeMappingList.toArray(new ResultAttributeMappingType[attributeMappingList.size()]);
    for (ResultAttributeMappingType element : attributeMappings) {
      final IAttributeMapping attributeMapping = readResultAttributeMapping(element);
      String destinationAttribute = attributeMapping.getDestinationAttributeName();
      // The destination is checked before the mapping is added, so the check sees the table
      // attributes and only the mappings of earlier entries in this data source.
      DatabaseMappingParser.ensureDestinationAttributeValid(
          mappingInfo,
          attributeList.getTableAttributes(),
          destinationAttribute);
      mappingInfo.addAttributeMapping(attributeMapping);
    }
    // Auto chaining is optional, and only its selector name is kept.
    if (dataSourceMapping.isSetAutoChaining()) {
      AutoChainingType autoChaining = dataSourceMapping.getAutoChaining();
      mappingInfo.setAutoChaining(new AutoChainingDescription(autoChaining.getSelectorName()));
    }
    return mappingInfo;
  }

  private IAttributeMapping readResultAttributeMapping(ResultAttributeMappingType attributeMapping)
      throws XmlParseException {
    String destination = attributeMapping.getDestinationAttribute();
    IResultAttributeMappingSource mappingSource;
    // A plain source is preferred if both were set; otherwise the function source is used.
    if (attributeMapping.isSetResultSource()) {
      mappingSource = readSimpleResultAttributeMappingSource(attributeMapping.getResultSource());
    }
    else if (attributeMapping.isSetResultFunctionSource()) {
      mappingSource = readComplexResultAttributeMapping(attributeMapping.getResultFunctionSource());
    }
    else {
      throw new UnreachableCodeReachedException("according to schema either resultSource or resultFunctionSource must be set");
    }
    // The destination name is kept as read; this method does not validate it.
    return new AttributeMapping(destination, mappingSource);
  }

  private SimpleResultAttributeMappingSource readSimpleResultAttributeMappingSource(ResultSourceType mapping) {
    String source = mapping.getSourceAttribute();
    // The source attribute name is taken as given, with no check against the table attributes
    // here.
    return new SimpleResultAttributeMappingSource(source);
  }

  private FunctionResultAttributeMappingSource readComplexResultAttributeMapping(ResultFunctionSourceType mapping)
      throws XmlParseException {
    FunctionResultAttributeMappingSource attributeMappingSource = new FunctionResultAttributeMappingSource();
    // Without a parameter list the function is parsed with no parameters registered.
    if (mapping.isSetSourceResultAttributeList()) {
      List sourceAttributeList = mapping.getSourceResultAttributeList().getSourceResultAttribute();
      SourceResultAttributeType[] sourceAttributes = (SourceResultAttributeType[]) sourceAttributeList.toArray(
          new SourceResultAttributeType[sourceAttributeList.size()]);
      for (SourceResultAttributeType element : sourceAttributes) {
        String parameterName = element.getParameter();
        String attributeName = element.getAttribute();
        // Each parameter name is bound to the attribute whose value it stands for, in document
        // order.
        attributeMappingSource.addParameter(parameterName, attributeName);
      }
    }
    String expressionString = mapping.getFunction();
    IFunctionParserNode expression;
    try {
      // The parser receives the mapping source after all parameters are added, so it parses
      // against the complete parameter bindings.
      expression = new TableAttributeExpressionParser(attributeMappingSource).parseExpression(expressionString);
    }
    catch (ParserException e) {
      // Expression syntax errors are reported as XML parse errors, so a bad function fails the
      // whole object type read.
      throw new XmlParseException(e);
    }
    // The source text and the parsed tree are both stored, and only after parsing succeeded.
    attributeMappingSource.setExpressionString(expressionString);
    attributeMappingSource.setExpression(expression);
    return attributeMappingSource;
  }
}
