/*
 * Converts an IGenericCadenzaObjectType into a JAXB-generated CadenzaObjectType tree and marshals
 * it as indented ISO-8859-1 XML to a caller-supplied stream. The tree is filled in a fixed order:
 * print name, then the attribute list built by AttributeListWriter, then one data-source mapping
 * per data source name, then the properties. Each data source's mapping list is dispatched by a
 * visitor, either to DatabaseMappingWriter or to the result-mapping methods here. Those methods
 * visit each result source again as either a simple or a function-based source. Every schema
 * element is created by one shared ObjectFactory, and checked JAXBExceptions reach callers of the
 * public method only as RuntimeException.
 */
package de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectAttributeList;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTableAttribute;
import de.gallanix.cadenza.core.businessobject.IGenericCadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.IPropertyMap;
import de.gallanix.cadenza.core.businessobject.mapping.AutoChainingDescription;
import de.gallanix.cadenza.core.businessobject.mapping.DatabaseAttributeMappingList;
import de.gallanix.cadenza.core.businessobject.mapping.IAttributeMapping;
import de.gallanix.cadenza.core.businessobject.mapping.IAttributeMappingList;
import de.gallanix.cadenza.core.businessobject.mapping.IAttributeMappingListVisitor;
import de.gallanix.cadenza.core.businessobject.mapping.IDataSourceMappingMap;
import de.gallanix.cadenza.core.businessobject.mapping.ResultAttributeMappingInfo;
import de.gallanix.cadenza.core.repository.persistence.IRepositoryConstants;
import de.gallanix.cadenza.core.repository.persistence.RepositoryPersistenceUtilities;
import de.gallanix.lib.sqlgenerator.attribute.FunctionResultAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.IAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.IResultAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.IResultAttributeMappingSourceVisitor;
import de.gallanix.lib.sqlgenerator.attribute.SimpleResultAttributeMappingSource;

import java.io.OutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import net.gallanix.cadenza.objecttypes.schema.AbstractAttributeMappingType;
import net.gallanix.cadenza.objecttypes.schema.AttributeListType;
import net.gallanix.cadenza.objecttypes.schema.AutoChainingType;
import net.gallanix.cadenza.objecttypes.schema.CadenzaObjectType;
import net.gallanix.cadenza.objecttypes.schema.CadenzaObjectTypeType;
import net.gallanix.cadenza.objecttypes.schema.DataSourceMappingType;
import net.gallanix.cadenza.objecttypes.schema.MappingsType;
import net.gallanix.cadenza.objecttypes.schema.ObjectFactory;
import net.gallanix.cadenza.objecttypes.schema.PropertyListType;
import net.gallanix.cadenza.objecttypes.schema.PropertyType;
import net.gallanix.cadenza.objecttypes.schema.ResultAttributeMappingType;
import net.gallanix.cadenza.objecttypes.schema.ResultFunctionSourceType;
import net.gallanix.cadenza.objecttypes.schema.ResultMappingType;
import net.gallanix.cadenza.objecttypes.schema.ResultSourceType;
import net.gallanix.cadenza.objecttypes.schema.SourceResultAttributeListType;
import net.gallanix.cadenza.objecttypes.schema.SourceResultAttributeType;

public class CadenzaObjectTypeWriter implements IRepositoryConstants {

  /**
   * Creates every JAXB element built by this writer; it is the writer's only field, so it is the
   * only state shared between writes.
   */
  private final ObjectFactory objectFactory;

  public CadenzaObjectTypeWriter() {
    this.objectFactory = new ObjectFactory();
  }

  /**
   * The whole element tree is built before the marshaller is created, so a failure during
   * conversion writes nothing to the stream; this method does not close the stream, which stays
   * owned by the caller.
   */
  public void writeCadenzaObjectType(IGenericCadenzaObjectType cadenzaObjectType, OutputStream stream) {
    try {
      CadenzaObjectType objectType = createObjectType(cadenzaObjectType);
      JAXBContext context = RepositoryPersistenceUtilities.getCadenzaObjectTypeContext();
      Marshaller marshaller = context.createMarshaller();
      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
      // The encoding is fixed to ISO-8859-1 instead of the JAXB default of UTF-8, so readers must
      // honour the XML declaration.
      marshaller.setProperty(Marshaller.JAXB_ENCODING, "ISO-8859-1");
      marshaller.marshal(objectType, stream);
    }
    catch (JAXBException e) {
      // JAXB failures from both conversion and marshaling leave this method unchecked, wrapped as
      // RuntimeException with the original cause.
      throw new RuntimeException(e);
    }
  }

  private CadenzaObjectType createObjectType(IGenericCadenzaObjectType cadenzaObjectType)
      throws JAXBException {
    // The root element is filled through its CadenzaObjectTypeType supertype, which is what
    // addCadenzaObjectType accepts.
    CadenzaObjectType objectType = objectFactory.createCadenzaObjectType();
    addCadenzaObjectType(cadenzaObjectType, objectType);
    return objectType;
  }

  private void addCadenzaObjectType(IGenericCadenzaObjectType cadenzaObjectType,
      CadenzaObjectTypeType objectType) throws JAXBException {
    objectType.setPrintName(cadenzaObjectType.getPrintName());
    // The attributes and the data-source mappings both come from the same attribute list object;
    // the mappings are read from its data source mapping map.
    addAttributeList(objectType, cadenzaObjectType.getAttributeList());
    addDataSourceMappings(objectType, cadenzaObjectType.getAttributeList().getDataSourceMappingMap());
    addProperties(objectType, cadenzaObjectType.getPropertyMap());
  }

  private void addProperties(CadenzaObjectTypeType objectType, IPropertyMap propertyMap)
      throws JAXBException {
    String[] propertyNames = propertyMap.getPropertyNames();
    // An empty property map adds no property list element, rather than an empty one.
    if (propertyNames.length == 0) {
      return;
    }
    PropertyListType jaxbPropertyList = objectFactory.createPropertyListType();
    // Properties follow the order of getPropertyNames, and each value is looked up by its name.
    for (String element : propertyNames) {
      PropertyType jaxbProperty = objectFactory.createPropertyType();
      jaxbProperty.setName(element);
      jaxbProperty.setValue(propertyMap.getProperty(element));
      jaxbPropertyList.getProperty().add(jaxbProperty);
    }
    objectType.setPropertyList(jaxbPropertyList);
  }

  private void addAttributeList(CadenzaObjectTypeType objectType,
      ICadenzaObjectAttributeList attributeList) throws JAXBException {
    // Only the table attributes are handed on; AttributeListWriter builds the complete attribute
    // list element from them.
    ICadenzaObjectTableAttribute[] tableAttributes = attributeList.getTableAttributes();
    AttributeListType jaxbAttributeList = new AttributeListWriter(
        tableAttributes).createAttributeList();
    objectType.setAttributeList(jaxbAttributeList);
  }

  private void addDataSourceMappings(CadenzaObjectTypeType objectType,
      IDataSourceMappingMap dataSourceMappingMap) throws JAXBException {
    String[] dataSourceNames = dataSourceMappingMap.getDataSourceNames();
    // With no data sources the mappings element is left out entirely.
    if (dataSourceNames.length == 0) {
      return;
    }

    MappingsType mappings = objectFactory.createMappingsType();
    // One DataSourceMappingType is appended per name, in the order that getDataSourceNames returns
    // them.
    for (String dataSourceName : dataSourceNames) {
      addDataSourceMapping(
          mappings, dataSourceName, dataSourceMappingMap.getAttributeMappingList(dataSourceName));
    }
    objectType.setMappings(mappings);
  }

  private void addDataSourceMapping(MappingsType mappings,
      final String dataSourceName,
      IAttributeMappingList attributeMappingList) throws JAXBException {
    // The element is filled by whichever visit method the mapping list dispatches to; it is
    // declared final so the local visitor class can capture it.
    final DataSourceMappingType dataSourceMapping = objectFactory.createDataSourceMappingType();
    dataSourceMapping.setDataSource(dataSourceName);

    // Visitor methods cannot throw checked exceptions; the exception is kept and rethrown after accept.
    class AddMappingVisitor implements IAttributeMappingListVisitor {
      /**
       * Set by a visit method when writing fails and left null on success.
       */
      private JAXBException exception;

      @Override
      public void visit(DatabaseAttributeMappingList mappingList) {
        try {
          dataSourceMapping.setDbMapping(
              new DatabaseMappingWriter(mappingList).createDatabaseMappings());
        }
        catch (JAXBException e) {
          this.exception = e;
        }
      }

      @Override
      public void visit(ResultAttributeMappingInfo attributeMappingInfo) {
        try {
          writeResultMappingInfo(dataSourceMapping, attributeMappingInfo);
        }
        catch (JAXBException e) {
          this.exception = e;
        }
      }

      /**
       * Has to be called after accept; otherwise a failure inside a visit would be lost without
       * notice.
       */
      public void propagateException() throws JAXBException {
        if (exception != null) {
          throw exception;
        }
      }
    }

    AddMappingVisitor visitor = new AddMappingVisitor();
    attributeMappingList.accept(visitor);
    visitor.propagateException();
    // Reached only when no exception was captured, so a data source that failed to convert is
    // never appended.
    mappings.getDataSourceMapping().add(dataSourceMapping);
  }

  private void writeResultMappingInfo(DataSourceMappingType dataSourceMapping,
      ResultAttributeMappingInfo attributeMappingInfo) throws JAXBException {
    // The result mapping is always set, but auto chaining is set only when getAutoChaining returns
    // a non-null description.
    dataSourceMapping.setResultMapping(writeResultMappings(attributeMappingInfo));

    AutoChainingDescription autoChaining = attributeMappingInfo.getAutoChaining();
    if (autoChaining != null) {
      addAutoChaining(dataSourceMapping, autoChaining);
    }
  }

  private void addAutoChaining(DataSourceMappingType dataSourceMapping,
      AutoChainingDescription autoChaining) throws JAXBException {
    AutoChainingType autoChainingType = objectFactory.createAutoChainingType();
    // Only the selector name of the description is carried into the XML.
    autoChainingType.setSelectorName(autoChaining.getSelectorName());
    dataSourceMapping.setAutoChaining(autoChainingType);
  }

  private ResultMappingType writeResultMappings(ResultAttributeMappingInfo attributeMappingInfo)
      throws JAXBException {
    ResultMappingType resultMapping = objectFactory.createResultMappingType();
    // One result attribute mapping is added per attribute name, in getAttributeNames order, with
    // each mapping looked up by that name.
    String[] attributeNames = attributeMappingInfo.getAttributeNames();
    for (String element : attributeNames) {
      IAttributeMapping attributeMapping = attributeMappingInfo.getAttributeMapping(element);
      addResultAttributeMapping(resultMapping, attributeMapping);
    }
    return resultMapping;
  }

  private void addResultAttributeMapping(ResultMappingType resultMapping,
      IAttributeMapping attributeMapping) throws JAXBException {
    IAttributeMappingSource mappingSource = attributeMapping.getMappingSource();
    // Result mappings accept only result-side sources; any other IAttributeMappingSource is
    // rejected with IllegalArgumentException instead of being written.
    if (!(mappingSource instanceof IResultAttributeMappingSource)) {
      throw new IllegalArgumentException("must be IResultAttributeMappingSource");
    }
    AbstractAttributeMappingType jaxbAttributeMapping = addResultAttributeMappingSource(
        resultMapping, (IResultAttributeMappingSource) mappingSource);
    // The destination is set after the source-specific child has been filled and the element has
    // already been added to resultMapping.
    jaxbAttributeMapping.setDestinationAttribute(attributeMapping.getDestinationAttributeName());
  }

  private AbstractAttributeMappingType addResultAttributeMappingSource(ResultMappingType resultMapping,
      IResultAttributeMappingSource attributeMappingSource) throws JAXBException {
    // One element is created before the visit and filled by whichever visit branch matches; it is
    // added to resultMapping whichever branch runs.
    final ResultAttributeMappingType tableAttributeMapping =
        objectFactory.createResultAttributeMappingType();
    attributeMappingSource.accept(new IResultAttributeMappingSourceVisitor() {
      @Override
      public void visit(SimpleResultAttributeMappingSource mapping) {
        try {
          addSimpleResultMapping(tableAttributeMapping, mapping);
        }
        catch (JAXBException e) {
          // Visitor methods cannot throw checked exceptions, so JAXB errors leave here wrapped as
          // RuntimeException; nothing later rethrows them as the checked type.
          throw new RuntimeException(e);
        }
      }

      @Override
      public void visit(FunctionResultAttributeMappingSource mapping) {
        try {
          addComplexResultMapping(tableAttributeMapping, mapping);
        }
        catch (JAXBException e) {
          throw new RuntimeException(e);
        }
      }
    });
    resultMapping.getResultAttributeMapping().add(tableAttributeMapping);
    return tableAttributeMapping;
  }

  private void addSimpleResultMapping(ResultAttributeMappingType tableAttributeMapping,
      SimpleResultAttributeMappingSource attributeMapping) throws JAXBException {
    // For a simple source, only the source attribute name is written, into a resultSource child.
    ResultSourceType mapping = objectFactory.createResultSourceType();
    mapping.setSourceAttribute(attributeMapping.getSourceAttributeName());
    tableAttributeMapping.setResultSource(mapping);
  }

  private void addComplexResultMapping(ResultAttributeMappingType tableAttributeMapping,
      FunctionResultAttributeMappingSource attributeMapping) throws JAXBException {
    ResultFunctionSourceType mapping = objectFactory.createResultFunctionSourceType();

    String[] parameters = attributeMapping.getParameterNames();
    // The parameter list child is written only when the function has parameters; with parameters
    // {"a","b"}, two entries are added, each pairing a name with getSourceAttribute of that name.
    if (parameters.length > 0) {
      SourceResultAttributeListType attributeList = objectFactory.
          createSourceResultAttributeListType();
      for (String element : parameters) {
        addFunctionParameter(attributeList, element,
            attributeMapping.getSourceAttribute(element));
      }
      mapping.setSourceResultAttributeList(attributeList);
    }
    // The expression string is set whether or not there are parameters.
    mapping.setFunction(attributeMapping.getExpressionString());
    tableAttributeMapping.setResultFunctionSource(mapping);
  }

  private void addFunctionParameter(SourceResultAttributeListType attributeList, String parameter,
      String sourceAttribute) throws JAXBException {
    // Pairs one function parameter name with its bound source attribute and appends the pair to
    // the list.
    SourceResultAttributeType sourceResultAttribute = objectFactory.createSourceResultAttributeType();
    sourceResultAttribute.setParameter(parameter);
    sourceResultAttribute.setAttribute(sourceAttribute);
    attributeList.getSourceResultAttribute().add(sourceResultAttribute);
  }

}
